package com.prilevel.resource;

/**
 * A sound queued for the game's sound thread.
 */
public class SoundAsset{
	public void play(){
	}
}
