package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Pool;
import com.prilevel.util.CollisionRecord;

/**
 * A bullet in flight from position along dir, for distance; record is what it will hit (null
 * for a miss). Pooled by ShotManager: reset() clears the flight.
 */
public class Shot extends ModelInstance implements Pool.Poolable{
	Vector3 position=new Vector3();
	Vector3 dir=new Vector3();
	CollisionRecord record;
	float distance;
	float travelled;
	Vector3 temp=new Vector3();

	Shot(Model model){
		super(model);
	}
	
	/**
	 * Moves the shot on by step; true once it has reached the end of its flight.
	 */
	boolean fly(float step){
		travelled=Math.min(travelled+step, distance);
		transform.setToTranslation(temp.set(dir).scl(travelled).add(position));
		return travelled>=distance;
	}

	@Override
	public void reset(){
		record=null;
		travelled=0;
	}
}
