package com.prilevel.world3d.action;

import com.prilevel.world3d.SPModelInstance;

/**
 * A timed change of a model instance: act() passes the elapsed time to update() and returns true
 * once the duration has passed; the last step is cut so the steps add up to the duration.
 */
public class Action3d{
	protected SPModelInstance target;
	protected float duration;
	float time;
	
	public Action3d(float duration){
		this.duration=duration;
	}
	
	public void update(float delta){
	}

	/** Returns true when the action is finished. */
	public boolean act(float delta){
		float step=Math.min(delta, duration-time);
		time+=step;
		update(step);
		return time>=duration;
	}

	public void setTarget(SPModelInstance target){
		this.target=target;
	}
}
