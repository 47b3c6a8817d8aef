package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.resource.Resource2d;
import com.prilevel.world2d.group.PlayPanel;

/**
 * The scope overlay of the equipped gun (main/gunlen<gunId>), over the whole view while the lens
 * is open. Touches pass through it to the play panel.
 */
public class GunLen extends Actor{
	TextureRegion tex;

	public GunLen(int x, int y, int w, int h, PlayPanel playPanel){
		setBounds(x, y, w, h);
		setTouchable(Touchable.disabled);
		setVisible(false);
	}
	public void show(){
		setVisible(true);
	}
	public void hide(){
		setVisible(false);
	}
	public void update(int gunId){
		tex = Resource2d.getTextureRegion("main/gunlen" + gunId);
	}
	@Override
	public void draw(SpriteBatch batch, float parentAlpha){
		batch.draw(tex, getX(), getY(), getWidth(), getHeight());
	}
}
