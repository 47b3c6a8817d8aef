package com.prilevel.util;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

public class Math3d{
	/**
	 * Translation, then rotation by Euler angles in degrees (yaw rotate.y, pitch rotate.x, roll
	 * rotate.z, as in SPModelInstance.initMatrix4), then scale.
	 */
	public static Matrix4 generateMatrix4(Vector3 translation, Vector3 rotate, Vector3 scale){
		Quaternion q = new Quaternion().setEulerAngles(rotate.y, rotate.x, rotate.z);
		return new Matrix4().set(translation, q, scale);
	}
}
