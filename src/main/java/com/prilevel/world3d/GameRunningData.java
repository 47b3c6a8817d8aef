package com.prilevel.world3d;

/**
 * Kills, play time and, after a loss, why it was lost (one of the failedCode values).
 */
public class GameRunningData{
	public static final int failedCode_die = 0, failedCode_timeOut = 1;
	public int killNum;
	public float time;
	int failedCode;

	public int getFailedCode(){
		return failedCode;
	}
	
	void reset(){
		killNum=0;
		time=0;
		failedCode=failedCode_die;
	}
}
