/*
 * An Actor base placed by its bounds at construction, with subclasses building their parts in
 * initUIs and their state in initStates.
 */
package com.xs.common;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class CWidget extends Actor{

	public CWidget(float x, float y, float w, float h){
		setBounds(x, y, w, h);
	}

	public abstract void initUIs();

	public abstract void initStates();
}
