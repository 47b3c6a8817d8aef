/*
 * Builds the result screen once and then shows or hides its labels and buttons to suit each
 * outcome. showVictory drives the win path: show stores the running data and army, the reward and
 * unlocked level are written to the army, the labels are filled in, the fade-in starts and the
 * buttons are chosen. The showing flag is shared with the click handlers. It blocks next and exit
 * until the fade has ended.
 */
package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.resource.AudioProcess;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.screen.CScreenListener;
import com.prilevel.screen.PlayScreen;
import com.prilevel.util.Print;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world3d.GameRunningData;

/**
 * The panel at the end of a game, over the whole screen. This class shows a win: the reward
 * money goes to the army, the next mission is unlocked, next plays it and exit goes back to the
 * menu. FailedPanel shows a loss. Clicks are ignored while the panel fades in (showing).
 */
public class GameResultPanel extends Group{
	/**
	 * Button ids that the shared click listener switches on; any id other than retry and next is
	 * treated as exit.
	 */
	static final int retryBtnId = 0, nextBtnId = 1, exitBtnId = 2;
	/**
	 * The win reward is rewardBase plus rewardPerKill for each kill, so 7 kills pay 500 + 700 =
	 * 1200.
	 */
	static final int rewardBase = 500, rewardPerKill = 100;
	PlayScreen screen;
	Army army;
	GameRunningData gameRunningData;
	boolean showing;
	boolean isVictory;
	float sX, sY;
	CImage title;
	LabelWidget killLabel, timeLabel, rewardLabel, costLabel;
	LabelWidget holdTimeLabel, maxHoldTimeLabel;
	LabelWidget faildDsp;
	ExtendHitButton retryBtn, nextBtn, exitBtn;
	String nextMission;

