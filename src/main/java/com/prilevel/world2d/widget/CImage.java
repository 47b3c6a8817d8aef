/*
 * Tints the region with the actor's colour times the parent alpha, mirrors it when flipped and
 * restores the batch colour afterwards.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws one region over its bounds, or at the size set by setDrawWH (centred when isMidle).
 * A null region draws nothing.
 */
public class CImage extends Actor{
	TextureRegion region;
	boolean isMidle, stretch, flipX, flipY;
	float drawW, drawH;

	public CImage(float x, float y, TextureRegion region){
		// A null region gives zero-sized bounds.
		this(x, y, region == null ? 0 : region.getRegionWidth(), region == null ? 0 : region.getRegionHeight(), region);
	}
	public CImage(float x, float y, float w, float h, TextureRegion region){
		setBounds(x, y, w, h);
		this.region = region;
	}
	public void setStretch(boolean stretch){
		this.stretch = stretch;
	}
	public void updateBg(TextureRegion region){
		this.region = region;
	}
	public void setDrawWH(int w, int h){
		drawW = w;
		drawH = h;
	}
	public void setFlip(boolean x, boolean y){
		flipX = x;
		flipY = y;
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		if(region == null){
			return;
		}
		// stretch overrides setDrawWH, and a zero drawW or drawH (the default) falls back to the
		// bounds.
		float w = stretch || drawW == 0 ? getWidth() : drawW;
		float h = stretch || drawH == 0 ? getHeight() : drawH;
		float x = getX(), y = getY();
		if(isMidle){
			// Centring offset: with bounds 100 wide and drawW 60, x shifts by 20.
			x += (getWidth() - w) / 2;
			y += (getHeight() - h) / 2;
		}
		// The packed batch colour is saved so this tint does not leak into later draws.
		float old = batch.getColor().toFloatBits();
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// A flip draws from the far edge with a negative size, which mirrors the region in place:
		// x 10 and w 50, flipped, draw from 60 with width -50.
		batch.draw(region, flipX ? x + w : x, flipY ? y + h : y, flipX ? -w : w, flipY ? -h : h);
		batch.setColor(old);
	}
}
