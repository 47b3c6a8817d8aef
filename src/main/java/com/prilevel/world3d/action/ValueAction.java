package com.prilevel.world3d.action;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/** Moves a float from start to end over the duration; act() returns true when done. */
public class ValueAction extends TemporalAction{
	float start, end, value;

	public ValueAction(float duration,Interpolation interpolation){
		super(duration, interpolation);
	}

	public void set(float start,float end){
		this.start=start;
		this.end=end;
		value=start;
	}

	@Override
	protected void update(float percent){
		value=start+(end-start)*percent;
	}

	public float getVaule(){
		return value;
	}

	public float getEnd(){
		return end;
	}
}
