package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;

public class Enemy extends SPModelInstance{
	public Enemy(Model model){
		super(model);
	}
}
