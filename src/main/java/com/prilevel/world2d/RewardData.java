package com.prilevel.world2d;

public class RewardData{
	int type;
	int id;
	int num;
	
	RewardData(int type, int id, int num){
		this.type = type;
		this.id = id;
		this.num = num;
	}
	
	public int getType(){
		return type;
	}
	
	public int getNum(){
		return num;
	}
}
