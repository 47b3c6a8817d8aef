/*
 * Wraps a libGDX BoundingBox so callers can read the box or its centre.
 */
package com.prilevel.util;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * Axis-aligned box of an instance.
 */
public class RenderAABB{
	public BoundingBox box = new BoundingBox();
	
	public Vector3 getCenter(){
		return box.getCenter();
	}
}
