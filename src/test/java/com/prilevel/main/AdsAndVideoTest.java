/*
 * Robolectric tests that run the game through GameHost to its menu and check the video reward
 * flow, the full-screen ad state, the banner rectangles, the Admob views and the lifecycle. The
 * helpers step frames until the menu shows, tap actors in stage coordinates, read private fields
 * by reflection, and run the tasks posted to the main looper. The static flags and counters on
 * VunglePub, Platform and InterstitialAd are set and read across these calls.
 */
package com.prilevel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.doodlemobile.gamecenter.Platform;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalravik.cps.activity.AdmobUtils;
import com.prilevel.resource.Resource2d;
import com.prilevel.resource.Setting;
import com.prilevel.screen.MenuScreen;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world2d.group.EnergyShopPanel;
import com.prilevel.world2d.widget.CImage;
import com.prilevel.world2d.widget.VideoGroup;
import com.vungle.publisher.VunglePub;


@RunWith(RobolectricTestRunner.class)
public class AdsAndVideoTest {
	@After
	public void noVideo() {
		// Reset so a later test does not start with a playable video.
		VunglePub.getInstance().adPlayable = false;
	}

	static ArmySniperGame menu() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		toMenu(game);
		game.createRole("Tester");
		return game;
	}

	// the art loads on the engine's own threads
	static void toMenu(ArmySniperGame game) throws InterruptedException {
		// Up to 1000 rounds of one frame and 5 ms, enough for the loader threads to finish.
		for (int i = 0; i < 1000 && !(game.getScreen() instanceof MenuScreen); i++) {
			GameHost.frames(1);
			Thread.sleep(5);
		}
		// One more frame so the menu has acted once before the test uses it.
		GameHost.frames(1);
	}

	// through the loading screen back to the menu, as after the device resumed the game
	static void reload(ArmySniperGame game) throws InterruptedException {
		game.onResume();
		toMenu(game);
	}

	static VideoGroup video(Group parent) {
		for (Actor actor : parent.getChildren()) {
			if (actor instanceof VideoGroup) {
				return (VideoGroup) actor;
			}
		}
		return null;
	}

	static void tap(Stage stage, Actor actor, float x, float y) {
		Vector2 at = actor.localToStageCoordinates(new Vector2(x, y));
		// Stage input takes y measured from the top. A stage point at y 30 is sent as 450.
		stage.touchDown((int) at.x, (int) (480 - at.y), 0, 0);
		stage.touchUp((int) at.x, (int) (480 - at.y), 0, 0);
	}

	static Object field(Object owner, Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static void idle() {
		// Runs the work the game posted to the Android main thread, such as showing or hiding ads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void videoWithoutAdPollsSevenTimesAndCancelStops() throws Exception {
		ArmySniperGame game = menu();
		MenuScreen menu = game.getMenuScreen();
		VideoGroup video = video(menu.getScenePanel());
		DialogPanel dialog = menu.getDialogPanel();
		// (80,25) falls inside the video button.
		tap(menu.stage, video, 80, 25);
		assertSame(Resource2d.getTextureRegion("fr/video_btn_bg_off"), field(video.getChildren().get(0), CImage.class, "region"));
		assertTrue(dialog.isVisible());
		// Polls while the game is still preparing a video, with no ad available.
		for (int i = 0; i < 500 && game.perparePlay; i++) {
			GameHost.frames(1);
			Thread.sleep(10);
		}
		assertFalse(game.perparePlay);
		// The game gives up after seven asks.
		assertEquals(7, game.perpareAskTimes);
		assertTrue(dialog.isVisible());
		assertTrue(((Actor) field(dialog, DialogPanel.class, "doneBtn")).isVisible());

		tap(menu.stage, dialog, 400, 150);
		// A second video request is cancelled at once from the dialog. The asks then stop and the
		// counter returns to 0.
		tap(menu.stage, video, 80, 25);
		tap(menu.stage, dialog, 400, 150);
		for (int i = 0; i < 60; i++) {
			GameHost.frames(1);
			Thread.sleep(10);
		}
		assertFalse(game.perparePlay);
		assertEquals(0, game.perpareAskTimes);
		assertFalse(dialog.isVisible());
	}

	@Test
	public void readyVideoPlaysAndNextLoadingRewardsOnce() throws Exception {
		ArmySniperGame game = menu();
		MenuScreen menu = game.getMenuScreen();
		VunglePub.getInstance().adPlayable = true;
		Setting.settingData.egCur = 10;
		game.ShowEnergyShopPanel();
		GameHost.frames(20);
		for (Actor shop : menu.stage.getActors()) {
			if (shop instanceof EnergyShopPanel) {
				tap(menu.stage, video((Group) shop), 80, 25);
			}
		}
		// The video has finished, but the energy is not yet given.
		assertTrue(game.videoPlayEnd);
		assertFalse(game.videoPlaying);
		assertEquals(10, Setting.settingData.egCur);
		reload(game);
		// The next reload grants 2 energy, and the reload after it grants nothing more.
		assertEquals(12, Setting.settingData.egCur);
		reload(game);
		assertEquals(12, Setting.settingData.egCur);
	}

	@Test
	public void fullScreenAdsFollowTheirStateAndAdFreeStopsThem() throws Exception {
		ArmySniperGame game = menu();
		idle();
		// Exactly one full-screen ad is shown on reaching the menu.
		assertEquals(1, Platform.fullScreenShown);
		game.recordADState();
		assertEquals(-1, game.adState.type);
		reload(game);
		// After recordADState, a reload shows no further full-screen ad.
		assertEquals(1, Platform.fullScreenShown);

		// The small ad is offered only once the platform reports it ready.
		assertFalse(game.checkShowFullScreenAD_small());
		Platform.fullScreenSmallReady = true;
		assertTrue(game.checkShowFullScreenAD_small());
		game.showFullScreenAD_small();
		idle();
		assertTrue(Platform.isFullScreenSmallShowing());
		game.closeFullScreenAD_startLoading();
		idle();
		assertFalse(Platform.isFullScreenSmallShowing());
		// Closing the small ad and starting to load leaves the state at type 1.
		assertEquals(1, game.adState.type);

		// With adFree set, neither kind of ad is shown and the count stays at 1.
		Setting.settingData.adFree = true;
		game.showFullScreenAD();
		game.showFullScreenAD_small();
		idle();
		assertEquals(1, Platform.fullScreenShown);
		assertFalse(Platform.isFullScreenSmallShowing());
		assertFalse(game.checkShowFullScreenAD_small());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void bannerRectOnMenuAndPlay() throws Exception {
		ArmySniperGame game = menu();
		reload(game);
		idle();
		// density 2: the banner needs 642x102 of the layout
		assertEquals(new Rect(0, 378, 550, 480), Platform.banner);
		game.ShowEnergyShopPanel();
		idle();
		// Opening the energy shop removes the banner.
		assertNull(Platform.banner);
		game.setScreen(game.playScreen);
		game.showFeatureView();
		idle();
		// On the play screen the 642-wide banner is centred: (800-642)/2 = 79 to 721.
		assertEquals(new Rect(79, 410, 721, 480), Platform.banner);
		Setting.settingData.adFree = true;
		game.hideFeatureView();
		game.showFeatureView();
		idle();
		// adFree removes the banner the next time it is asked for.
		assertNull(Platform.banner);
	}

	@Test
	public void activityStartsAdmob() throws Exception {
		ArmySniperGame game = GameHost.start();
		ArmySniperActivity activity = (ArmySniperActivity) game.context;
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The GL view is the first child of the content view, and the banner's FrameLayout is the
		// second.
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), content.getChildAt(0));
		View banner = ((FrameLayout) content.getChildAt(1)).getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The counter is static, so it is zeroed before counting.
		InterstitialAd.shown = 0;
		AdmobUtils.getIntance().displayInterstitial();
		AdmobUtils.getIntance().displayInterstitial();
		// Each display call shows one interstitial.
		assertEquals(2, InterstitialAd.shown);
	}

	@Test
	public void lifecycleAndBackKeyReachTheGame() throws Exception {
		ArmySniperGame game = menu();
		Setting.settingData.bullion = 777;
		// a full-screen ad over the small one is interrupted by the pause
		game.showFullScreenAD_small();
		game.showFullScreenAD();
		idle();
		assertEquals(2, Platform.fullScreenShown);

		GameHost.pause();
		// Pausing moves the ad state to type 0.
		assertEquals(0, game.adState.type);
		// Reloading from storage shows that the pause saved the 777 bullion.
		Setting.loadData();
		assertEquals(777, Setting.settingData.bullion);

		GameHost.controller.resume();
		toMenu(game);
		idle();
		// Resuming through the loading screen shows one more full-screen ad, 3 in all.
		assertEquals(3, Platform.fullScreenShown);

		// The back key sent through the activity reaches the stage and opens the exit panel.
		GameHost.controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameHost.frames(1);
		assertTrue(game.getMenuScreen().getExitPanel().isVisible());
	}
}
