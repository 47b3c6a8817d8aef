/*
 * Draws a circular progress ring centred on the actor position: an optional disc of radius r_bg,
 * an optional track of radius r, and a fill built from up to four rotated quarters of the pg
 * texture. Type Up fills clockwise from 12 o'clock up to the progress angle, and Type Down draws
 * only the part not yet reached. setProgress either jumps to the new value or animates it through
 * progressAction. act advances that animation while not paused and calls the listener once when it
 * ends.
 */
package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.prilevel.world3d.action.ValueAction;
import com.xs.common.CWidget;

public class CircularProgress extends CWidget {
	public enum Type {
		Up, Down
	};

	Type type;
	float r_bg;
	float r;
	TextureRegion bg;
	TextureRegion pg_bg;
	TextureRegion pg;
	float progress;
	ProgressListenser listener;
	boolean pause = false;
	float nextProgress = 1.0f;
	ValueAction progressAction = new ValueAction(0.2f, Interpolation.linear);
	boolean changeByAnimation = true;
	boolean animation = false;

	public CircularProgress(float x, float y, float r_bg, float r,
			TextureRegion bg, TextureRegion pg_bg, TextureRegion pg, Type type) {
		super(x, y, 0f, 0f);
		this.type = type;
		this.r_bg = r_bg;
		this.r = r;
		this.bg = bg;
		this.pg_bg = pg_bg;
		this.pg = pg;
	}

	public void onPause() {
		pause = true;
	}

	public void onResume() {
		pause = false;
	}

	@Override
	public void initUIs() {

	}

	@Override
	public void initStates() {

	}

	public void init() {
		pause = false;

	}

	/**
	 * When animating, progress moves from start to end over time seconds in act; otherwise it is
	 * set to end at once, and the listener is not called.
	 */
	public void setProgress(float start, float end, float time) {
		nextProgress = end;
		if (changeByAnimation) {
			progressAction.restart();
			progressAction.set(start, end);
			progressAction.setDuration(time);
			startAnimation();
		} else {
			progress = end;
		}
	}

	public void setListener(ProgressListenser listener) {
		this.listener = listener;
	}

	public void drawPgUp(SpriteBatch batch) {
		float u = pg.getU();
		float v = pg.getV();
		float u2 = pg.getU2();
		float v2 = pg.getV2();
		// Narrows pg to the upper-right quarter of its texture, with U from the midpoint to U2 and
		// V from V to the midpoint, then puts U and V2 back afterwards so the next frame starts
		// from the full region.
		pg.setU((u + u2) * 0.5f);
		pg.setV2((v + v2) * 0.5f);
		float angle = progress * 360;
		// Example: progress 0.6 gives 216 degrees, num 3 and a remainder of 36, so the quarters at
		// 0 and -90 degrees are full and the quarter at -180 draws 36 degrees.
		int num = (int) (angle / 90) + 1;
		angle = angle % 90;
		for (int i = 0; i < num; ++i) {
			if (i == num - 1) {
				drawTextureRegionUp(batch, pg, getX(), getY(), r, r, angle, i
						* (-90));
			} else {
				drawTextureRegionUp(batch, pg, getX(), getY(), r, r, 90, i
						* (-90));
			}
		}
		pg.setU(u);
		pg.setV2(v2);
	}

	public void drawPgDown(SpriteBatch batch) {
		float u = pg.getU();
		float v = pg.getV();
		float u2 = pg.getU2();
		float v2 = pg.getV2();
		pg.setU((u + u2) * 0.5f);
		pg.setV2((v + v2) * 0.5f);
		float angle = progress * 360;
		// Skips the quarters already filled: for progress 0.6, num is 2, so quarter 2 draws from
		// 36 to 90 degrees and quarter 3 is drawn whole with angle 0.
		int num = (int) (angle / 90);
		angle = angle % 90;
		for (int i = 0; i < 4; ++i) {
			if (i == num) {
				drawTextureRegionDown(batch, pg, getX(), getY(), r, r, angle, i
						* (-90));
			} else if (i > num) {
				drawTextureRegionDown(batch, pg, getX(), getY(), r, r, 0, i
						* (-90));
			}
		}
		pg.setU(u);
		pg.setV2(v2);
	}

