/*
 * Static helpers that draw text with libGDX BitmapFont, where y marks the text's bottom rather
 * than the font's top baseline.
 */
package com.prilevel.util;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Text helpers; y is the bottom of the text. The autoSpan forms put each string of strs under the
 * one before, wrapped to width w, with spanY between them.
 */
public class DrawStringUtil{
	public static void drawLeft(BitmapFont font, SpriteBatch batch, float x, float y, String str){
		// BitmapFont.draw takes y as the top of the text, so adding the string's height puts its
		// bottom at y.
		font.draw(batch, str, x, y + font.getBounds(str).height);
	}
	
	public static void drawString_mid(BitmapFont font, SpriteBatch batch, float x, float y, float w, float h, String str){
		TextBounds tb = font.getBounds(str);
		// Centres the text both ways in the box; for example, text 40 wide in a box 100 wide
		// starts 30 in from x.
		font.draw(batch, str, x + (w - tb.width) * 0.5f, y + (h + tb.height) * 0.5f);
	}
	
	public static float getHeight_autoSpan_ex(BitmapFont font, float w, float spanY, String[] strs){
		float h = 0;
		for (int i = 0; i < strs.length; i++) {
			// Each string adds its wrapped height, and every string after the first also adds
			// spanY, so the total has no trailing gap and an empty array gives 0.
			h += font.getWrappedBounds(strs[i], w).height + (i > 0 ? spanY : 0);
		}
		return h;
	}
	
	public static void drawWrapped_autoSpan_ex(BitmapFont font, SpriteBatch batch, float x, float y, float w, float spanY, String[] strs){
		drawLines(font, batch, x, y, w, spanY, strs, HAlignment.LEFT);
	}
	
	public static void drawWrap_mid(BitmapFont font, SpriteBatch batch, float x, float y, float w, float spanY, String[] strs){
		drawLines(font, batch, x, y, w, spanY, strs, HAlignment.CENTER);
	}
	
	private static void drawLines(BitmapFont font, SpriteBatch batch, float x, float y, float w, float spanY, String[] strs, HAlignment align){
		// Drawing starts at the top of the whole block; for heights 20 and 30 with spanY 5, top is
		// y + 55.
		float top = y + getHeight_autoSpan_ex(font, w, spanY, strs);
		for (String s : strs) {
			// After each string, top drops by its height plus spanY, so the second string in that
			// example starts at y + 30 and ends at y.
			top -= font.drawWrapped(batch, s, x, top, w, align).height + spanY;
		}
	}
}
