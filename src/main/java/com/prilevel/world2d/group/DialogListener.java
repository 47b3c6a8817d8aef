/*
 * Dialog callbacks; done and cancle return true to let the dialog close.
 */
package com.prilevel.world2d.group;

public interface DialogListener{
	boolean done();
	boolean cancle();
	void close();
	boolean next();
}
