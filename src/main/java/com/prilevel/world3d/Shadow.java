/*
 * Has no fields, and reset() has an empty body.
 */
package com.prilevel.world3d;

public class Shadow{
	void reset(){
	}
}
