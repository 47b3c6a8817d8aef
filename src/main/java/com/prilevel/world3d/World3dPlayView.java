package com.prilevel.world3d;

import com.prilevel.screen.PlayScreen;

public class World3dPlayView extends World3d{
	public World3dPlayView(PlayScreen screen){
		super(screen);
	}

	public boolean loadLevelInEditor(String levelName){
		return false;
	}
}
