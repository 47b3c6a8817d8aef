/*
 * Plain JUnit checks of two world3d helpers, run without Robolectric. ShotManager hands a freed
 * Shot back out, reset for its new flight. An Action3d stops updating once its duration is used
 * up.
 */
package com.prilevel.world3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.math.Vector3;
import com.prilevel.resource.Resource3d;
import com.prilevel.util.CollisionRecord;
import com.prilevel.world3d.action.Action3d;

public class PoolAndActionTest {
	@Test
	public void aFreedShotIsReusedWithoutItsLastFlight() {
		Resource3d.shotModel = new Model();
		ShotManager manager = new ShotManager();
		Shot shot = manager.getShot(new Vector3(), new Vector3(0, 0, -1));
		shot.record = new CollisionRecord(null, new Vector3(), 5);
		shot.distance = 5;
		// Flying and recording a hit dirty the shot, so the asserts after the second getShot show
		// that it was reset.
		shot.fly(3);
		manager.free(shot);
		Shot again = manager.getShot(new Vector3(1, 2, 3), new Vector3(1, 0, 0));
		assertSame(shot, again);
		assertNull(again.record);
		assertEquals(0, again.travelled, 0);
		assertEquals(new Vector3(1, 2, 3), again.position);
	}

	@Test
	public void anActionEndsAfterItsDurationAndLeavesTheInstance() {
		final float[] done = {0, 0};
		Action3d action = new Action3d(0.5f) {
			@Override
			public void update(float delta) {
				done[0] += delta;
				done[1]++;
			}
		};
		SPModelInstance instance = new SPModelInstance(new Model());
		instance.addAction3d(action);
		// Three steps of 0.3 s against a 0.5 s action: update runs twice, the second time with
		// only 0.2 s, and the third step calls nothing.
		instance.act(0.3f);
		instance.act(0.3f);
		instance.act(0.3f);
		assertEquals(0.5f, done[0], 1e-6f);
		assertEquals(2, done[1], 0);
	}
}
