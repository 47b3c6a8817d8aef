package com.prilevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

public class RenderOBBTest {
	/** A box 2 wide, 4 high, 8 deep at (0,0,-20), turned 90 degrees about y: 8 wide along x. */
	static RenderOBB box() {
		RenderOBB obb = new RenderOBB();
		obb.init(Math3d.generateMatrix4(new Vector3(0, 0, -20), new Vector3(0, 90, 0), new Vector3(1, 2, 4)));
		obb.update();
		return obb;
	}

	@Test
	public void rayHitsTheTurnedScaledBoxAtItsNearFace() {
		RenderOBB obb = box();
		Vector3 hit = new Vector3();
		assertTrue(obb.intersectRay(new Ray(new Vector3(3.5f, 0, 0), new Vector3(0, 0, -1)), hit));
		assertEquals(-19, hit.z, 1e-3f);
		assertEquals(-20, obb.c.z, 1e-3f);
		// x 5 is outside the turned box (half width 4 along x), though inside its depth of 4.
		assertFalse(obb.intersectRay(new Ray(new Vector3(5, 0, 0), new Vector3(0, 0, -1)), hit));
		// A box behind the ray's origin is not hit.
		assertFalse(obb.intersectRay(new Ray(new Vector3(0, 0, -30), new Vector3(0, 0, -1)), hit));
	}

	@Test
	public void segmentHitsOnlyWhenItReachesTheBox() {
		RenderOBB obb = box();
		Vector3 hit = new Vector3();
		assertTrue(obb.intersectLineSegement(new Vector3(0, 0, -10), new Vector3(0, 0, -25), hit));
		assertEquals(-19, hit.z, 1e-3f);
		assertFalse(obb.intersectLineSegement(new Vector3(0, 0, -10), new Vector3(0, 0, -18.5f), hit));
	}
}
