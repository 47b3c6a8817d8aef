/*
 * Lets the 3D editor view report picks, matrix changes and newly placed scene and model instances
 * by name.
 */
package com.prilevel.world3d.editor;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public interface EditorListener{
	void handlePickMatrix4(Matrix4 matrix4,Vector3 position);

	void uploadMatrix4();

	void addSceneInstance(String modelName);

	void addModelInstance(String modelName);
}
