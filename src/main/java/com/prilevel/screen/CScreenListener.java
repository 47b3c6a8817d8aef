/*
 * MenuScreen.show calls onShow after the menu appears, when a listener is set.
 */
package com.prilevel.screen;

public interface CScreenListener {
	public void onShow();
}
