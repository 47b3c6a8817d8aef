/*
 * A toggle button that swaps its shown texture between the pressed and released images on each
 * click and plays a click sound. Clicks, presses and releases are handled by one listener that
 * addTouchEventListener installs. setOn and setChecked set the same isChecked flag and texture
 * without sound or listener calls, so code can match the button to a stored setting.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.xs.common.CButton;

public class AudioButton extends CButton {
	boolean isChecked;
	/**
	 * Taken from the inherited down and up textures when the field initialisers run, which is
	 * after the CButton constructor, so reassigning down or up later does not change toggling.
	 */
	TextureRegion checkTex = down;
	TextureRegion unCheckTex = up;

	public AudioButton(float x, float y, TextureRegion bg, TextureRegion off,
			TextureRegion on, HitStyle style) {
		super(x, y, bg, off, on, style);
		cur = up;
	}

	@Override
	public void addTouchEventListener() {
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				isChecked = !isChecked;
				if (isChecked) {
					cur = checkTex;
				} else {
					cur = unCheckTex;
				}
				AudioProcess.playSound("data/audio/btn.ogg", 1f);
				super.clicked(event, x, y);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Press feedback: zoomBig grows the button to 110% and zoomSmall shrinks it to
				// 90%, and touchUp always returns it to scale 1.
				switch (style) {
				case zoomBig:
					setScale(1.1f);
					break;
				case zoomSmall:
					setScale(0.9f);
					break;
				default:
					break;
				}
				isTouched = true;

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				setScale(1f);
				isTouched = false;
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	public void setOn() {
		isChecked = true;
		cur = checkTex;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
		if (isChecked) {
			cur = checkTex;
		} else {
			cur = unCheckTex;
		}
	}
}
