/*
 * A Game base that measures the window against the 800x480 layout on each resize and forwards
 * pause and resume to the overridable onPause and onResume hooks.
 */
package com.xs.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

public abstract class CGame extends Game{
	public static boolean isDebug = false;
	protected float density, screen_scaleX, screen_scaleY;
	protected int minWidth, minHeight;

	// layout space is 800x480
	public void resize(int width, int height){
		// A 1600x960 window gives scales of 2 and 2.
		screen_scaleX = width/800f;
		screen_scaleY = height/480f;
		density = Gdx.graphics.getDensity();
		super.resize(width, height);
	}

	public void pause(){
		onPause();
	}

	public void resume(){
		onResume();
	}

	public void onPause(){
	}

	public void onResume(){
	}
}
