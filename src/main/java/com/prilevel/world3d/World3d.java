package com.prilevel.world3d;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.prilevel.screen.PlayScreen;
import com.prilevel.util.CollisionRecord;
import com.prilevel.world2d.Army;

public class World3d{
	PlayScreen screen;
	public PerspectiveCamera camera;

	public World3d(PlayScreen screen){
		this.screen=screen;
		camera=new PerspectiveCamera(67, 800, 480);
	}

	public Army getArmy(){
		return screen.game.army;
	}

	public void onBreathHold(boolean isTutorial){
	}

	public void onBreathHoldEnd(boolean isTutorial){
	}

	public void changeArmyState(int state){
	}

	public void clear(){
	}

	void defalutOnBreakDown(CollisionRecord record,float delta){
	}

	// What the play screen's HUD uses (the play issue): isRunning, gameRunningData and fire() are
	// the 3D-world issue's as well; pause and resume stop and restart the world's clock.
	public boolean isRunning;
	public GameRunningData gameRunningData=new GameRunningData();

	public void fire(){
	}

	public void pause(){
		isRunning=false;
	}

	public void resume(){
		isRunning=true;
	}
}
