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

	// ---- Menu side (issue 7): the rows and members the chapter panel and MenuScreen.startGame
	// use; the lead merges them with the world helper's mission rows. ----
	// mission name, mode id (4 endless, 6 silence), night flag, scene id, time limit, kill target
	static final String[][] missions = new String[][]{
		{"mission1", "1", "0", "1", "120", "3"},
		{"mission2", "6", "1", "2", "150", "4"},
		{"endless", "4", "0", "3", "0", "10"}};
	public static final int levelsPerChapter = 2;

	public int getLevelNum(){
		return missions.length;
	}

	public String getMissionName(int levelId){
		return missions[levelId][0];
	}

	public Level getLevel(int levelId){
		Level level = new Level();
		level.levelMode = Integer.parseInt(missions[levelId][1]);
		level.sceneId = Integer.parseInt(missions[levelId][3]);
		return level;
	}
}
