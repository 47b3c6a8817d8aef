package com.prilevel.main;

import static org.junit.Assume.assumeFalse;

import org.robolectric.Robolectric;

import device.GpuStandIn;

/**
 * Plays the host's part for tests and the start runner: builds the activity under Robolectric,
 * lets the GPU stand-in report an 800x480 surface (create() and resize() run) and draw frames.
 */
public class GameHost {
	/**
	 * libGDX 0.9.9 ships x86 natives only, so the engine cannot start on Arm.
	 */
	public static ArmySniperGame start() {
		assumeFalse("libGDX 0.9.9 has no Arm natives", System.getProperty("os.arch").matches("aarch64|arm.*"));
		ArmySniperActivity activity = Robolectric.buildActivity(ArmySniperActivity.class).setup().get();
		GpuStandIn.surfaceChanged(800, 480);
		return activity.game;
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			GpuStandIn.drawFrame();
		}
	}
}
