package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prilevel.resource.Resource2d;

/**
 * Button whose touch area may reach beyond its image; hitStyle says how it zooms when pressed.
 */
public class ExtendHitButton extends Button{
	public enum HitStyle{
		zoomBig, zoomSmall, zoomOriginal
	}
	boolean respond = true;

	public ExtendHitButton(Button.ButtonStyle style){
		super(style);
	}
	public ExtendHitButton(Button.ButtonStyle style, float extend_left,
			float extend_right, float extend_bottm, float extend_top,
			HitStyle hitStyle){
		super(style);
	}
	// float x, y: LabelButton.generateBtn(float, float, String, HitStyle) must hide this one.
	public static ExtendHitButton generateBtn(float x, float y, String name, HitStyle style){
		TextureRegion tex = Resource2d.getTextureRegion(name);
		TextureRegionDrawable d = tex == null ? null : new TextureRegionDrawable(tex);
		ExtendHitButton btn = new ExtendHitButton(new Button.ButtonStyle(d, d, d), 10, 10, 10, 10, style);
		btn.setPosition(x, y);
		return btn;
	}
	public void setCanRespondClicked(boolean respond){
		setRespond(respond);
	}
	public void setRespond(boolean respond){
		this.respond = respond;
		setTouchable(respond ? Touchable.enabled : Touchable.disabled);
	}
	public void setFlip(boolean x, boolean y){
		setTransform(true);
		setOrigin(getWidth() / 2, getHeight() / 2);
		setScale(x ? -1 : 1, y ? -1 : 1);
	}
}
