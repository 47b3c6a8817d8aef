package com.prilevel.util;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import java.util.ArrayList;

/**
 * Oriented box for hit tests, centre c. The bind matrix maps the cube -1..1 onto the box
 * (Math3d.generateMatrix4 with the half sizes as scale); tests run in that cube's space, so any
 * rotation and scale of the box is handled by one inverse matrix.
 */
public class RenderOBB{
	public Vector3 c = new Vector3();
	Matrix4 bind = new Matrix4();
	Matrix4 world = new Matrix4();
	Matrix4 inv = new Matrix4();
	Vector3 o = new Vector3();
	Vector3 d = new Vector3();
	Vector3 segment = new Vector3();
	
	public void init(Matrix4 bindMatrix4){
		bind.set(bindMatrix4);
	}
	
	/**
	 * Debug boxes belong to the editor views; play adds none.
	 */
	public void debug(ArrayList<ModelInstance> debugInstances){
	}
	
	public void update(){
		update(bind);
	}
	
	void update(Matrix4 worldMatrix4){
		world.set(worldMatrix4);
		inv.set(world).inv();
		c.set(0, 0, 0).mul(world);
	}
	
	/**
	 * intersectPos is the nearest point of the box on the ray (the origin when it starts inside).
	 */
	public boolean intersectRay(Ray ray, Vector3 intersectPos){
		float t = cast(ray.origin, ray.direction, Float.MAX_VALUE);
		if (t < 0) {
			return false;
		}
		intersectPos.set(ray.direction).scl(t).add(ray.origin);
		return true;
	}
	
	public boolean intersectLineSegement(Vector3 start, Vector3 end, Vector3 intersectPos){
		segment.set(end).sub(start);
		float t = cast(start, segment, 1);
		if (t < 0) {
			return false;
		}
		intersectPos.set(segment).scl(t).add(start);
		return true;
	}
	
	/**
	 * Slab test against the cube -1..1: returns the smallest t in 0..limit of start + t*dir
	 * inside the box, or -1. An affine map keeps t, so t is measured along the world dir.
	 */
	private float cast(Vector3 start, Vector3 dir, float limit){
		o.set(start).mul(inv);
		d.set(start).add(dir).mul(inv).sub(o);
		float near = 0, far = limit;
		for (int i = 0; i < 3; i++) {
			float oi = i == 0 ? o.x : i == 1 ? o.y : o.z;
			float di = i == 0 ? d.x : i == 1 ? d.y : d.z;
			if (Math.abs(di) < 1e-9f) {
				if (oi < -1 || oi > 1) {
					return -1;
				}
				continue;
			}
			float t1 = (-1 - oi) / di, t2 = (1 - oi) / di;
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
			if (near > far) {
				return -1;
			}
		}
		return near;
	}
}
