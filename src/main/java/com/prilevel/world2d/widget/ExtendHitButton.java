/*
 * A scene2d Button with transform on. hit() widens the accepted touch rectangle by four margins,
 * and draw() resets the scale on every frame from the pressed state, hitStyle and the flip signs,
 * around a centred origin. generateBtn builds one from a single region with 10-unit margins.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
	boolean respond = true, zoomOnPress = true;
	float extend_left, extend_right, extend_bottm, extend_top;
	HitStyle hitStyle = HitStyle.zoomOriginal;
	float flipX = 1, flipY = 1;

	public ExtendHitButton(Button.ButtonStyle style){
		super(style);
		setTransform(true);
		// The origin is centred on the size the style gave at construction, so zooms and flips
		// scale about the middle.
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
	public ExtendHitButton(Button.ButtonStyle style, float extend_left,
			float extend_right, float extend_bottm, float extend_top,
			HitStyle hitStyle){
		this(style);
		this.extend_left = extend_left;
		this.extend_right = extend_right;
		this.extend_bottm = extend_bottm;
		this.extend_top = extend_top;
		this.hitStyle = hitStyle;
	}
	// float x, y: LabelButton.generateBtn(float, float, String, HitStyle) must hide this one.
	public static ExtendHitButton generateBtn(float x, float y, String name, HitStyle style){
		TextureRegion tex = Resource2d.getTextureRegion(name);
		// A missing region leaves every style drawable null.
		TextureRegionDrawable d = tex == null ? null : new TextureRegionDrawable(tex);
		// The same drawable serves for up, down and checked, so a press changes only the scale.
		ExtendHitButton btn = new ExtendHitButton(new Button.ButtonStyle(d, d, d), 10, 10, 10, 10, style);
		btn.setPosition(x, y);
		return btn;
	}
	public void setCanRespondClicked(boolean respond){
		this.respond = respond;
		setTouchable(respond ? Touchable.enabled : Touchable.disabled);
	}
	// whether a press shows its hit style (the play screen's scope button does not zoom)
	public void setRespond(boolean respond){
		zoomOnPress = respond;
	}
	public void setFlip(boolean x, boolean y){
		flipX = x ? -1 : 1;
		flipY = y ? -1 : 1;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable){
		// A query with touchable false still finds the button even when respond is off.
		if (touchable && !respond) {
			return null;
		}
		// Local coordinates: with width 60 and margins of 10, x from -10 up to but not including
		// 70 is accepted.
		if (x >= -extend_left && x < getWidth() + extend_right && y >= -extend_bottm && y < getHeight() + extend_top) {
			return this;
		}
		return null;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		float zoom = 1;
		if (isPressed() && zoomOnPress) {
			// When pressed with zoomOnPress on, zoomSmall gives 0.9, so a 60-wide button draws 54
			// wide about its centre.
			zoom = hitStyle == HitStyle.zoomBig ? 1.1f : hitStyle == HitStyle.zoomSmall ? 0.9f : 1;
		}
		// This is set on every draw, so releasing the button restores scale 1 while a flip keeps
		// its -1 sign.
		setScale(zoom * flipX, zoom * flipY);
		super.draw(batch, parentAlpha);
	}
}
