/*
 * A full-screen dialog for the lucky wheel. show() refreshes the controls from
 * Setting.settingData.canTurntabelPlay, brings the panel to the front and plays the dialog sound.
 * A click on the spin button goes to onSpin, which spends that flag, grants a random ShopData
 * reward through the army and calls updateUI, so the video group takes the spin button's place.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.world2d.RewardData;
import com.prilevel.world2d.ShopData;
import com.prilevel.world2d.VideoData;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.VideoGroup;
import com.xs.common.CGroup;
import com.xs.common.CScreen;

/**
 * The lucky wheel: a free spin gives a random reward. With no free spin left, a video earns one.
 */
public class TurntablePanel extends CGroup {
	CScreen screen;
	ExtendHitButton spinBtn;
	VideoGroup videoGroup;

	public TurntablePanel(CScreen screen) {
		// The bounds cover the whole 800x480 view, and the dialog frame sits inside them at
		// 220,40.
		super(0, 0, 800, 480);
		this.screen = screen;
		initUIs();
		initStates();
	}

	@Override
	public void initUIs() {
		DialogPanel.addFrame(this, 220, 40, 360, 350).update("Lucky Spin");
		addActor(new CImage(336, 240, Resource2d.getTextureRegion("turntable/wheel")));

		spinBtn = ExtendHitButton.generateBtn(336, 160, "turntable/spin", ExtendHitButton.HitStyle.zoomSmall);
		spinBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onSpin();
				super.clicked(event, x, y);
			}
		});
		addActor(spinBtn);
		videoGroup = new VideoGroup(320, 166, 160, 50, screen.game, VideoData.REWARDTYPE_FREESLOT);
		addActor(videoGroup);

		DialogPanel.addCloseBtn(this, 60);
	}

	@Override
	public void initStates() {
		setVisible(false);
	}

	public void show() {
		// The controls are refreshed before the panel becomes visible, so the first frame drawn
		// already shows the right control for the current flag.
		updateUI();
		toFront();
		setVisible(true);
		AudioProcess.playSound("data/audio/tipdlg.ogg", 1);
	}

	/**
	 * The spin button while a free spin is left, else the video that gives one.
	 */
	public void updateUI() {
		spinBtn.setVisible(Setting.settingData.canTurntabelPlay);
		videoGroup.setVisible(!Setting.settingData.canTurntabelPlay);
		videoGroup.UpdateUI();
	}

	void onSpin() {
		// A click that arrives after the flag is spent does nothing and grants no second reward.
		if (!Setting.settingData.canTurntabelPlay) {
			return;
		}
		// The flag is cleared before the reward is granted, so it is already false when updateUI
		// runs below and the spin button hides.
		Setting.settingData.canTurntabelPlay = false;
		RewardData rd = ShopData.getRandomRewardData();
		// the random rewards are props of id 0
		screen.game.army.reward("Lucky Spin", "You gain:", rd.type, 0, rd.num);
		updateUI();
	}
}
