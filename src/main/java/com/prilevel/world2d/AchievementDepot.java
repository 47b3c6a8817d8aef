package com.prilevel.world2d;

/**
 * The achievements of the game, with progress 0. Rows: type, target, name, description.
 * Type 17 counts the days the player logged in (ArmySniperGame.checkLoginOnline).
 */
public class AchievementDepot{
	static String[] achData = new String[]{
		"17,2,Welcome Back,Log in on 2 days", "17,7,Loyal Sniper,Log in on 7 days"};
	
	Achievement[] achs;
	
	public AchievementDepot(){
		achs = new Achievement[achData.length];
		for (int i = 0; i < achs.length; i++) {
			achs[i] = new Achievement(achData[i]);
		}
	}
}
