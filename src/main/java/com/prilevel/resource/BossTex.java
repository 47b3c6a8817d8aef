/*
 * generateBossTexs has an empty body, so a call changes nothing.
 */
package com.prilevel.resource;

public class BossTex{
	public static void generateBossTexs(){
	}
}
