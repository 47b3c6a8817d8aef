package com.prilevel.resource;

import com.badlogic.gdx.audio.Sound;

/**
 * A sound queued for the game's sound thread, with the volume to play it at.
 */
public class SoundAsset{
	Sound sound;
	float volume;
	
	public SoundAsset(Sound sound, float volume){
		this.sound = sound;
		this.volume = volume;
	}
	
	public void play(){
		sound.play(volume);
	}
}
