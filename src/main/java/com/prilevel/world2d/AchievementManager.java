package com.prilevel.world2d;

public class AchievementManager{
	String achDataStr = "";
	
	public AchievementManager(String achDataStr){
		this.achDataStr = achDataStr;
	}
	
	public AchievementManager(AchievementDepot depot){
	}
	
	public String getAchDataStr(){
		return achDataStr;
	}
}
