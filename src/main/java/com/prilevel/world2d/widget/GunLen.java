package com.prilevel.world2d.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.world2d.group.PlayPanel;

public class GunLen extends Actor{
	public GunLen(int x, int y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
	}
	public void show(){
		setVisible(true);
	}
	public void hide(){
		setVisible(false);
	}
	public void update(int gunId){
	}
}
