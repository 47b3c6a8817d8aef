/*
 * Turns fire-button presses into shots in the 3D world and keeps a bullet count and a per-shot
 * cooldown that act ticks down each frame. init must run before the first press, since it reads
 * the magazine size and fire rate from the equipped gun. onPause and onResume freeze both the
 * cooldown and the reload progress together.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.ShopData;
import com.prilevel.world2d.widget.CircularProgress;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world2d.widget.ProgressListenser;

/**
 * The fire button of the open scope. The equipped gun fires at most fireRate shots a second
 * until its magazine is empty, then reloads for ShopData.gunReloadTime seconds (the progress
 * around the button); the magazine is full again when the progress ends.
 */
public class FirePanel extends Group{
	PlayPanel playPanel;
	ExtendHitButton fireBtn;
	LabelWidget bulletLabel;
	CircularProgress reloadProgress;
	/**
	 * magazine is the equipped gun's capacity; bullets is what is left in it.
	 */
	int magazine, bullets;
	/**
	 * fireSpan is the seconds between shots (one over the fire rate); fireWait is the time left
	 * before the next shot may go.
	 */
	float fireSpan, fireWait;
	boolean reloading, pause;

	public FirePanel(int x, float y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
		this.playPanel = playPanel;
		fireBtn = ExtendHitButton.generateBtn(60, 36, "main/bt_fire", ExtendHitButton.HitStyle.zoomBig);
		fireBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Stops the press from bubbling up to the listeners of the parent actors.
				event.stop();
				// Fires on touch down rather than on click, so the shot goes the moment the button
				// is pressed.
				onFire();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(fireBtn);
		float r = fireBtn.getWidth() / 2;
		// Centred on the button, with a radius of half its width, so the progress ring sits around
		// it.
		reloadProgress = new CircularProgress(60 + r, 36 + r, r, r, null, null,
				Resource2d.getTextureRegion("main/reload"), CircularProgress.Type.Up);
		reloadProgress.setListener(new ProgressListenser(){
			public void end() {
				// Reloading ends only here, so fire stays blocked for the whole reload time.
				reloading = false;
				bullets = magazine;
				reloadProgress.setVisible(false);
				updateBulletLabel();
			}
		});
		addActor(reloadProgress);
		bulletLabel = new LabelWidget(0, 50, 56, 20, Resource2d.numFont.getFont(), LabelWidget.DrawStyle.right);
		bulletLabel.update("");	// no count until init
		addActor(bulletLabel);
	}

	void onFire(){
		// A paused game, a reload in progress or an unfinished cooldown swallows the press without
		// spending a bullet.
		if (pause || reloading || fireWait > 0) {
			return;
		}
		playPanel.screen.world3d.fire();
		AudioProcess.playSound("data/audio/fire.ogg", 1f);
		bullets--;
		// For example, a fire rate of 4 gives a fireSpan of 0.25, so presses within a quarter
		// second of a shot are ignored.
		fireWait = fireSpan;
		if (bullets <= 0) {
			reloading = true;
			reloadProgress.setVisible(true);
			// The reload time is looked up by the equipped gun's id, and the progress runs from 0
			// to 1 over that many seconds.
			reloadProgress.setProgress(0, 1, ShopData.gunReloadTime[playPanel.screen.getArmy().getCurEquipGunId()]);
			AudioProcess.playSound("data/audio/reload.ogg", 1f);
		}
		updateBulletLabel();
	}

	void updateBulletLabel(){
		bulletLabel.update(bullets + "/" + magazine);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// fireWait may drop below zero; anything at or under zero counts as ready.
		if (!pause && fireWait > 0) {
			fireWait -= delta;
		}
	}

	public void onPause(){
		pause = true;
		reloadProgress.onPause();
	}
	public void onResume(){
		pause = false;
		reloadProgress.onResume();
	}
	// the next shot may go at once
	public void setCanFire(){
		fireWait = 0;
	}
	// a full magazine of the equipped gun
	public void init(){
		Army army = playPanel.screen.getArmy();
		magazine = (int) army.getCurGunPropertyValue(ShopData.magazineSize);
		fireSpan = 1 / army.getCurGunPropertyValue(ShopData.fireRate);
		bullets = magazine;
		fireWait = 0;
		reloading = false;
		pause = false;
		// Ends and resets any reload progress left over from the previous game before hiding it.
		reloadProgress.endAnimation();
		reloadProgress.init();
		reloadProgress.setVisible(false);
		updateBulletLabel();
	}
}
