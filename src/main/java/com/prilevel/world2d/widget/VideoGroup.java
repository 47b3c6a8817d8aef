/*
 * A button group for rewarded video ads, made of a background, a pulsing icon and a description
 * image chosen by videoRewardType. A click asks the game to play the ad of that type. After each
 * click, and when the 3-second poll fires, the group checks whether an ad is ready and shows
 * either the normal or the _off textures. act is skipped while the group is pressed or no ad is
 * ready, which freezes the icon's pulse, because child actions advance only through the group's
 * act.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Resource2d;
import com.prilevel.util.Print;
import com.xs.common.CGroup;

public class VideoGroup extends CGroup {
	CImage bgImage, iconImage, dspImage;
	TextureRegion[] dspTexs = new TextureRegion[3];
	TextureRegion[] bgTexs = new TextureRegion[2];
	TextureRegion[] iconTexs = new TextureRegion[2];
	ArmySniperGame game;
	int videoRewardType = 0;
	boolean pauseScale = false;
	float t = 0;
	String dspStr;
	boolean isTouched = false;
	float curScale = 1;
	String resourcePrefix = "fr/";

	public VideoGroup(float x, float y, float w, float h, ArmySniperGame game,
			int type) {
		super(x, y, w, h);
		this.game = game;
		this.videoRewardType = type;
		// initUIs runs after the field initialisers, so the texture arrays and resourcePrefix are
		// already set.
		initUIs();
		initStates();
	}

	@Override
	public void initUIs() {
		for (int i = 0; i < 2; ++i) {
			// Index 0 holds the normal image and index 1 holds the "_off" image that is shown when
			// no ad is ready.
			bgTexs[i] = Resource2d
					.getTextureRegion(getResourcePath(
							resourcePrefix,
							"video_btn_bg"
									+ (i == 0 ? "" : ("_off"))));
		}

		for (int i = 0; i < 2; ++i) {
			iconTexs[i] = Resource2d
					.getTextureRegion(getResourcePath(
							resourcePrefix,
							"video_icon"
									+ (i == 0 ? "" : ("_off"))));
		}
		bgImage = new CImage(0, 0, bgTexs[0]);
		addActor(bgImage);

		iconImage = new CImage(75, 8, iconTexs[0]);
		addActor(iconImage);

		for (int i = 0; i < 3; ++i) {
			dspTexs[i] = Resource2d
					.getTextureRegion(getResourcePath(
							resourcePrefix, "video_dsp" + i));
		}
		dspImage = new CImage(0, 0, 80, 56, dspTexs[1]);
		addActor(dspImage);
		InitDsp();
	}

	void InitDsp() {
		dspImage.setStretch(false);
		dspImage.isMidle = true;
		// Types 0 to 2 show the matching description image at its own pixel size; any other type
		// keeps dspTexs[1], as set at construction.
		switch (videoRewardType) {
		case 0:
			dspImage.updateBg(dspTexs[0]);
			dspImage.setDrawWH(dspTexs[0].getRegionWidth(),
					dspTexs[0].getRegionHeight());
			break;
		case 1:
			dspImage.updateBg(dspTexs[1]);
			dspImage.setDrawWH(dspTexs[1].getRegionWidth(),
					dspTexs[1].getRegionHeight());
			break;
		case 2:
			dspImage.updateBg(dspTexs[2]);
			dspImage.setDrawWH(dspTexs[2].getRegionWidth(),
					dspTexs[2].getRegionHeight());
			break;
		default:
			break;
		}
		// Each call to InitDsp adds another click listener.
		AddClickEvent();
	}

	void AddClickEvent() {
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.playVideoAd(videoRewardType);
				UpdateUI();
				super.clicked(event, x, y);
			}
		});
	}

	public void UpdateUI() {
		if (game.isVideoADReady()) {
			bgImage.updateBg(bgTexs[0]);
			iconImage.updateBg(iconTexs[0]);
			pauseScale = false;
		} else {
			bgImage.updateBg(bgTexs[1]);
			iconImage.updateBg(iconTexs[1]);
			pauseScale = true;
			setScale(1);
		}
	}

	void CheckState() {
		// t collects frame time from Gdx.graphics rather than act's delta. The first check comes
		// once t passes 3 seconds, and until then the textures set in initUIs stay.
		if (t > 3f) {
			UpdateUI();
			t = 0f;
		}
		t += Gdx.graphics.getDeltaTime();
	}

	@Override
	public void initStates() {
		addTouchEventListener();
		startScaleAnimation();
	}

	public void addTouchEventListener() {
		addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				onTouchUp();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Saves the group scale on press so that it can be put back on release; returning
				// true is needed for touchUp to be delivered.
				curScale = getScaleX();
				isTouched = true;
				Print.println("touch down", "");
				return true;
			}
		});

	}

	public void onTouchUp() {
		setScale(curScale);
		isTouched = false;
	}

	public void act(float delta) {
		CheckState();
		// CheckState runs first, so readiness is still polled while the group is pressed or
		// paused.
		if ((!isTouched) && (!pauseScale)) {
			super.act(delta);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	public String getResourcePath(String prefix, String name) {
		return prefix + name;
	}

	public void startScaleAnimation() {
		// Pulses the icon forever: it grows to 110% in 0.4 s and returns to 100% in 0.6 s.
		iconImage.addAction(Actions.forever(Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 0.4f),
				Actions.scaleTo(1.0f, 1.0f, 0.6f))));
	}
}
