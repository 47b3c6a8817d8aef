package com.prilevel.level;

public class Level {
	public int levelMode;
	public int sceneId;
}
