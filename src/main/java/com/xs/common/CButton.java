package com.xs.common;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CButton extends Actor{
	public enum HitStyle {
		zoomBig, zoomSmall, zoomOriginal
	};

	protected TextureRegion up;
	protected TextureRegion down;
	protected TextureRegion cur;
	protected HitStyle style;
	protected boolean isTouched;

	// bg is not drawn yet
	public CButton(float x, float y, TextureRegion bg, TextureRegion up,
			TextureRegion down, HitStyle style){
		this.up = up;
		this.down = down;
		this.style = style;
		cur = up;
		setBounds(x, y, up.getRegionWidth(), up.getRegionHeight());
		setOrigin(getWidth()/2, getHeight()/2);
		addTouchEventListener();
	}

	// the 4th region and fg are not drawn yet
	public CButton(float x, float y, TextureRegion up, TextureRegion unused,
			TextureRegion down, TextureRegion fg, HitStyle style){
		this(x, y, null, up, down, style);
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
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				setScale(1f);
				cur = up;
				isTouched = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public void setWH(int w, int h){
		setSize(w, h);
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
		batch.draw(cur, getX(), getY(), getOriginX(), getOriginY(), getWidth(),
				getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
