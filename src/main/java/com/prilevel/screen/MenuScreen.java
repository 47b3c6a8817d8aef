package com.prilevel.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.world2d.group.ScenePanel;
import com.xs.common.CScreen;

public class MenuScreen extends CScreen{
	ScenePanel scenePanel;
	Group exitPanel;

	public MenuScreen(ArmySniperGame game){
		super(game);
	}

	public void onPlayBack(boolean isVictory){
	}

	public void setListener(CScreenListener listener){
	}

	public void UpdateUI_TurntablePanel(){
	}

	public void startGame(){
	}

	public ScenePanel getScenePanel(){
		return scenePanel;
	}

	public Group getExitPanel(){
		return exitPanel;
	}

	public void askExit(){
	}
}
