package com.prilevel.world2d.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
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
		// Size stays 0x0; getX/getY is the circle centre, and the radii decide the drawn area.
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

	public void setProgress(float start, float end, float time) {
		// With animation the value moves from start to end over time through act; otherwise it
		// jumps to end at once.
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
		// Narrows pg to one quarter of its region for the quarter-sweep draws; u and v2 are put
		// back afterwards because the region may be shared.
		pg.setU((u + u2) * 0.5f);
		pg.setV2((v + v2) * 0.5f);
		float angle = progress * 360;
		// One draw per started quarter, e.g. progress 0.6 gives 216 degrees: two full quarters,
		// then 36 degrees. At 1.0 num is 5 and the fifth draw gets 0 degrees.
		int num = (int) (angle / 90) + 1;
		angle = angle % 90;
		for (int i = 0; i < num; ++i) {
			if (i == num - 1) {
				batch.drawTextureRegionUp(pg, getX(), getY(), r, r, angle, i
						* (-90));
			} else {
				batch.drawTextureRegionUp(pg, getX(), getY(), r, r, 90, i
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
		// Quarters below num are skipped, quarter num gets the remainder and later ones get 0,
		// e.g. 0.3 gives num 1 and 18 degrees.
		int num = (int) (angle / 90);
		angle = angle % 90;
		for (int i = 0; i < 4; ++i) {
			if (i == num) {
				batch.drawTextureRegionDown(pg, getX(), getY(), r, r, angle, i
						* (-90));
			} else if (i > num) {
				batch.drawTextureRegionDown(pg, getX(), getY(), r, r, 0, i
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
		// The backgrounds are drawn first so the progress arc lies on top.
		drawBg(batch);
		if (type == Type.Up) {
			drawPgUp(batch);
		} else if (type == Type.Down) {
			drawPgDown(batch);
		}

		super.draw(batch, parentAlpha);
	}

	public void act(float delta) {
		// Advances only while animating and not paused. On finish it snaps to the end value,
		// stops, and calls listener.end once.
		if ((animation) && (!pause)) {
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

	public void startAnimation() {
		animation = true;
	}

	public void endAnimation() {
		animation = false;
	}
}
