package com.prilevel.test;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GunPanel extends Group{
	public GunPanel(int x, int y, int w, int h){
		setBounds(x, y, w, h);
	}
	public void onForward(){
	}
	public void onBackward(){
	}
}
