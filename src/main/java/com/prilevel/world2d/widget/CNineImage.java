/*
 * Draws a stretchable frame from an array of texture regions by passing a computed rectangle to
 * one of four DrawNinePath routines, chosen by style. The widget's width and height give the
 * layout box, and drawWidth and drawHeight give the drawn frame, which is centred in that box.
 * setSize updates both at once.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prilevel.util.DrawNinePath;
import com.xs.common.CWidget;

public class CNineImage extends CWidget {
	public enum Style {
		three_w, three_h, nine, nineEmpty
	};

	boolean isMidle = true;
	TextureRegion[] bgs;
	Style style;
	float drawWidth, drawHeight;
	boolean isConsiderSideSize = false;
	Color oldColor = new Color();

	public CNineImage(float x, float y, float w, float h,
			TextureRegion[] bgs, Style style) {
		super(x, y, w, h);
		this.bgs = bgs;
		this.style = style;
		drawWidth = w;
		drawHeight = h;
	}

	public void setDrawWH(float drawWidth, float drawHeight) {
		this.drawWidth = drawWidth;
		this.drawHeight = drawHeight;
	}

	public void setSize(float w, float h, float drawW, float drawH) {
		setWidth(w);
		setHeight(h);
		setDrawWH(drawW, drawH);
	}

	@Override
	public void initUIs() {

	}

	@Override
	public void initStates() {

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The batch colour and the actor alpha are changed for the frame and restored at the end.
		// Without the restore, alpha would be multiplied by parentAlpha again on every frame.
		oldColor.set(batch.getColor());
		float oldAph = getColor().a;
		getColor().a *= parentAlpha;
		batch.setColor(getColor());
		float x = getX(), y = getY();
		if (isMidle) {
			// Example: a 200 by 80 box with a 100 by 40 draw size puts the frame at (x + 50, y +
			// 20).
			x = getX() + (getWidth() - drawWidth) * 0.5f;
			y = getY() + (getHeight() - drawHeight) * 0.5f;
		}
		float w = drawWidth, h = drawHeight;
		if (isConsiderSideSize) {
			// Grows the frame by the size of bgs[0] and shifts it back by half, so it reaches half
			// that size past each edge; a 16 pixel wide bgs[0] moves x left by 8 and widens w by
			// 16.
			x -= bgs[0].getRegionWidth() * 0.5f;
			y -= bgs[0].getRegionHeight() * 0.5f;
			w += bgs[0].getRegionWidth();
			h += bgs[0].getRegionHeight();
		}
		switch (style) {
		case three_h:
			DrawNinePath.drawFrameThree_h(batch, x, y, w, h, bgs);
			break;
		case three_w:
			DrawNinePath.drawFrameThree_w(batch, x, y, w, h, bgs);
			break;
		case nine:
			DrawNinePath.drawFrame(batch, x, y, w, h, bgs);
			break;
		case nineEmpty:
			DrawNinePath.drawFrame_empty(batch, x, y, w, h, bgs);
			break;
		default:
			break;
		}
		super.draw(batch, parentAlpha);
		getColor().a = oldAph;
		batch.setColor(oldColor);
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public void setBgs(TextureRegion[] bgs) {
		this.bgs = bgs;
	}

	public void setIsConsiderSideSize(boolean isConsiderSideSize) {
		this.isConsiderSideSize = isConsiderSideSize;
	}
}
