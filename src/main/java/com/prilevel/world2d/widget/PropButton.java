package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Prop button with a count (numX, numY) and a cool-down progress.
 */
public class PropButton extends Group{
	public PropButton(int x, int y, int w, int h, int numX, int numY, TextureRegion tex){
		setBounds(x, y, w, h);
	}
	public PropButton(int x, int y, int w, int h, TextureRegion tex){
		setBounds(x, y, w, h);
	}
	public void setCoolDownProgress(CircularProgress progress){
	}
	public boolean isCoolDown(){
		return false;
	}
	public void coolDown(float time){
	}
	public void updateNum(int num){
	}
	public void onPause(){
	}
	public void onResume(){
	}
	public void init(){
	}
}
