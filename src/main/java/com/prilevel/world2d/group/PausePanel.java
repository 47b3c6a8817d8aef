package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public class PausePanel extends Group{

	public PausePanel(){
	}

	public boolean isCanAnimation(){
		return true;
	}
}
