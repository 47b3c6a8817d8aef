package com.prilevel.world2d;

/**
 * num of the goods (type, id), as given by Army.reward and shown by CScreen.showRewardBouns.
 */
public class RewardData{
	public int type;
	public int id;
	public int num;
	
	RewardData(int type, int id, int num){
		this.type = type;
		this.id = id;
		this.num = num;
	}
}