	public GameResultPanel(float x, float y, float width, float height, PlayScreen screen){
		setBounds(x, y, width, height);
		this.screen = screen;
		// Centres the 530-wide frame; a width of 800 gives sX = 135.
		sX = (width - 530) / 2;
		sY = 50;
		CImage bg = new CImage(0, 0, width, height, Resource2d.getTextureRegion("sp/shadePiece"));
		bg.setStretch(true);
		bg.getColor().a = 0.7f;
		addActor(bg);
		CImage frame = new CImage(sX, sY, 530, 380, Resource2d.getTextureRegion("vf/bg"));
		frame.setStretch(true);
		addActor(frame);
		initTitle();
		killLabel = addLabel(sY + 175);
		timeLabel = addLabel(sY + 150);
		rewardLabel = addLabel(sY + 125);
		// rewardLabel, holdTimeLabel and faildDsp share one height; setResultLabel and
		// initLabelValue keep only one of them visible, so they don't overlap.
		holdTimeLabel = addLabel(sY + 125);
		maxHoldTimeLabel = addLabel(sY + 100);
		faildDsp = addLabel(sY + 125);
		// Sits just under the frame, below the retry button, to show what a retry costs.
		costLabel = new LabelWidget(sX + 30, sY - 20, 128, 20, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		addActor(costLabel);
		retryBtn = addBtn("vf/bt_retry", sX + 30, retryBtnId);
		nextBtn = addBtn("vf/bt_next", sX + 200, nextBtnId);
		exitBtn = addBtn("vf/bt_exit", sX + 370, exitBtnId);
		setVisible(false);
	}

	LabelWidget addLabel(float y){
		LabelWidget label = new LabelWidget(sX, y, 530, 24, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		label.update("");
		addActor(label);
		return label;
	}

	ExtendHitButton addBtn(String name, float x, final int btnId){
		// All three buttons share one row near the bottom of the frame, 170 apart.
		ExtendHitButton btn = ExtendHitButton.generateBtn(x, sY + 10, name, ExtendHitButton.HitStyle.zoomBig);
		btn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (btnId == retryBtnId) {
					onRetry();
				} else if (btnId == nextBtnId) {
					onNext();
				} else {
					onExit();
				}
			}
		});
		addActor(btn);
		return btn;
	}

	public void initTitle(){
		// Called from the constructor, before the labels and buttons are added.
		title = new CImage(sX + 130, sY + 300, Resource2d.getTextureRegion("vf/victory"));
		addActor(title);
	}

	public void setResultLabel(){
		// Hides the endless-mode and failure lines, leaving only the kill, time and reward lines.
		holdTimeLabel.setVisible(false);
		maxHoldTimeLabel.setVisible(false);
		faildDsp.setVisible(false);
		exitBtn.setVisible(true);
	}

	public void show(GameRunningData gameRunningData, Army army){
		this.gameRunningData = gameRunningData;
		this.army = army;
		toFront();
		setVisible(true);
		setResultLabel();
		// Paired with hideFeatureView in hide.
		screen.game.showFeatureView();
	}

	/**
	 * Brings the panel back without touching the stored data, labels or buttons.
	 */
	public void show(){
		toFront();
		setVisible(true);
	}

	/**
	 * The win: the reward is paid and the next story mission, if any, unlocked and offered.
	 */
	public void showVictory(GameRunningData gameRunningData, Army army){
		// Must be set before initLabelValue, which shows rewardLabel only for a win.
		isVictory = true;
		show(gameRunningData, army);
		int levelId = army.game.levelId;
		// Paid before the labels are filled, with the same formula that rewardLabel prints.
		army.addMoney(rewardBase + rewardPerKill * gameRunningData.killNum);
		nextMission = army.game.levelInf.getNextMissionName(levelId);
		// Only raises the level: a win of level 2 at level 2 unlocks 3, while an army already at
		// level 5 keeps 5. Nothing unlocks when there is no next mission.
		if (nextMission != null && army.getLevel() <= levelId) {
			army.setLevel(levelId + 1);
		}
		initLabelValue();
		updateUI_animaiton();
		// A win never offers retry; next is offered only when there is a next mission to play.
		setRetryBtnVisible(false, false, nextMission != null);
		AudioProcess.playSound("data/audio/victory.ogg", 1);
		Print.flurryLog_level("levelInf_storyMode_victory", "" + levelId);
	}

	public void initLabelValue(){
		// Truncates to whole seconds, so 125.7 becomes 125 and prints as "2:05".
		int time = (int) gameRunningData.time;
		killLabel.update("Kills: " + gameRunningData.killNum);
		timeLabel.update("Time: " + time / 60 + ":" + (time % 60 < 10 ? "0" : "") + time % 60);
		rewardLabel.setVisible(isVictory);
		rewardLabel.update("Reward: " + (rewardBase + rewardPerKill * gameRunningData.killNum) + " money");
		// The best hold time is recorded only in endless mode, and only when this run beats it.
		if (screen.game.isEndlessMode() && gameRunningData.time > army.maxHoldTime) {
			army.maxHoldTime = gameRunningData.time;
		}
		holdTimeLabel.update("You held out " + time + " s");
		maxHoldTimeLabel.update("Best: " + (int) army.maxHoldTime + " s");
	}

	// fades in; clicks count again when it is in
	public void updateUI_animaiton(){
		// Set before the fade starts so that next and exit ignore clicks until the run action
		// clears it.
		showing = true;
		getColor().a = 0;
		// Drops a fade left from an earlier show so that only one run action clears showing.
		clearActions();
		addAction(Actions.sequence(Actions.fadeIn(0.3f), Actions.run(new Runnable(){
			public void run() {
				showing = false;
			}
		})));
	}

	public void setRetryBtnVisible(boolean retry, boolean isEndless, boolean next){
		retryBtn.setVisible(retry);
		costLabel.setVisible(retry);
		// The cost text is set even while the label is hidden.
		costLabel.update(isEndless ? "Free" : Setting.retryEnergyCost + " energy");
		nextBtn.setVisible(next);
	}

	public void showBuyArmour(){
		showTip("Better armour keeps you alive longer: see the shop");
	}

	public void showBuyGun(){
		showTip("A stronger gun finishes the job in time: see the shop");
	}

	void showTip(String tip){
		faildDsp.update(tip);
		faildDsp.setVisible(true);
	}

	// the win has no retry; FailedPanel's retries
	public void onRetry(){
	}

	// the next mission costs energy like a retry; without enough the energy shop opens
	public void onNext(){
		// Short-circuits on showing, so no energy is spent during the fade; when costEg refuses,
		// the panel stays open.
		if (showing || !army.game.costEg(Setting.retryEnergyCost)) {
			return;
		}
		hide(false);
		screen.game.play2Play_next(nextMission);
	}

	public void onExit(){
		if (showing) {
			return;
		}
		hide(false);
		// The listener's onShow runs once the menu is up; it returns the menu to where play was
		// left and then clears itself from the menu screen.
		screen.game.play2Menu(new CScreenListener() {
			@Override
			public void onShow() {
				screen.game.menuScreen.onPlayBack(true);
				screen.game.menuScreen.setListener(null);
			}
		});
	}

	public void hide(boolean showNext){
		setVisible(false);
		screen.game.hideFeatureView();
	}
}
