package com.prilevel.util;

import com.badlogic.gdx.math.Vector3;

public class RenderAABB{
	public Vector3 getCenter(){
		return new Vector3();
	}
}
