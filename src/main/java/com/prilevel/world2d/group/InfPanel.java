package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.world2d.Army;

public class InfPanel extends Group{

	public InfPanel(){
	}

	public void updateUIView(Army army){
	}
}
