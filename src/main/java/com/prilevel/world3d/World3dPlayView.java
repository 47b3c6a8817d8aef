package com.prilevel.world3d;

import com.prilevel.level.Level;
import com.prilevel.screen.PlayScreen;

public class World3dPlayView extends World3d{
	public World3dPlayView(PlayScreen screen){
		super(screen);
	}

	/**
	 * Plays a mission the editor saved: no time limit, won when all its enemies are dead.
	 */
	public boolean loadLevelInEditor(String levelName){
		Level level=new Level();
		if(!level.readLocal(levelName)){
			return false;
		}
		for(int i=0;i<level.instances.size();i++){
			if(level.instances.get(i)[0].equals("enemy")){
				level.killTarget++;
			}
		}
		game.level=level;
		load(level);
		return true;
	}
}
