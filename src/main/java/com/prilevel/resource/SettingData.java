package com.prilevel.resource;

/**
 * Saved profile values, with the defaults of a first run. Limit and bonus times are in seconds.
 */
public class SettingData{
	public static long[] bounsTimeSpan = new long[]{1800, 3600, 7200};
	
	public boolean isCreateRole, isBilling, isBillingFlurryLog, adFree;
	public boolean isSoundOff;	// the menu's sound button: no sound and no music
	public int bullion;
	public int egCur = 25;	//Energy's max, full on a first run
	public float egCurTakeTime;
	public long egLastResumeTime, egLastResumeTime_dataTime;
	public boolean canTurntabelPlay;
	public int perDayFreeSlotTimes_Video;
	public int startGameNum;
	public long lastLoginTime;
	public boolean needHandleDiffrentDayEvent;
	public long limitTimeEndTime;
	public boolean limitTimeOver;
	public long leftTime_limitTime = 172800L;
	public long[] leftBounsTimes = new long[bounsTimeSpan.length];
	public boolean[] startCountBounsTimes = new boolean[bounsTimeSpan.length];
	public long[] endBounsTime = new long[bounsTimeSpan.length];
}
