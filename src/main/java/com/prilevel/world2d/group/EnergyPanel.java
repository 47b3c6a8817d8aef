package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.world2d.Energy;

public class EnergyPanel extends Group{
	public EnergyPanel(int x, int y, int w, int h, Energy energy){
		setBounds(x, y, w, h);
	}
	public void SetScaleS(float scale){
	}
	public void SetFontScale(float scale){
	}
}
