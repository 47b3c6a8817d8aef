/*
 * Robolectric tests of the activity and game start-up: the loading screen giving way to the menu,
 * exit and relaunch in one process, the rate and more-games buttons, a purchase granted only when
 * billing reports payment, and window focus reaching the game. Billing.paid is reset after each
 * test so a paid state never carries over.
 */
package com.prilevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.Billing;
import com.doodlemobile.gamecenter.Platform;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.screen.LoadingScreen;
import com.prilevel.screen.MenuScreen;
import com.prilevel.world2d.Army;

@RunWith(RobolectricTestRunner.class)
public class ArmySniperActivityTest {
	@After
	public void unpaid() {
		Billing.paid = false;
	}

	@Test
	public void startLoadsTheAssetsThenShowsTheMenuAndOneFullScreenAd() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.frames(1);
		// After one frame the assets are still loading, with progress under 1 and ad state -1.
		assertTrue(game.getScreen() instanceof LoadingScreen);
		assertTrue(game.mAssetManager.getProgress() < 1);
		assertEquals(-1, game.adState.type);
		MenuScreen menu = GameHost.until(game, MenuScreen.class);
		assertTrue(menu.getScenePanel().isVisible());
		assertNotNull(Resource2d.getTextureRegion("menu/chapter"));
		assertFalse(game.isCreated);
		// Reaching the menu moves the ad state to 0.
		assertEquals(0, game.adState.type);
	}

	@Test
	public void exitFinishesTheActivityAndARelaunchInTheSameProcessReachesTheMenu() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.until(game, MenuScreen.class);
		game.exit();
		// The finish is posted to the main looper, so the looper is run before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((ArmySniperActivity) game.context).isFinishing());
		// Pausing before the second start lets the relaunch in the same process reach the menu.
		GameHost.pause();
		ArmySniperGame next = GameHost.start();
		assertTrue(GameHost.until(next, MenuScreen.class) != null);
	}

	@Test
	public void rateAndMoreGamesButtonsBesideTheWheel() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		MenuScreen menu = GameHost.until(game, MenuScreen.class);
		// 480-118 turns the y-up layout point (724,118), the rate button, into stage input y.
		menu.stage.touchDown(724, 480 - 118, 0, 0);
		menu.stage.touchUp(724, 480 - 118, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf((ArmySniperActivity) game.context).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.prilevel.main", intent.getDataString());
		// (724,182) is the more-games button, counted by Platform.moreGamesShown.
		menu.stage.touchDown(724, 480 - 182, 0, 0);
		menu.stage.touchUp(724, 480 - 182, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Platform.moreGamesShown);
	}

	@Test
	public void purchaseGrantsTheBullionPackOnlyWhenPaid() {
		ArmySniperGame game = GameHost.start();
		// An army is created before buying, as the purchase path runs against it.
		game.army = Army.createArmy(game);
		int bullion = Setting.settingData.bullion;
		game.requestBuyBullion(1, 0);
		assertEquals(bullion, Setting.settingData.bullion);
		Billing.paid = true;
		game.requestBuyBullion(1, 0);
		// Only the paid request adds pack 1's 120 bullion.
		assertEquals(bullion + 120, Setting.settingData.bullion);
	}

	@Test
	public void focusReachesTheGame() {
		ArmySniperGame game = GameHost.start();
		ArmySniperActivity activity = (ArmySniperActivity) game.context;
		// Focus changes on the activity are mirrored in the game's hasFoucs flag.
		activity.onWindowFocusChanged(false);
		assertFalse(game.hasFoucs);
		activity.onWindowFocusChanged(true);
		assertTrue(game.hasFoucs);
	}
}
