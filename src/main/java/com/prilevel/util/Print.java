/*
 * Groups static logging helpers: console printing of keys, lists and arrays, a simple stopwatch,
 * and category/type/value event logging. Event calls funnel through flurryLog or flurryLogEvent,
 * which branch on Gdx.app.getType() and print a console line on desktop. The bullion helpers share
 * the static requestBullionFrom_state, which setRequestBullionFromState updates and
 * getRequestBullionFromString turns into the type key of each bullion event.
 */
package com.prilevel.util;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.prilevel.resource.Setting;
import com.xs.common.CGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Print {
	public static Map<String, String> map;
	public static final int requestBullionFrom_buyEg = 0;
	public static final int requestBullionFrom_playTurntable = 1;
	public static final int requestBullionFrom_direct = 2;
	public static final int requestBullionFrom_buyMoney = 3;
	public static final int requestBullionFrom_unLockEquip = 4;
	public static final int requestBullionFrom_buyGun = 5;
	public static final int requestBullionFrom_limitTime = 6;
	
	/**
	 * For key p and two vectors the line reads p: 0 =v0 1 =v1, each v being the vector's toString;
	 * the appended newline plus println leave a blank line after it.
	 */
	public static void println(String key, ArrayList<Vector3> list) {
		String s = key + ": ";
		for (int i = 0; i < list.size(); ++i) {
			s += i + " =" + list.get(i).toString() + " "; 
		}
		s += "\n";
		System.out.println(s);
	}
	
	/**
	 * Takes its arguments in reverse order compared with the list overload; for key s and {1, 2,
	 * 3} it prints s:1 2 3 followed by a blank line.
	 */
	public static void println(short[] arr, String key) {
		String s = key + ":";
		for (int i = 0; i < arr.length; ++i) {
			s += arr[i] + " "; 
		}
		s += "\n";
		System.out.println(s);
	}
	
	/**
	 * Shared by all callers; printTimeCost reports milliseconds since the latest setStartTime, or
	 * since the epoch if it was never called.
	 */
	static long startTime = 0;
	public static void setStartTime() {
		startTime = System.currentTimeMillis();
	}
	public static void printTimeCost(String key) {
		
		System.out.println(key + ":" + (System.currentTimeMillis() - startTime));
	}
	
	public static void println(String key, String value) {
		System.out.println(key + ":" + value);
	}
	public static void printlnDebuge(String key, String value) {
		if (CGame.isDebug) {
			println(key, value);
		}		
	}
	public static void flurryLog(String value) {
		if (Gdx.app.getType() == ApplicationType.Android) {
		}
		
	}
	public static void flurryLog(String value, String key1, String value1) {
		Map<String, String> map = new HashMap<String, String>();
		map.put(key1, value1);
		flurryLog(value, map);
	}
	/**
	 * On desktop only the map is printed: type gun_buy with value 3 yields Desktop:{gun_buy=3},
	 * and the key argument does not appear.
	 */
	private static void flurryLog(String key, Map<String, String> map) {
		if (Gdx.app.getType() == ApplicationType.Android) {
		}
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			println("Desktop", map.toString());
		}
	}
	public static void flurryError(String type) {
		if (Gdx.app.getType() == ApplicationType.Android) {
		}
		
	}
	
	public static String levelInf = "LevelInf";
	public static String lotteryInf = "LotteryInf";
	public static String bullionInf = "BullionInf";
	public static String limitTimeInf = "LimitTimeInf";
	public static String shopInf = "ShopInf";
	public static String gunInf = "GunInf";
	public static String roleInf = "RoleInf";
	
	public static void flurryLog_level(String type, String value) {
		flurryLog(levelInf, type, value);
	}
	
	public static void flurryLog_limitTime(String type, String value) {
		flurryLog(limitTimeInf, type, value);
	}
	
	public static void flurryLog_turntable(String type, String value) {
		flurryLog(lotteryInf, type, value);
	}
	
	public static void flurryLog_shop(String type, String value) {
		flurryLog(shopInf, type, value);
	}
	
	public static void flurryLog_gun(String type, String value) {
		flurryLog(gunInf, type, value);
	}
	public static boolean supportBullion = false;
	/**
	 * Logs the sku, then success for the current request source; bullionInf_payUser is logged only
	 * while the setting flag is false, and setting the flag stops it repeating. This step is
	 * skipped when settingData is null.
	 */
	public static void flurrLog_bullion_buy(String sku) {
		flurryLog(bullionInf, "bullionInf_buy", sku);
		flurryLog_bullionFrom("success");
		if (Setting.settingData != null && !Setting.settingData.isBillingFlurryLog) {
			Setting.settingData.isBillingFlurryLog = true;
			flurryLog(bullionInf, "bullionInf_payUser", "");
		}
	}
	
	
	
	/**
	 * A request event is logged only when supportBullion is true; any other type, such as success
	 * or goIn, is always logged, keyed by the current request source.
	 */
	public static void flurryLog_bullionFrom(String type) {
		if (type.equals("request")) {
			if (supportBullion) {
				flurryLog(bullionInf, getRequestBullionFromString(), type);
			}
		} else {
			flurryLog(bullionInf, getRequestBullionFromString(), type);
		}
		
	}
	/**
	 * Returns the constant's name for the current state, e.g. state 3 gives
	 * requestBullionFrom_buyMoney; a state outside 0 to 6 matches no case and returns v's initial
	 * value.
	 */
	public static String getRequestBullionFromString() {
		String v = "";
		switch(requestBullionFrom_state) {
		case requestBullionFrom_buyEg:v = "requestBullionFrom_buyEg";break;
		case requestBullionFrom_playTurntable:v = "requestBullionFrom_playTurntable";break;
		case requestBullionFrom_unLockEquip:v = "requestBullionFrom_unLockEquip";break;
		case requestBullionFrom_direct:v = "requestBullionFrom_direct";break;
		case requestBullionFrom_buyMoney:v = "requestBullionFrom_buyMoney";break;
		case requestBullionFrom_buyGun:v = "requestBullionFrom_buyGun";break;
		case requestBullionFrom_limitTime:v = "requestBullionFrom_limitTime";break;
		
		
		}
		return v;
	}
	public static void flurryLog_role(String type, String value) {
		flurryLog(roleInf, type, value);
		
	}
	
	public static void flurryLog_debug(String type, String value) {
		flurryLog("debugInf", "debugInf_" + type, value);
		
	}
	
	
	public static int requestBullionFrom_state = requestBullionFrom_buyEg;

	public static void setRequestBullionFromState(int state) {
		requestBullionFrom_state = state;		
		// The state is stored before goIn is logged, so the event is keyed by the new source
		// rather than the previous one.
		flurryLog_bullionFrom("goIn");
	}
	
	
	public static void flurryLogEvent(String Category, String type, String value)
	{
		if (Gdx.app.getType() == ApplicationType.Android) {
			Map<String, String> parameter = new HashMap<String, String>();
			parameter.put(type, value);
		}
		if (Gdx.app.getType() == ApplicationType.Desktop) {
			String s = "Category:" + Category + " type:" + type + " value="
					+ value;
			println("Desktop_Flurry", s);
		}
	}

	public static void flurryLogEvent(String Category, String type, int value)
	{
		flurryLogEvent(Category, type, "" + value);
	}

	/**
	 * The switch below matches the literals 0, 1 and 2, not these fields, and the fields are not
	 * final, so reassigning them would not change the mapping.
	 */
	static public int VIDEO_FREEBULLION = 0;
	static public int VIDEO_FREESLOT = 1;
	static public int VIDEO_FREEENERGY = 2;
	/**
	 * Logs under the Video category; flurryLogEvent(1, 2) logs FreeSlot with success, and types
	 * other than 0 to 2 log nothing.
	 */
	public static void flurryLogEvent(int VideoType, int value) {
		switch (VideoType) {
		case 0:
			Print.flurryLogEvent("Video", "FreeBullion", GetMotivation(value));
			break;
		case 1:
			Print.flurryLogEvent("Video", "FreeSlot", GetMotivation(value));
			break;
		case 2:
			Print.flurryLogEvent("Video", "FreeEnergy", GetMotivation(value));
			break;
		default:
			break;

		}
	}

	/**
	 * Maps 0 to shown, 1 to require and 2 to success; any other value, negatives included, gives
	 * Other.
	 */
	public static String GetMotivation(final int value) {
		String id = "Other";
		switch (value) {
		case 0: {
			id = "shown";
		}
			break;
		case 1: {
			id = "require";
		}
			break;
		case 2: {
			id = "success";
		}
			break;
		default:
			break;
		}
		return id;
	}

	
}
