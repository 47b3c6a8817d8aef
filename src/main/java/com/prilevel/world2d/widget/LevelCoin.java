package com.prilevel.world2d.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

public class LevelCoin extends Group{
	public LevelCoin(int x, int y, int w, int h){
		setBounds(x, y, w, h);
	}
}
