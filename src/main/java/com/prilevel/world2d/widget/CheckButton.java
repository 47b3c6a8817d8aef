/*
 * Holds a checked flag and draws one of two regions over the bounds. The caller flips the flag
 * with setCheck.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.resource.Resource2d;

/**
 * A two-state button: it shows the check image while checked, else the uncheck image. The
 * owner's listener toggles it.
 */
public class CheckButton extends Actor{
	boolean check;
	TextureRegion checkTex, uncheckTex;

	public static CheckButton generateBtn(int x, float y, String checkName, String uncheckName, int id){
		CheckButton btn = new CheckButton();
		btn.checkTex = Resource2d.getTextureRegion(checkName);
		btn.uncheckTex = Resource2d.getTextureRegion(uncheckName);
		// The bounds come from the uncheck region only, so the check region is stretched to that
		// size.
		btn.setBounds(x, y, btn.uncheckTex.getRegionWidth(), btn.uncheckTex.getRegionHeight());
		return btn;
	}
	public boolean getCheck(){
		return check;
	}
	public void setCheck(boolean check){
		this.check = check;
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		batch.draw(check ? checkTex : uncheckTex, getX(), getY(), getWidth(), getHeight());
	}
}
