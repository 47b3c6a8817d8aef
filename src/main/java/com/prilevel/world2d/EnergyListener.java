/*
 * A callback interface with one method, full, which takes and returns nothing.
 */
package com.prilevel.world2d;

public interface EnergyListener{
	void full();
}
