package com.prilevel.util;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

public class Math3d{
	/**
	 * Translation, then rotation by Euler angles in degrees (yaw rotate.y, pitch rotate.x, roll
	 * rotate.z, as in SPModelInstance.initMatrix4), then scale. Matrix4.set(t, q, s) of libGDX
	 * 0.9.9 scales along the world axes after rotating, so the scale is put on the columns here.
	 */
	public static Matrix4 generateMatrix4(Vector3 translation, Vector3 rotate, Vector3 scale){
		Quaternion q = new Quaternion().setEulerAngles(rotate.y, rotate.x, rotate.z);
		Matrix4 m = new Matrix4().set(translation, q, new Vector3(1, 1, 1));
		for (int i = 0; i < 3; i++) {
			m.val[i] *= scale.x;
			m.val[4 + i] *= scale.y;
			m.val[8 + i] *= scale.z;
		}
		return m;
	}
}
