/*
 * A scene2d button drawn from texture regions. A touch swaps in the down region and, by HitStyle,
 * scales the actor to 110% or 90% about its centre. Release restores the up region and scale 1. An
 * optional background is drawn under the current region and an optional foreground over it, all
 * centred on the actor.
 */
package com.xs.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CButton extends Actor{
	/**
	 * zoomOriginal leaves the scale at 1 when touched.
	 */
	public enum HitStyle {
		zoomBig, zoomSmall, zoomOriginal
	};

	protected TextureRegion up;
	protected TextureRegion down;
	protected TextureRegion cur;
	protected HitStyle style;
	protected boolean isTouched;
	TextureRegion bg, fg;

	public CButton(float x, float y, TextureRegion bg, TextureRegion up,
			TextureRegion down, HitStyle style){
		this.bg = bg;
		this.up = up;
		this.down = down;
		this.style = style;
		cur = up;
		// The size comes from the up region, and the origin is set to the centre so any zoom grows
		// or shrinks about it.
		setBounds(x, y, up.getRegionWidth(), up.getRegionHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		addTouchEventListener();
	}

	// fg is drawn centred over the button; the 4th region is not used
	public CButton(float x, float y, TextureRegion up, TextureRegion unused,
			TextureRegion down, TextureRegion fg, HitStyle style){
		this(x, y, null, up, down, style);
		this.fg = fg;
	}

	public void addTouchEventListener(){
		addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (style == HitStyle.zoomBig) {
					setScale(1.1f);
				} else if (style == HitStyle.zoomSmall) {
					setScale(0.9f);
				}
				cur = down;
				isTouched = true;
				// Returning the ClickListener result keeps the press tracked, so touchUp reaches
				// this listener.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Resets every time the press ends, whether or not the pointer is still over the
				// button.
				setScale(1f);
				cur = up;
				isTouched = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public void setWH(int w, int h){
		setSize(w, h);
		// The origin follows the new size, so the zoom stays centred.
		setOrigin(w/2f, h/2f);
	}

	// flips copies, so a region shared with other buttons stays as it is
	public void setFlip(boolean flipX, boolean flipY){
		up = new TextureRegion(up);
		up.flip(flipX, flipY);
		down = new TextureRegion(down);
		down.flip(flipX, flipY);
		cur = up;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (bg != null) {
			draw(batch, bg, getWidth(), getHeight());
		}
		// The background and current regions are stretched to the actor's size. The foreground
		// keeps its own size.
		draw(batch, cur, getWidth(), getHeight());
		if (fg != null) {
			draw(batch, fg, fg.getRegionWidth(), fg.getRegionHeight());
		}
	}

	// centred on the button, scaled about its origin
	void draw(SpriteBatch batch, TextureRegion region, float w, float h) {
		// Centring offsets: for a 100x50 button and a 40x20 foreground, the region is drawn at
		// x+30, y+15 and turns and scales about its own centre.
		batch.draw(region, getX() + (getWidth() - w) / 2, getY() + (getHeight() - h) / 2,
				w / 2, h / 2, w, h, getScaleX(), getScaleY(), getRotation());
	}
}
