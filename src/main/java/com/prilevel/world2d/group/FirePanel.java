package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public class FirePanel extends Group{
	public FirePanel(int x, float y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
	}
	public void onPause(){
	}
	public void onResume(){
	}
	public void setCanFire(){
	}
	public void init(){
	}
}
