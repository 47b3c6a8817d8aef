/*
 * A callback invoked when a progress finishes, through end().
 */
package com.prilevel.world2d.widget;

public interface ProgressListenser{
	void end();
}
