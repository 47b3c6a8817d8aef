/*
 * A button that also draws a text label at a fixed offset from its corner, with factory methods
 * that build the button style from named texture regions and extend the hit area by 10 units on
 * each side. setLabel must be called before the first draw, because draw uses the font it stores.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prilevel.resource.Resource2d;

public class LabelButton extends ExtendHitButton {
	BitmapFont font;
	String label = "";
	float x_label, y_label;

	public LabelButton(Button.ButtonStyle style) {
		super(style);
	}

	public LabelButton(Button.ButtonStyle style, float extend_left,
			float extend_right, float extend_bottm, float extend_top,
			HitStyle hitStyle) {
		super(style, extend_left, extend_right, extend_bottm, extend_top,
				hitStyle);
	}

	public LabelButton(Button.ButtonStyle style, HitStyle hitStyle) {
		super(style, 10, 10, 10, 10, hitStyle);
	}

	public void setLabel(String label, BitmapFont font, float x, float y) {
		this.label = label;
		this.font = font;
		this.x_label = x;
		this.y_label = y;
	}

	public void UpdateLabel(String str) {
		label = str;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		float scaleX = font.getScaleX();
		float scaleY = font.getScaleY();
		font.setScale(scaleX, scaleY);
		// The offset is added to the button position, so the text moves with the button.
		font.draw(batch, label, getX() + x_label, getY() + y_label);
	}

	public static LabelButton generateBtn(float x, float y, String texName,
			HitStyle style) {
		return generateBtn(x, y, texName, texName, style);
	}

	public static LabelButton generateBtn(float x, float y, String texName_Up,
			String texName_Down, HitStyle style) {
		TextureRegionDrawable up = new TextureRegionDrawable(
				Resource2d.getTextureRegion(texName_Up));
		TextureRegionDrawable down = new TextureRegionDrawable(
				Resource2d.getTextureRegion(texName_Down));
		// The up image is also used as the checked image, and the one-name overload makes the
		// pressed and released states look the same.
		Button.ButtonStyle bs = new Button.ButtonStyle(up, down, up);
		LabelButton btn = new LabelButton(bs, 10, 10, 10, 10, style);
		btn.setX(x);
		btn.setY(y);
		return btn;
	}
}
