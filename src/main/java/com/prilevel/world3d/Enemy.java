package com.prilevel.world3d;

import com.badlogic.gdx.graphics.g3d.Model;

/**
 * An enemy of a mission: power comes from the mission file, lv from the game's enemy level.
 */
public class Enemy extends SPModelInstance{
	public int power;
	int lv;

	public Enemy(Model model){
		super(model);
	}
	
	float getDamage(){
		return 5+power+lv;
	}
}
