package com.prilevel.util;

import com.badlogic.gdx.math.Matrix4;
import com.prilevel.world3d.SPModelInstance;

/**
 * Box that follows the transform of the instance that owns it: its bind matrix is in the
 * owner's model space.
 */
public class ObjectRenderOBB extends RenderOBB{
	SPModelInstance owner;
	Matrix4 temp = new Matrix4();
	
	public ObjectRenderOBB(SPModelInstance owner){
		this.owner = owner;
	}
	
	@Override
	public void update(){
		update(temp.set(owner.transform).mul(bind));
	}
}
