package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.resource.Resource2d;
import com.prilevel.screen.PlayScreen;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.LabelWidget;

/**
 * The tutorial of the first mission: open the lens, hold the breath, close the lens, use a
 * medical kit, in this order. Each step shows its tip and an arrow at its button; a trigger
 * advances only its own step and says so.
 */
public class TutorialPanel extends Group{
	static final int step_openLen = 0, step_breathHold = 1, step_closeLen = 2, step_medical = 3, step_over = 4;
	static final String[] tips = {"Tap the scope button to aim through the lens",
		"Hold your breath to steady the aim", "Close the lens to take cover", "Use a medical kit to heal"};
	static final int[][] arrowXY = {{64, 130}, {143, 80}, {64, 130}, {90, 150}};
	int step = step_over;
	LabelWidget tip;
	CImage arrow;

	public TutorialPanel(){
		setBounds(0, 0, 800, 480);
		setTouchable(Touchable.disabled);
		CImage bg = new CImage(100, 340, 600, 40, Resource2d.getTextureRegion("main/tutorial_bg"));
		bg.setStretch(true);
		addActor(bg);
		tip = new LabelWidget(100, 340, 600, 40, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		addActor(tip);
		arrow = new CImage(0, 0, Resource2d.getTextureRegion("main/tutorial_arrow"));
		addActor(arrow);
		setVisible(false);
	}

	// from the first step when isTutorial, else hidden
	public void start(boolean isTutorial){
		step = isTutorial ? step_openLen : step_over;
		updateStep();
	}

	boolean next(int stepId){
		if (step != stepId) {
			return false;
		}
		step++;
		updateStep();
		return true;
	}

	void updateStep(){
		setVisible(step != step_over);
		if (step != step_over) {
			tip.update(tips[step]);
			arrow.setPosition(arrowXY[step][0], arrowXY[step][1]);
		}
	}

	// true when the step was the tutorial's
	public boolean triggerNext_playTutorial_breathHold(){
		return next(step_breathHold);
	}

	public boolean triggerNext_playTutorial_medical(){
		return next(step_medical);
	}

	public void triggerNext_playTutorial_openLen(PlayScreen screen){
		next(step_openLen);
	}

	public void triggerNext_playTutorial_closeLen(){
		next(step_closeLen);
	}
}
