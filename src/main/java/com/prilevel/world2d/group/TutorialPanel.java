package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.prilevel.screen.PlayScreen;

public class TutorialPanel extends Group{

	public TutorialPanel(){
	}

	// true when the step was the tutorial's
	public boolean triggerNext_playTutorial_breathHold(){
		return false;
	}

	public boolean triggerNext_playTutorial_medical(){
		return false;
	}

	public void triggerNext_playTutorial_openLen(PlayScreen screen){
	}

	public void triggerNext_playTutorial_closeLen(){
	}
}
