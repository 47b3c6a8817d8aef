package com.prilevel.world3d.action;

import com.prilevel.world3d.SPModelInstance;

public class Action3d{
	public void update(float delta){
	}

	/** Returns true when the action is finished. */
	public boolean act(float delta){
		return true;
	}

	public void setTarget(SPModelInstance target){
	}
}
