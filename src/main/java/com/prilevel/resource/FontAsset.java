package com.prilevel.resource;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Holds one font, created on first use. The engine's built-in font stands for the game's fonts.
 */
public class FontAsset{
	BitmapFont font;
	
	public BitmapFont getFont(){
		if (font == null) {
			font = new BitmapFont();
		}
		return font;
	}
}
