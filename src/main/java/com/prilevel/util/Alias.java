/*
 * Holds one static method, registerAlias, whose body is empty, so calling it does nothing.
 */
package com.prilevel.util;

public class Alias{
	public static void registerAlias(){
	}
}
