package com.prilevel.world2d;

import com.prilevel.main.ArmySniperGame;

/**
 * Counts achievement progress by type. The saved string is the progress of each achievement of
 * the depot, in depot order, e.g. "1,1".
 */
public class AchievementManager{
	Achievement[] achs;
	
	public AchievementManager(String achDataStr){
		this(new AchievementDepot());
		String[] s = achDataStr.split(",");
		for (int i = 0; i < s.length && i < achs.length; i++) {
			achs[i].progress = Integer.parseInt(s[i]);
		}
	}
	
	public AchievementManager(AchievementDepot depot){
		achs = depot.achs;
	}
	
	/**
	 * Adds num to every achievement of the type; one that gets to its target now is shown.
	 */
	void addType(ArmySniperGame game, int type, int num){
		for (Achievement ach : achs) {
			if (ach.type == type) {
				boolean unlocked = ach.isUnlock();
				ach.progress += num;
				if (!unlocked && ach.isUnlock()) {
					game.showNewUnlockAch(ach);
				}
			}
		}
	}
	
	public String getAchDataStr(){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < achs.length; i++) {
			sb.append(i == 0 ? "" : ",").append(achs[i].progress);
		}
		return sb.toString();
	}
}
