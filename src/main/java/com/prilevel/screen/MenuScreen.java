package com.prilevel.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.level.LevelInf;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;
import com.prilevel.test.WeaponSelectPanel;
import com.prilevel.world2d.group.DialogListener;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world2d.group.ScenePanel;
import com.prilevel.world2d.group.TurntablePanel;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.xs.common.CScreen;

/**
 * The menu: the chapter panel, the weapon panel behind it and the exit question. On the first
 * run it asks for the role's name first.
 */
public class MenuScreen extends CScreen{
	ScenePanel scenePanel;
	WeaponSelectPanel weaponSelectPanel;
	DialogPanel exitPanel;
	CScreenListener listener;
	TurntablePanel turntablePanel;

	public MenuScreen(ArmySniperGame game){
		super(game);
		scenePanel = new ScenePanel(0, 0, 800, 480, this);
		stage.addActor(scenePanel);
		weaponSelectPanel = new WeaponSelectPanel(0, 0, 800, 480, this);
		weaponSelectPanel.setVisible(false);
		stage.addActor(weaponSelectPanel);
		exitPanel = new DialogPanel();
		stage.addActor(exitPanel);
		turntablePanel = new TurntablePanel(this);
		stage.addActor(turntablePanel);
		// the wheel is reached from the chapters
		ExtendHitButton turntableBtn = ExtendHitButton.generateBtn(660, 20, "menu/turntable_btn", ExtendHitButton.HitStyle.zoomSmall);
		turntableBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				turntablePanel.show();
				super.clicked(event, x, y);
			}
		});
		scenePanel.addActor(turntableBtn);
	}

	@Override
	public void show() {
		super.show();
		game.playMenuMusic();
		if (Setting.settingData.isCreateRole) {
			game.checkLoginOnline();
			scenePanel.show(game.army);
		}else {
			askRoleName();
		}
		if (listener != null) {
			listener.onShow();
		}
	}

	void askRoleName(){
		Gdx.input.getTextInput(new TextInputListener() {
			public void input(String text) {
				game.createRole(text);
				scenePanel.show(game.army);
			}

			public void canceled() {
				input("Sniper");
			}
		}, "Your name, soldier?", "Sniper");
	}

	/**
	 * Back from play the chapters show; a win opens the next level, and when that starts a new
	 * chapter, the chapter is shown.
	 */
	public void onPlayBack(boolean isVictory){
		if (isVictory) {
			scenePanel.unLockNextLv();
			if ((game.levelId + 1) % LevelInf.levelsPerChapter == 0) {
				scenePanel.showNextChapter(game.army);
			}
		}
		weaponSelectPanel.hide(false);
		scenePanel.show(game.army);
	}

	public void setListener(CScreenListener listener){
		this.listener = listener;
	}

	public void UpdateUI_TurntablePanel(){
		turntablePanel.updateUI();
	}

	public void showWeaponSelectPanel(){
		scenePanel.hide(true);
		weaponSelectPanel.show();
	}

	/**
	 * A silence mission needs mufflers first, as a retry does; then the energy is spent (short
	 * of it the energy shop opens) and the mission loads.
	 */
	public void startGame(){
		if (game.isAllInSillenceMode() && !game.checkEnoughMuffler()) {
			return;
		}
		if (!game.costEg(Setting.retryEnergyCost)) {
			return;
		}
		weaponSelectPanel.hide(false);
		game.menu2Play(game.levelInf.getMissionName(game.levelId));
	}

	/**
	 * From the weapon panel back goes to the chapters; from the chapters it asks to exit.
	 */
	@Override
	public void on_backKey(){
		if (weaponSelectPanel.isVisible()) {
			weaponSelectPanel.hide(false);
			scenePanel.show(game.army);
		}else {
			askExit();
		}
	}

	@Override
	public void updateUI(){
		if (game.army != null) {
			scenePanel.updateUI_menuBar(game.army);
		}
	}

	public ScenePanel getScenePanel(){
		return scenePanel;
	}

	public DialogPanel getExitPanel(){
		return exitPanel;
	}

	public void askExit(){
		exitPanel.show(0, new DialogListener() {
			@Override
			public boolean done() {
				game.exit();
				return true;
			}

			@Override
			public boolean cancle() {
				return true;
			}

			@Override
			public void close() {
			}

			@Override
			public boolean next() {
				return false;
			}
		}, "Exit", "Do you really want to leave the battlefield?", true);
	}
}
