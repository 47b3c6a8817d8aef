package com.prilevel.util;

import com.badlogic.gdx.math.Vector3;
import com.prilevel.world3d.SPModelInstance;

/**
 * What a shot hit: the instance, the point and its distance from the shooter.
 */
public class CollisionRecord{
	public SPModelInstance instance;
	public Vector3 position = new Vector3();
	public float distance;
	
	public CollisionRecord(SPModelInstance instance, Vector3 position, float distance){
		this.instance = instance;
		this.position.set(position);
		this.distance = distance;
	}
}
