/*
 * A widget that holds a text string. Numbers are kept in string form, so update(3) stores "3" and
 * update(2.5f) stores "2.5".
 */
package com.xs.common;

public abstract class CLabel extends CWidget{
	protected String str;

	public CLabel(float x, float y, float w, float h){
		super(x, y, w, h);
	}

	public void update(String str){
		this.str = str;
	}

	public void update(float value){
		update("" + value);
	}

	public void update(int value){
		update("" + value);
	}
}
