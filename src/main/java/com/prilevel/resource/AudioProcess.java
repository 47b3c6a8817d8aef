package com.prilevel.resource;

import com.prilevel.main.ArmySniperGame;

/**
 * Sounds and music by file name. Nothing plays yet: playing comes with the start-to-menu work.
 */
public class AudioProcess{
	public static void playSound(String name, float volume){
	}
	
	public static void update(ArmySniperGame game){
	}
	
	public static void pauseMusic(String name){
	}
	
	public static void playMusicLoop(String name){
	}
}
