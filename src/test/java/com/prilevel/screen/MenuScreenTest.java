/*
 * Drives MenuScreen on a game started through GameHost: the first-run question for the role name,
 * the dialog panel's buttons and what the listener answers, the energy-full tip, the back key from
 * the weapon panel to the exit panel, and a resume that goes through LoadingScreen. Taps go
 * through a helper that flips y, and the test listener records each call into a shared string so
 * order can be asserted.
 */
package com.prilevel.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.doodlemobile.gamecenter.Platform;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.resource.Setting;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.DialogListener;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
	/**
	 * Each listener method appends its name and a space, so a check compares the exact order, such
	 * as "cancle done close "; JUnit builds a new instance per test, so the string starts empty in
	 * each.
	 */
	StringBuilder calls = new StringBuilder();

	/**
	 * Stage.touchDown takes screen coordinates with y growing downward on the 480-high surface, so
	 * y is given from the bottom and flipped: tap(stage, 460, 150) touches screen point (460,
	 * 330).
	 */
	static void tap(Stage stage, int x, int y) {
		stage.touchDown(x, 480 - y, 0, 0);
		stage.touchUp(x, 480 - y, 0, 0);
	}

	/**
	 * Waits for the menu, then creates a role so the behaviour that needs one applies.
	 */
	static MenuScreen menuWithRole(ArmySniperGame game) throws InterruptedException {
		MenuScreen menu = GameHost.until(game, MenuScreen.class);
		game.createRole("Tester");
		return menu;
	}

	/**
	 * done and cancle both return the given answer, which decides whether the panel closes; next
	 * always answers false and close only records itself.
	 */
	DialogListener listener(final boolean answer) {
		return new DialogListener() {
			public boolean done() {
				calls.append("done ");
				return answer;
			}

			public boolean cancle() {
				calls.append("cancle ");
				return answer;
			}

			public void close() {
				calls.append("close ");
			}

			public boolean next() {
				return false;
			}
		};
	}

	@Test
	public void firstRunAsksForTheRoleNameAndCreatesTheRole() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.until(game, MenuScreen.class);
		// a pause and resume while the question is open asks no second time
		game.resume();
		MenuScreen menu = GameHost.until(game, MenuScreen.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(Setting.settingData.isCreateRole);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("Hawk");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GameHost.frames(2);
		assertTrue(Setting.settingData.isCreateRole);
		assertTrue(game.army != null);
		assertTrue(menu.getScenePanel().isVisible());
	}

	@Test
	public void dialogButtonsReachTheListenerAndCloseOnlyWhenItAgrees() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		MenuScreen menu = menuWithRole(game);
		// With the last argument true, point (460, 150) is expected to be cancel; the listener
		// answers false, so the panel must stay open.
		game.showDialog(0, listener(false), "Title", "Text", true);
		tap(menu.stage, 460, 150);
		assertEquals("cancle ", calls.toString());
		assertTrue(menu.getDialogPanel().isVisible());
		// With the last argument false, (400, 150) is expected to be done; the listener answers
		// true, so close follows and the panel hides.
		game.showDialog(0, listener(true), "Title", "Text", false);
		tap(menu.stage, 400, 150);
		assertEquals("cancle done close ", calls.toString());
		assertFalse(menu.getDialogPanel().isVisible());
		// the waiting dialog has no done button: only cancel, in the middle
		game.playVideoAd(0);
		assertTrue(menu.getDialogPanel().isVisible());
		tap(menu.stage, 400, 150);
		assertFalse(menu.getDialogPanel().isVisible());
	}

	/**
	 * Returns the first CTipWidget among the stage's top-level actors, or null when none has been
	 * added.
	 */
	static CTipWidget tip(Stage stage) {
		for (Actor actor : stage.getActors()) {
			if (actor instanceof CTipWidget) {
				return (CTipWidget) actor;
			}
		}
		return null;
	}

	@Test
	public void energyFullTipShowsOnceARoleExistsAndGoesAway() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		MenuScreen menu = GameHost.until(game, MenuScreen.class);
		// Without a role, raising energy from 20 by 10 adds no tip widget at all; with a role, the
		// same raise must show one.
		Setting.settingData.egCur = 20;
		game.addEg(10);
		assertEquals(null, tip(menu.stage));
		game.createRole("Tester");
		Setting.settingData.egCur = 20;
		game.addEg(10);
		assertTrue(tip(menu.stage).isVisible());
		// Waits up to 60 rounds of 50 ms and one frame, about three seconds, for the tip to hide
		// itself.
		for (int i = 0; i < 60 && tip(menu.stage).isVisible(); i++) {
			Thread.sleep(50);
			GameHost.frames(1);
		}
		assertFalse(tip(menu.stage).isVisible());
	}

	@Test
	public void backGoesFromTheWeaponPanelToTheChaptersThenAsksToExit() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		MenuScreen menu = menuWithRole(game);
		menu.weaponSelectPanel.setVisible(true);
		menu.scenePanel.setVisible(false);
		menu.stage.keyDown(Keys.BACK);
		assertFalse(menu.weaponSelectPanel.isVisible());
		assertTrue(menu.scenePanel.isVisible());
		assertFalse(menu.getExitPanel().isVisible());
		// The full-screen small view is marked ready before the second back key; after one frame
		// the exit panel must have it showing, and the confirming tap at (300, 150) finishes the
		// activity and hides it.
		Platform.fullScreenSmallReady = true;
		menu.stage.keyDown(Keys.BACK);
		assertTrue(menu.getExitPanel().isVisible());
		GameHost.frames(1);
		assertTrue(Platform.isFullScreenSmallShowing());
		tap(menu.stage, 300, 150);
		GameHost.frames(1);
		// On the Android backend Gdx.app is the activity, so isFinishing shows the exit was
		// confirmed.
		assertTrue(((Activity) Gdx.app).isFinishing());
		assertFalse(Platform.isFullScreenSmallShowing());
	}

	@Test
	public void resumeGoesBackThroughTheLoadingScreenToTheMenu() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		menuWithRole(game);
		game.resume();
		assertTrue(game.getScreen() instanceof LoadingScreen);
		GameHost.until(game, MenuScreen.class);
		// pause writes the settings to the preferences named prilevel_setting under the key
		// settingData, where the created role must show as isCreateRole:true.
		game.pause();
		assertTrue(Gdx.app.getPreferences("prilevel_setting").getString("settingData").contains("isCreateRole:true"));
	}
}
