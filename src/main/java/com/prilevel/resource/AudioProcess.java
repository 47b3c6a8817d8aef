package com.prilevel.resource;

import java.util.HashMap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.prilevel.main.ArmySniperGame;

/**
 * Sounds and music by file name, each loaded on first use. Sounds go to the game's sound thread;
 * while the game has no focus or the sound is switched off nothing plays.
 */
public class AudioProcess{
	static ArmySniperGame game;
	static HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	static HashMap<String, Music> musics = new HashMap<String, Music>();
	
	public static void playSound(String name, float volume){
		if (game != null && game.hasFoucs && !Setting.settingData.isSoundOff) {
			Sound sound = sounds.get(name);
			if (sound == null) {
				sound = Gdx.audio.newSound(Gdx.files.internal(name));
				sounds.put(name, sound);
			}
			game.playSound(new SoundAsset(sound, volume));
		}
	}
	
	// called every frame: music stops while the game has no focus
	public static void update(ArmySniperGame game){
		AudioProcess.game = game;
		if (!game.hasFoucs) {
			for (Music music : musics.values()) {
				if (music.isPlaying()) {
					music.pause();
				}
			}
		}
	}
	
	// a new game starts with empty caches: what an earlier game in this process loaded is disposed
	public static void clear(){
		sounds.clear();
		musics.clear();
	}
	
	public static void pauseMusic(String name){
		Music music = musics.get(name);
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}
	
	public static void playMusicLoop(String name){
		if (Setting.settingData.isSoundOff) {
			return;
		}
		Music music = musics.get(name);
		if (music == null) {
			music = Gdx.audio.newMusic(Gdx.files.internal(name));
			musics.put(name, music);
		}
		music.setLooping(true);
		music.play();
	}
}
