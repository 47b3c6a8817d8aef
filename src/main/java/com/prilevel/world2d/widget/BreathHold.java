package com.prilevel.world2d.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.world2d.group.PlayPanel;

public class BreathHold extends Actor{
	public BreathHold(int x, int y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
	}
	public void setHoldTime(float time, boolean isTutorial){
	}
	public void show(){
	}
	public void onPause(){
	}
	public void onResoume(){
	}
	public void init(){
	}
}
