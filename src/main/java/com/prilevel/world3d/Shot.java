package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;

public class Shot extends ModelInstance{
	Vector3 position=new Vector3();
	Vector3 dir=new Vector3();

	Shot(Model model){
		super(model);
	}
}
