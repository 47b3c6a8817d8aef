package com.prilevel.main;

import static org.junit.Assume.assumeFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.os.Looper;

import device.GpuStandIn;

/**
 * Plays the host's part for tests and the start runner: builds the activity under Robolectric,
 * gives its window the focus, lets the GPU stand-in report an 800x480 surface (create() and
 * resize() run) and draw frames, and runs the main thread's messages after each frame.
 */
public class GameHost {
	// the activity's lifecycle, for tests that pause and resume it
	static ActivityController<ArmySniperActivity> controller;

	/**
	 * libGDX 0.9.9 ships x86 natives only, so the engine cannot start on Arm.
	 */
	public static ArmySniperGame start() {
		assumeFalse("libGDX 0.9.9 has no Arm natives", System.getProperty("os.arch").matches("aarch64|arm.*"));
		// the device's media player knows every sound file: one second long
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(1000, 0);
			}
		});
		controller = Robolectric.buildActivity(ArmySniperActivity.class).setup().windowFocusChanged(true);
		ArmySniperActivity activity = controller.get();
		GpuStandIn.surfaceChanged(800, 480);
		return activity.game;
	}

	/**
	 * Pauses the activity while the device's GL thread runs the game's pause (and its dispose
	 * when the activity is finishing).
	 */
	public static void pause() throws InterruptedException {
		final AtomicBoolean paused = new AtomicBoolean();
		Thread gl = new Thread() {
			public void run() {
				while (!paused.get()) {
					GpuStandIn.drawFrame();
				}
			}
		};
		gl.start();
		controller.pause();
		paused.set(true);
		gl.join();
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) {
			GpuStandIn.drawFrame();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Draws frames until the game shows a screen of the given class, for at most 10 seconds (the
	 * AssetManager loads on a thread of its own), and one frame of that screen.
	 */
	public static <T> T until(ArmySniperGame game, Class<T> screen) throws InterruptedException {
		for (int i = 0; i < 1000 && !screen.isInstance(game.getScreen()); i++) {
			frames(1);
			Thread.sleep(10);
		}
		frames(1);
		return screen.cast(game.getScreen());
	}
}
