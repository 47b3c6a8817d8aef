package com.prilevel.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.TextInputListener;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;
import com.prilevel.test.WeaponSelectPanel;
import com.prilevel.world2d.group.DialogListener;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world2d.group.ScenePanel;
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

	public MenuScreen(ArmySniperGame game){
		super(game);
		scenePanel = new ScenePanel(0, 0, 800, 480, this);
		stage.addActor(scenePanel);
		weaponSelectPanel = new WeaponSelectPanel(0, 0, 800, 480, this);
		weaponSelectPanel.setVisible(false);
		stage.addActor(weaponSelectPanel);
		exitPanel = new DialogPanel();
		stage.addActor(exitPanel);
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

	public void onPlayBack(boolean isVictory){
	}

	public void setListener(CScreenListener listener){
		this.listener = listener;
	}

	public void UpdateUI_TurntablePanel(){
	}

	public void startGame(){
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
