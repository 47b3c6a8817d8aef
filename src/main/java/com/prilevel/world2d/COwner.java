/*
 * An empty marker interface; Army implements it.
 */
package com.prilevel.world2d;

public interface COwner{
}
