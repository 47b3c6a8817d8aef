package com.prilevel.main;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;

/**
 * The start command (see README): runs the game the way the device does, frame by frame, for
 * about ten seconds, and prints each screen it shows. A question the game asks in a dialog is
 * printed and answered with OK, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void run() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		System.out.println("game created: " + game.isCreated);
		Object shown = null;
		for (int i = 0; i < 600; i++) {
			GameHost.frames(1);
			if (game.getScreen() != shown) {
				shown = game.getScreen();
				System.out.println("screen shown: " + shown.getClass().getSimpleName());
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				System.out.println("dialog asks: " + shadowOf(dialog).getTitle());
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
			Thread.sleep(16);
		}
		System.out.println("role: " + (game.army == null ? "none" : game.army.getBaseDataStr()));
	}
}
