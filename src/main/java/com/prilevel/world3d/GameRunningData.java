package com.prilevel.world3d;

public class GameRunningData{
	public static final int failedCode_die = 0, failedCode_timeOut = 1;

	public int getFailedCode(){
		return failedCode_die;
	}
}
