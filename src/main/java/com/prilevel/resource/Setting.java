package com.prilevel.resource;

import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

/**
 * Keeps settingData (as JSON) and the four data strings in one Preferences file. A save runs
 * startSave, saveData and the save*DataStr calls, and endSave writes it out.
 */
public class Setting{
	public static SettingData settingData;
	public static int retryEnergyCost = 5;
	public static boolean online = false;
	public static long lastLoginTime = 0;
	
	private static Preferences prefs;
	
	// The Android backend returns a new Preferences with its own pending edits on every call,
	// so one instance is kept.
	private static Preferences prefs(){
		if (prefs == null) {
			prefs = Gdx.app.getPreferences("prilevel_setting");
		}
		return prefs;
	}
	
	public static void loadData(){
		// a new game reads the preferences of its own app
		prefs = Gdx.app.getPreferences("prilevel_setting");
		String str = prefs().getString("settingData", "");
		if (str.equals("")) {
			settingData = new SettingData();
		}else {
			Json json = new Json();
			json.setIgnoreUnknownFields(true);
			settingData = json.fromJson(SettingData.class, str);
		}
		online = true;
		lastLoginTime = System.currentTimeMillis();
	}
	
	public static void startSave(){
		prefs();
	}
	
	public static void saveData(){
		if (settingData != null) {
			// the limit time left, which ArmySniperGame.checkLimitTime re-anchors to after a reboot
			settingData.leftTime_limitTime = settingData.limitTimeEndTime - SystemClock.elapsedRealtime()/1000;
			prefs().putString("settingData", new Json().toJson(settingData));
		}
	}
	
	public static void saveDepotDataStr(String str){
		prefs().putString("depot", str);
	}
	
	public static void saveBaseDataStr(String str){
		prefs().putString("base", str);
	}
	
	public static void saveEquipmentDataStr(String str){
		prefs().putString("equipment", str);
	}
	
	public static void saveAchDataStr(String str){
		prefs().putString("ach", str);
	}
	
	public static void endSave(){
		prefs().flush();
	}
	
	public static String getDepotDataStr(){
		return prefs().getString("depot", "");
	}
	
	public static String getBaseDataStr(){
		return prefs().getString("base", "");
	}
	
	public static String getEquipmentDataStr(){
		return prefs().getString("equipment", "");
	}
	
	public static String getAchDataStr(){
		return prefs().getString("ach", "");
	}
	
	public static void resetData(){
		prefs().clear();
		prefs().flush();
		settingData = new SettingData();
	}
}
