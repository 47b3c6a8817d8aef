package com.prilevel.world2d.group;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.resource.Resource2d;

/**
 * The HUD's bottom bar behind the buttons, across the screen at its image's height. Touches pass
 * through it.
 */
public class PlayBgImage extends Actor{
	TextureRegion tex;

	public PlayBgImage(){
		tex = Resource2d.getTextureRegion("main/play_bg");
		setBounds(0, 0, 800, tex.getRegionHeight());
		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		batch.draw(tex, getX(), getY(), getWidth(), getHeight());
	}
}
