/*
 * World3d calls endScale() when a zoom into the scope state finishes.
 */
package com.prilevel.world3d;

public interface Cam3dListener{
	void endScale();
}
