package com.prilevel.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.group.InfPanel;
import com.prilevel.world2d.group.PausePanel;
import com.prilevel.world2d.group.PlayPanel;
import com.prilevel.world2d.group.TutorialPanel;
import com.prilevel.world3d.Enemy;
import com.prilevel.world3d.World3d;
import com.prilevel.world3d.World3dEditorView;
import com.prilevel.world3d.World3dModelView;
import com.prilevel.world3d.World3dPlayView;
import com.xs.common.CScreen;

public class PlayScreen extends CScreen{
	public World3d world3d;
	public World3dEditorView world3dEditorView;
	public World3dModelView world3dModelView;
	public World3dPlayView world3dPlayView;
	PlayPanel playPanel;
	TutorialPanel tutorialPanel;
	PausePanel pausePanel;
	InfPanel infPanel;

	public PlayScreen(ArmySniperGame game){
		super(game);
	}

	public void setRunMode(int runMode){
	}

	public void startGamePerparing(String missionName){
	}

	public void startGameperparing_next(String missionName){
	}

	public void loadingOver(){
	}

	public void restartGame(){
	}

	public void onMedical(){
	}

	public void onPause(){
	}

	public void adjust_camScale(float diff){
	}

	public void event2DTo3D(InputEvent.Type type, float x, float y){
	}

	public void showEnemyPositionDirection(Enemy enemy){
	}

	public Army getArmy(){
		return game.army;
	}

	public Camera getCamera3d(){
		return world3d.camera;
	}

	public PlayPanel getPlayPanel(){
		return playPanel;
	}

	public TutorialPanel getTutorialPanel(){
		return tutorialPanel;
	}

	public PausePanel getPausePanel(){
		return pausePanel;
	}

	public InfPanel getInfPanel(){
		return infPanel;
	}
}
