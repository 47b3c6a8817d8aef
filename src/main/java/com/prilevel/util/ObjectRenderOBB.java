package com.prilevel.util;

import com.prilevel.world3d.SPModelInstance;

/**
 * Box that follows the transform of the instance that owns it.
 */
public class ObjectRenderOBB extends RenderOBB{
	public ObjectRenderOBB(SPModelInstance owner){
	}
}
