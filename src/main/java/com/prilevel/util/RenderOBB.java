package com.prilevel.util;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

import java.util.ArrayList;

/**
 * Oriented box for hit tests, centre c. The box maths comes with the 3D world; until then
 * nothing is hit.
 */
public class RenderOBB{
	public Vector3 c = new Vector3();
	
	public void init(Matrix4 bindMatrix4){
	}
	
	public void debug(ArrayList<ModelInstance> debugInstances){
	}
	
	public void update(){
	}
	
	public boolean intersectRay(Ray ray, Vector3 intersectPos){
		return false;
	}
	
	public boolean intersectLineSegement(Vector3 start, Vector3 end, Vector3 intersectPos){
		return false;
	}
}
