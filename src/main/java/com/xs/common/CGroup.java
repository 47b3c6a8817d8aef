/*
 * A scene2d Group base whose subclasses build their children in initUIs and set their state in
 * initStates. hide only makes it invisible, whatever showNext is.
 */
package com.xs.common;

import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class CGroup extends Group{

	public CGroup(){
	}

	public CGroup(float x, float y, float w, float h){
		setBounds(x, y, w, h);
	}

	public abstract void initUIs();

	public abstract void initStates();

	public void hide(boolean showNext){
		setVisible(false);
	}

	public String getResourcePath(String prefix, String name){
		return prefix + name;
	}
}
