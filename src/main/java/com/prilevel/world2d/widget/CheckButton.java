package com.prilevel.world2d.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class CheckButton extends Actor{
	boolean check;

	public static CheckButton generateBtn(int x, float y, String checkName, String uncheckName, int id){
		CheckButton btn = new CheckButton();
		btn.setPosition(x, y);
		return btn;
	}
	public boolean getCheck(){
		return check;
	}
	public void setCheck(boolean check){
		this.check = check;
	}
}
