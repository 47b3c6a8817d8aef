package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.ExtendHitButton;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world3d.GameRunningData;

/**
 * Base of the win and loss panels shown at the end of a game.
 */
public abstract class GameResultPanel extends Group{
	PlayScreen screen;
	Army army;
	GameRunningData gameRunningData;
	boolean showing;
	boolean isVictory;
	float sX, sY;
	CImage title;
	LabelWidget holdTimeLabel, maxHoldTimeLabel;
	Actor faildDsp;
	ExtendHitButton nextBtn, exitBtn;

	public GameResultPanel(float x, float y, float width, float height, PlayScreen screen){
		setBounds(x, y, width, height);
		this.screen = screen;
	}
	public abstract void initTitle();
	public abstract void setResultLabel();
	public void show(GameRunningData gameRunningData, Army army){
		this.gameRunningData = gameRunningData;
		this.army = army;
		setVisible(true);
	}
	public void show(){
		setVisible(true);
	}
	public void initLabelValue(){
	}
	public void updateUI_animaiton(){
	}
	public void setRetryBtnVisible(boolean retry, boolean isEndless, boolean next){
	}
	public void showBuyArmour(){
	}
	public void showBuyGun(){
	}
}
