package com.prilevel.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prilevel.level.LevelInf;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.test.WeaponSelectPanel;
import com.prilevel.world2d.group.DialogListener;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world2d.group.ScenePanel;
import com.prilevel.world2d.group.TurntablePanel;
import com.prilevel.world2d.widget.AudioButton;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.xs.common.CButton;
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
		ExtendHitButton rateBtn = ExtendHitButton.generateBtn(660, 86, "menu/rate_btn", ExtendHitButton.HitStyle.zoomSmall);
		rateBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.onRate();
				super.clicked(event, x, y);
			}
		});
		scenePanel.addActor(rateBtn);
		ExtendHitButton moreGameBtn = ExtendHitButton.generateBtn(660, 150, "menu/moregame_btn", ExtendHitButton.HitStyle.zoomSmall);
		moreGameBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.onMoreGame();
				super.clicked(event, x, y);
			}
		});
		scenePanel.addActor(moreGameBtn);
		// checked is sound on; the saved setting is restored without a click sound
		AudioButton audioBtn = new AudioButton(300, 436, null, Resource2d.getTextureRegion("menu/sound_off"),
				Resource2d.getTextureRegion("menu/sound_on"), CButton.HitStyle.zoomSmall);
		audioBtn.setChecked(!Setting.settingData.isSoundOff);
		audioBtn.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Setting.settingData.isSoundOff = !Setting.settingData.isSoundOff;
				if (Setting.settingData.isSoundOff) {
					game.pauseAllMusic();
				}else {
					game.playMenuMusic();
				}
				super.clicked(event, x, y);
			}
		});
		scenePanel.addActor(audioBtn);
	}

	@Override
	public void show() {
		super.show();
		game.playMenuMusic();
		if (Setting.settingData.isCreateRole) {
			game.checkLoginOnline();
			scenePanel.show(game.army);
		}else if (!askingRoleName) {
			askRoleName();
		}
		if (listener != null) {
			listener.onShow();
		}
	}

	// asked once until it is answered, however often the menu shows meanwhile
	boolean askingRoleName;

	void askRoleName(){
		askingRoleName = true;
		Gdx.input.getTextInput(new TextInputListener() {
			public void input(String text) {
				askingRoleName = false;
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

	/**
	 * The small full-screen ad shows with the question when it is ready, and leaving the question
	 * closes it.
	 */
	public void askExit(){
		if (game.checkShowFullScreenAD_small()) {
			game.showFullScreenAD_small();
		}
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
				game.closeFullScreenAD();
			}

			@Override
			public boolean next() {
				return false;
			}
		}, "Exit", "Do you really want to leave the battlefield?", true);
	}
}
