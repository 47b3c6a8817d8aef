package com.prilevel.world2d.group;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.LabelWidget;

/**
 * A short message that comes in, stays for its show time and goes away by itself. top_move slides
 * it down from above the top edge.
 */
public class CTipWidget extends Group{
	public enum Type{
		top_move
	}
	LabelWidget label;

	public CTipWidget(){
		setBounds(200, 480, 400, 40);
		setTouchable(Touchable.disabled);
		CImage bg = new CImage(0, 0, 400, 40, Resource2d.getTextureRegion("sp/shadePiece"));
		bg.setStretch(true);
		bg.getColor().a = 0.7f;
		addActor(bg);
		label = new LabelWidget(0, 0, 400, 40, Resource2d.font.getFont(), LabelWidget.DrawStyle.mid);
		addActor(label);
		setVisible(false);
	}

	public void show(Type type, String content, float frameSpanceY, float showTime){
		label.update(content);
		clearActions();
		setY(480);
		toFront();
		setVisible(true);
		addAction(Actions.sequence(Actions.moveTo(200, 480 - getHeight() - frameSpanceY, 0.3f),
				Actions.delay(showTime), Actions.moveTo(200, 480, 0.3f), Actions.hide()));
	}
}
