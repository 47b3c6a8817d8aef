package com.prilevel.world2d;

/**
 * One achievement: reached when the progress counted for its type gets to target.
 */
public class Achievement{
	public String name;
	public String dsp;
	int type;
	int target;
	int progress;
	
	Achievement(String row){
		String[] s = row.split(",");
		type = Integer.parseInt(s[0]);
		target = Integer.parseInt(s[1]);
		name = s[2];
		dsp = s[3];
	}
	
	boolean isUnlock(){
		return progress >= target;
	}
}
