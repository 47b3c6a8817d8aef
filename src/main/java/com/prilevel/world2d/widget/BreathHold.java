/*
 * A bar that shrinks with the time left while the breath is held. act() counts leftTime down only
 * while holding and not paused. At zero it calls init() and then reports the end to the play panel
 * with the tutorial flag from setHoldTime. show() does not reset leftTime, so setHoldTime must
 * come before each hold.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.group.PlayPanel;

/**
 * The bar of the held breath: it empties over the hold time, then hides and tells the play panel
 * the breath is let go.
 */
public class BreathHold extends Actor{
	PlayPanel playPanel;
	TextureRegion bg, bar;
	float holdTime, leftTime;
	boolean isTutorial, holding, pause;

	public BreathHold(int x, int y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
		this.playPanel = playPanel;
		bg = Resource2d.getTextureRegion("main/breath_bg");
		bar = Resource2d.getTextureRegion("main/breath");
		setTouchable(Touchable.disabled);
		init();
	}
	public void setHoldTime(float time, boolean isTutorial){
		holdTime = time;
		leftTime = time;
		this.isTutorial = isTutorial;
	}
	public void show(){
		holding = true;
		setVisible(true);
	}
	public void onPause(){
		pause = true;
	}
	public void onResoume(){
		pause = false;
	}
	public void init(){
		holding = false;
		pause = false;
		setVisible(false);
	}
	@Override
	public void act(float delta){
		super.act(delta);
		if (holding && !pause) {
			leftTime -= delta;
			if (leftTime <= 0) {
				// init() stops the countdown first, so the end is reported only once per hold.
				init();
				playPanel.onBreathHoldEnd(isTutorial);
			}
		}
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		batch.draw(bg, getX(), getY(), getWidth(), getHeight());
		// The bar's width scales by leftTime/holdTime: with holdTime 4 and 1 second left, the bar
		// covers a quarter of the width.
		batch.draw(bar, getX(), getY(), getWidth() * leftTime / holdTime, getHeight());
	}
}
