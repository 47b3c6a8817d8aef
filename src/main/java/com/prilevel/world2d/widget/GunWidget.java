/*
 * Looks up the region for a gun id and draws it at its natural size in the middle of the bounds.
 * Nothing is drawn until setGun finds a region.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.resource.Resource2d;

/**
 * The picture of one gun ("gun/<id>"), centred in its bounds.
 */
public class GunWidget extends Actor{
	TextureRegion region;

	public GunWidget(float x, float y, float w, float h){
		setBounds(x, y, w, h);
	}

	public void setGun(int gunId){
		region = Resource2d.getTextureRegion("gun/" + gunId);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (region != null) {
			// Example: bounds 200 wide and a region 120 wide draw from x+40, and a region wider
			// than the bounds overflows both sides equally.
			batch.draw(region, getX() + (getWidth() - region.getRegionWidth()) / 2,
					getY() + (getHeight() - region.getRegionHeight()) / 2);
		}
	}
}
