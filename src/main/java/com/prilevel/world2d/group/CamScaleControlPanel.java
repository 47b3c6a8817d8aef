package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;

public class CamScaleControlPanel extends Group{
	public CamScaleControlPanel(int x, int y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
	}
	public void hide(boolean anim){
		setVisible(false);
	}
	public void show(){
		setVisible(true);
	}
	public void init(){
	}
}
