package com.prilevel.level;

/**
 * One row per mission: name, mode id (4 endless, 6 silence, 7 power challenge, others story),
 * night (1 or 0), scene id 1..7, time limit in seconds (0: none), kill target. The level id is
 * the row's index; the name also names the mission file, data/level/<name>.txt.
 * levelsPerChapter levels make a chapter.
 */
public class LevelInf {
	public static final int levelsPerChapter = 2;
	static final String[] rows = {
		"1-1,1,0,1,120,2",
		"1-2,6,1,2,120,3",
		"endless,4,0,3,0,0",
	};
	String[][] data = new String[rows.length][];

	public LevelInf(){
		for (int i = 0; i < rows.length; i++) {
			data[i] = rows[i].split(",");
		}
	}
	
	public String[] getRow(int levelId){
		return data[levelId];
	}
	
	public int getLevelId(String missionName){
		for (int i = 0; i < data.length; i++) {
			if (data[i][0].equals(missionName)) {
				return i;
			}
		}
		return -1;
	}

	public int getModeId(int levelId){
		return Integer.parseInt(data[levelId][1]);
	}

	public boolean isNight(int levelId){
		return data[levelId][2].equals("1");
	}

	public int getLevelNum(){
		return data.length;
	}

	public String getMissionName(int levelId){
		return data[levelId][0];
	}
	
	/**
	 * The story mission after levelId, or null after the last one (the endless mission is no
	 * next mission).
	 */
	public String getNextMissionName(int levelId){
		int next = levelId + 1;
		if (next < data.length && getModeId(next) != 4) {
			return data[next][0];
		}
		return null;
	}
}
