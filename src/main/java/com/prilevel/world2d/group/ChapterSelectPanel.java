package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.xs.common.CScreen;

public class ChapterSelectPanel extends Group{
	public ChapterSelectPanel(int x, int y, int w, int h, CScreen screen, ScenePanel scenePanel){
		setBounds(x, y, w, h);
	}
	public void initLocate(){
	}
	public void updateUI(){
	}
	public void onBackward(){
	}
	public void onForward(){
	}
	public void unLockNextLv(){
	}
}
