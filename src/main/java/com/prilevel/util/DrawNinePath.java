package com.prilevel.util;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Stretched frames in the box x, y, w, h. The end pieces and corners keep their pixel size and
 * the pieces between them stretch.
 */
public class DrawNinePath{
	// t: 0 left, 1 middle, 2 right
	public static void drawFrameThree_w(SpriteBatch batch, float x, float y, float w, float h, TextureRegion[] t){
		float l = t[0].getRegionWidth(), r = t[2].getRegionWidth();
		batch.draw(t[0], x, y, l, h);
		batch.draw(t[1], x + l, y, w - l - r, h);
		batch.draw(t[2], x + w - r, y, r, h);
	}
	
	// t: 0 top, 1 middle, 2 bottom
	public static void drawFrameThree_h(SpriteBatch batch, float x, float y, float w, float h, TextureRegion[] t){
		float top = t[0].getRegionHeight(), b = t[2].getRegionHeight();
		batch.draw(t[0], x, y + h - top, w, top);
		batch.draw(t[1], x, y + b, w, h - top - b);
		batch.draw(t[2], x, y, w, b);
	}
	
	// t: 9 pieces row by row from the top left, 4 is the centre
	public static void drawFrame(SpriteBatch batch, float x, float y, float w, float h, TextureRegion[] t){
		drawFrame_empty(batch, x, y, w, h, t);
		float l = t[0].getRegionWidth(), top = t[0].getRegionHeight();
		float r = t[8].getRegionWidth(), b = t[8].getRegionHeight();
		batch.draw(t[4], x + l, y + b, w - l - r, h - top - b);
	}
	
	// drawFrame without the centre
	public static void drawFrame_empty(SpriteBatch batch, float x, float y, float w, float h, TextureRegion[] t){
		float l = t[0].getRegionWidth(), top = t[0].getRegionHeight();
		float r = t[8].getRegionWidth(), b = t[8].getRegionHeight();
		float[] colX = {x, x + l, x + w - r}, colW = {l, w - l - r, r};
		float[] rowY = {y + h - top, y + b, y}, rowH = {top, h - top - b, b};
		for (int i = 0; i < 9; i++) {
			if (i != 4) {
				batch.draw(t[i], colX[i % 3], rowY[i / 3], colW[i % 3], rowH[i / 3]);
			}
		}
	}
}