	public void drawBg(SpriteBatch batch) {
		if (bg != null) {
			batch.draw(bg, getX() - r_bg, getY() - r_bg, 2 * r_bg, 2 * r_bg);
		}

		if (pg_bg != null) {
			batch.draw(pg_bg, getX() - r, getY() - r, 2 * r, 2 * r);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		drawBg(batch);
		if (type == Type.Up) {
			drawPgUp(batch);
		} else if (type == Type.Down) {
			drawPgDown(batch);
		}

		super.draw(batch, parentAlpha);
	}

	public void act(float delta) {
		if ((animation) && (!pause)) {
			// A true return is treated as the end: progress snaps to the end value, the flag
			// clears and the listener is told once.
			if (!progressAction.act(delta)) {
				progress = progressAction.getVaule();
			} else {
				progress = progressAction.getEnd();
				animation = false;
				if (listener != null) {
					listener.end();
				}
			}
		}
		super.act(delta);
	}

	final float[] vertices = new float[20];

	/**
	 * Draws the part of the quarter from 12 o'clock clockwise over angle degrees (0..90), centred
	 * at (x, y) and turned by rotation degrees. The region is the quarter right of and above the
	 * centre.
	 */
	void drawTextureRegionUp(SpriteBatch batch, TextureRegion region, float x, float y, float w, float h, float angle, int rotation) {
		// Up to 45 degrees, the cut line meets the top edge at x = tan(angle) and gives a
		// triangle; beyond that, it meets the right edge at y = cot(angle) and gives a quad. At 30
		// degrees px is about 0.577, and at 60 degrees py is about 0.577.
		float px = angle <= 45 ? MathUtils.sinDeg(angle) / MathUtils.cosDeg(angle) : 1;
		float py = angle <= 45 ? 1 : MathUtils.cosDeg(angle) / MathUtils.sinDeg(angle);
		drawQuarterPart(batch, region, x, y, w, h, rotation, 0, 1, angle <= 45 ? px : 1, 1, px, py);
	}

	/**
	 * Draws the rest of the quarter that drawTextureRegionUp leaves, from angle to 90 degrees.
	 */
	void drawTextureRegionDown(SpriteBatch batch, TextureRegion region, float x, float y, float w, float h, float angle, int rotation) {
		float px = angle <= 45 ? MathUtils.sinDeg(angle) / MathUtils.cosDeg(angle) : 1;
		float py = angle <= 45 ? 1 : MathUtils.cosDeg(angle) / MathUtils.sinDeg(angle);
		drawQuarterPart(batch, region, x, y, w, h, rotation, px, py, 1, angle <= 45 ? 1 : 0, 1, 0);
	}

	// One quad: the centre and three points of the quarter square, in units of w and h.
	private void drawQuarterPart(SpriteBatch batch, TextureRegion region, float x, float y, float w, float h, int rotation, float... points) {
		float color = batch.getColor().toFloatBits();
		float cos = MathUtils.cosDeg(rotation);
		float sin = MathUtils.sinDeg(rotation);
		for (int i = 0; i < 4; i++) {
			float px = i == 0 ? 0 : points[i * 2 - 2];
			float py = i == 0 ? 0 : points[i * 2 - 1];
			// Each unit-square point is scaled by w and h and rotated about (x, y); u and v map
			// the same point into the region, with py 0 at V2 and py 1 at V.
			vertices[i * 5] = x + px * w * cos - py * h * sin;
			vertices[i * 5 + 1] = y + px * w * sin + py * h * cos;
			vertices[i * 5 + 2] = color;
			vertices[i * 5 + 3] = region.getU() + px * (region.getU2() - region.getU());
			vertices[i * 5 + 4] = region.getV2() + py * (region.getV() - region.getV2());
		}
		batch.draw(region.getTexture(), vertices, 0, 20);
	}

	public void startAnimation() {
		animation = true;
	}

	public void endAnimation() {
		animation = false;
	}
}
