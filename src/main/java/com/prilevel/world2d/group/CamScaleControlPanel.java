package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.math.MathUtils;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.widget.CImage;

/**
 * The zoom slider beside the scope: dragging its knob up zooms in, down zooms out, by
 * zoomPerUnit degrees of view per unit moved.
 */
public class CamScaleControlPanel extends Group{
	static final float zoomPerUnit = 0.12f;
	PlayPanel playPanel;
	CImage knob;
	float lastY;

	public CamScaleControlPanel(int x, int y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
		this.playPanel = playPanel;
		CImage bg = new CImage(0, 0, w, h, Resource2d.getTextureRegion("main/scale_bg"));
		bg.setStretch(true);
		addActor(bg);
		knob = new CImage(0, 0, w, w, Resource2d.getTextureRegion("main/scale_knob"));
		knob.setStretch(true);
		addActor(knob);
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// the slider's touches never turn the 3D view
				event.stop();
				lastY = y;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				moveKnob(y - lastY);
				lastY = y;
			}
		});
	}

	void moveKnob(float dy){
		float oldY = knob.getY();
		knob.setY(MathUtils.clamp(oldY + dy, 0, getHeight() - knob.getHeight()));
		playPanel.adjust_camScale((knob.getY() - oldY) * zoomPerUnit);
	}

	public void hide(boolean anim){
		setVisible(false);
	}
	public void show(){
		setVisible(true);
	}
	// the knob goes back to the bottom, the gun's own zoom
	public void init(){
		knob.setY(0);
	}
}
