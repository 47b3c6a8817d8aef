package com.prilevel.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the game the way the device does, frame by frame, for
 * about five seconds, and prints each screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void run() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		System.out.println("game created: " + game.isCreated);
		Object shown = null;
		for (int i = 0; i < 300; i++) {
			GameHost.frames(1);
			if (game.getScreen() != shown) {
				shown = game.getScreen();
				System.out.println("screen shown: " + shown.getClass().getSimpleName());
			}
			Thread.sleep(16);
		}
	}
}
