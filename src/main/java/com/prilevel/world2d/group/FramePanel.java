package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.world2d.COwner;
import com.xs.common.CScreen;

/**
 * Menu frame with the top bar. Subclasses call initUIs and initStates from their constructors.
 */
public abstract class FramePanel extends Group{
	CScreen screen;

	public FramePanel(float x, float y, float width, float height, CScreen screen){
		setBounds(x, y, width, height);
		this.screen = screen;
	}
	public void initUIs(){
	}
	public abstract void initStates();
	public abstract void hide(boolean showNext);
	public abstract void show(COwner owner);
	public abstract void onShop(int id);
	// Subclasses pass the back key and the add-money tap to the screen before calling these.
	public void onBack(){
	}
	public void onAddMoney(){
	}
	public void updateLevelUI(int level){
	}
}
