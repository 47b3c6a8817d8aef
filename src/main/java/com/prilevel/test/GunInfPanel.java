package com.prilevel.test;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GunInfPanel extends Group{
	public GunInfPanel(int x, int y, int w, int h){
		setBounds(x, y, w, h);
	}
	public void upgrade(){
	}
	public void showGun(int id){
	}
}
