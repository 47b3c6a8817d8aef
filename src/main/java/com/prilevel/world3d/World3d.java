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
}
