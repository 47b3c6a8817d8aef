package com.prilevel.level;

public class LevelInf {

	public LevelInf(){
	}

	public int getModeId(int levelId){
		return 0;
	}

	public boolean isNight(int levelId){
		return false;
	}
}
