/*
 * A text label that draws its string in one of several layout styles and measures its height for
 * the same styles. Text arrives through the update overloads. For auotSpan and wrap_mid it is also
 * split at spaces into strs, which is passed to the DrawStringUtil calls instead of the string,
 * while the other styles use the single str. Each measurement and each draw sets the font to this
 * label's scale and then restores the font's earlier scale.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.util.DrawStringUtil;
import com.xs.common.CLabel;

public class LabelWidget extends CLabel {
	public enum DrawStyle {
		left, mid, auotSpan, right, wrap, wrap_mid, wrap_center, wrap_center_all
	};

	float scale = 1f;
	float spanY = 10f;
	public String[] strs;
	boolean draw = true;
	DrawStyle style;
	BitmapFont font;
	Color oldColor = new Color();

	public LabelWidget(float x, float y, float w, float h, float scale,
			BitmapFont font, DrawStyle style) {
		super(x, y, w, h);
		this.style = style;
		this.font = font;
		this.scale = scale;
	}

	public LabelWidget(float x, float y, float w, float h, BitmapFont font,
			DrawStyle style) {
		super(x, y, w, h);
		this.style = style;
		this.font = font;
	}

	public DrawStyle getStyle() {
		return style;
	}

	public void setFontScale(float scale) {
		this.scale = scale;
	}

	@Override
	public void initUIs() {

	}

	@Override
	public void initStates() {

	}

	@Override
	public void update(String str) {
		super.update(str);
		// A null or empty string turns drawing off. Only a non-empty string turns it back on; the
		// number overloads leave the flag as it is.
		if ((null == str) || (str.equals(""))) {
			draw = false;
		} else {
			if ((style == DrawStyle.auotSpan)
					|| (style == DrawStyle.wrap_mid)) {
				strs = str.split(" ");
			}
			draw = true;
		}

	}

	@Override
	public void update(float value) {
		if ((style == DrawStyle.auotSpan)
				|| (style == DrawStyle.wrap_mid)) {
			// The number becomes text by concatenation, so 2.5f becomes "2.5". For these two
			// styles only strs changes, and str keeps its earlier text.
			strs = ("" + value).split(" ");
		} else {
			super.update(value);
		}

	}

	@Override
	public void update(int value) {
		if ((style == DrawStyle.auotSpan)
				|| (style == DrawStyle.wrap_mid)) {
			strs = ("" + value).split(" ");
		} else {
			super.update(value);
		}

	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Returning null makes the label ignore touches, so input passes to the actors beneath it.
		return null;
	}

	public float getCellHeight() {
		if ((str == null)) {
			return 0;
		}
		float oldScale = font.getScaleX();
		font.setScale(scale);
		// Measures a fixed sample with letters that drop below the baseline, so the result depends
		// only on whether any text is set, not on the text itself.
		float h = font.getBounds("acpj").height;
		font.setScale(oldScale);
		
		return h;
	}

	public float getFontWidth() {
		if ((str == null)) {
			return 0;
		}
		float oldScaleX = font.getScaleX();
		float oldScaleY = font.getScaleY();
		font.setScale(scale);
		float f = font.getBounds(str).width;
		font.setScale(oldScaleX, oldScaleY);
		return f;
	}

	public void setSpanY(float spanY) {
		this.spanY = spanY;
	}

	public float caculateHeight(float contentW) {
		if ((str == null)) {
			return 0;
		}
		float oldScaleX = font.getScaleX();
		float oldScaleY = font.getScaleY();
		font.setScale(scale);
		float height = 0;
		switch (style) {
		case left:
			height = font.getBounds(str).height;
			break;
		case mid:
			height = font.getBounds(str).height;
			break;
		case auotSpan:
			height = DrawStringUtil.getHeight_autoSpan_ex(font, contentW,
					spanY, strs);
			break;
		case right:
			height = font.getBounds(str).height;
			break;
		case wrap:
			height = font.getWrappedBounds(str, contentW).height;
			break;
		case wrap_mid:
			height = DrawStringUtil.getHeight_autoSpan_ex(font, contentW,
					spanY, strs);
			break;
		case wrap_center:
			height = font.getWrappedBounds(str, contentW).height;
			break;
		case wrap_center_all:
			height = font.getWrappedBounds(str, contentW).height;
			break;
		default:
			break;
		}
		font.setScale(oldScaleX, oldScaleY);
		return height;
	}

	public boolean isAlignmentCenter() {
		return (DrawStyle.wrap_mid == style)
				|| (DrawStyle.wrap_center == style)
				|| (DrawStyle.mid == style)
				|| (DrawStyle.wrap_center_all == style);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		if (draw) {

			float oldScale = font.getScaleX();
			font.setScale(scale);
			float oldApha = getColor().a;
			// Alpha is replaced by parentAlpha rather than multiplied, and it is restored after
			// drawing, together with the font colour and scale.
			getColor().a = parentAlpha;
			oldColor.set(font.getColor());
			font.setColor(getColor());

			switch (style) {
			case left:
				DrawStringUtil.drawLeft(font, batch, getX(), getY(), str);
				break;
			case mid:
				DrawStringUtil.drawString_mid(font, batch, getX(), getY(),
						getWidth(), getHeight(), str);
				break;
			case auotSpan:
				DrawStringUtil.drawWrapped_autoSpan_ex(font, batch, getX(),
						getY(), getWidth(), spanY, strs);
				break;
			case right:
				BitmapFont.TextBounds tb = font.getBounds(str);
				float x = getX() + getWidth() - tb.width;
				// BitmapFont takes y as the top of the text, so adding the text height puts the
				// bottom of the text on the label's y, and x aligns the text to the right edge.
				float y = getY() + tb.height;
				font.draw(batch, str, x, y);
				break;

			case wrap:
				y = getY() + font.getWrappedBounds(str, getWidth()).height;
				font.drawWrapped(batch, str, getX(), y, getWidth());
				break;
			case wrap_mid:
				DrawStringUtil.drawWrap_mid(font, batch, getX(), getY(),
						getWidth(), spanY, strs);
				break;
			case wrap_center:
				font.drawWrapped(batch, str, getX(), getY(), getWidth(),
						BitmapFont.HAlignment.CENTER);
				break;
			case wrap_center_all:
				// Centres the wrapped block vertically: for a 100-high label with 40-high text at
				// scale 1, y is getY() minus 30.
				y = getY() - (getHeight() - caculateHeight(getWidth()))* 0.5f
						* getScaleY();
				font.drawWrapped(batch, str, getX(), y, getWidth(),
						BitmapFont.HAlignment.CENTER);
				break;
			default:
				break;
			}
			getColor().a = oldApha;
			font.setColor(oldColor);
			font.setScale(oldScale);

		}
		super.draw(batch, parentAlpha);
	}
}
