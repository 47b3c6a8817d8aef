/*
 * Drives the play screen's 2D controls through PlayTestBase: each test enters a mission from the
 * menu, taps the Stage at fixed points and moves time forward with stage.act or second(). tap
 * turns a point given from the bottom edge into a screen touch. The direct touchDown and
 * touchDragged calls below write that flip out as 480 minus y. Assertions then read the HUD
 * panels, the 3D world's running flag and camera, and the shared Setting energy.
 */
package com.prilevel.world2d.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.prilevel.resource.Setting;
import com.prilevel.screen.MenuScreen;
import com.prilevel.screen.PlayScreen;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenHudTest extends PlayTestBase {
	@Test
	public void enterPlayResetsTheHud() {
		play("1-2");
		assertEquals(1, game.levelId);
		assertEquals(2, game.level.sceneId);
		assertTrue(hud.openLenBtn.isVisible());
		assertFalse(hud.firePanel.isVisible());
		assertEquals(5, hud.firePanel.bullets);
		assertFalse(screen.getTutorialPanel().isVisible());
	}

	@Test
	public void scopeFiresAtTheGunsRateAndReloads() {
		play("1-2");
		tap(64, 64);
		hud.endScale();
		assertTrue(hud.firePanel.isVisible() && hud.gunLen.isVisible() && hud.camScaleControlPanel.isVisible());
		// Two fire taps with no time between them count as one shot, so 5 bullets drop to 4. After
		// 1.01 s the next tap fires again.
		tap(729, 70);
		tap(729, 70);
		assertEquals(4, hud.firePanel.bullets);
		screen.stage.act(1.01f);
		tap(729, 70);
		assertEquals(3, hud.firePanel.bullets);
		for (int i = 0; i < 3; i++) {
			// setCanFire lets each of the last three taps fire without waiting, which empties the
			// magazine.
			hud.setCanFire();
			tap(729, 70);
		}
		assertEquals(0, hud.firePanel.bullets);
		// The reload ends between 2.9 s and 3.1 s after the last shot: the count is still 0 at 2.9
		// s and back to 5 after another 0.2 s.
		screen.stage.act(2.9f);
		assertEquals(0, hud.firePanel.bullets);
		screen.stage.act(0.2f);
		assertEquals(5, hud.firePanel.bullets);
		// Pressing at stage y 170 and dragging to y 230 is a drag of 60 units, and the slider knob
		// is expected at y 60.
		screen.stage.touchDown(741, 480 - 170, 0, 0);
		screen.stage.touchDragged(741, 480 - 230, 0);
		assertEquals(60, hud.camScaleControlPanel.knob.getY(), 0.01f);
		tap(64, 64);
		assertFalse(hud.firePanel.isVisible() || hud.openLen);
		assertTrue(hud.openLenBtn.isVisible());
	}

	@Test
	public void scopeSliderRunsFromMinFovToTheEquippedGunsOwnView() {
		play("1-2");
		// Buys and equips weapon 1, then re-enters the mission so the scope uses that gun.
		game.army.setLevel(1);
		game.army.addMoney(2000);
		game.army.buyGoods(game.shopData.weaponGoods.get(1));
		game.army.equipGun(1);
		game.menu2Play("1-2");
		waitFor(PlayScreen.class);
		tap(64, 64);
		// Half a second of rendering lets the scope finish opening before its field of view is
		// read.
		screen.render(0.5f);
		assertEquals(20, screen.world3d.camera.fieldOfView, 0.01f);
		screen.stage.touchDown(741, 480 - 170, 0, 0);
		// Dragging up to stage y 400 reaches the minimum field of view of 8. Dragging down to y 0
		// returns it to this gun's 20.
		screen.stage.touchDragged(741, 480 - 400, 0);
		assertEquals(8, screen.world3d.camera.fieldOfView, 0.01f);
		screen.stage.touchDragged(741, 480, 0);
		assertEquals(20, screen.world3d.camera.fieldOfView, 0.01f);
	}

	@Test
	public void backPausesTheMission() {
		play("1-2");
		screen.stage.keyDown(Keys.BACK);
		assertTrue(screen.getPausePanel().isVisible() && hud.firePanel.pause);
		assertFalse(screen.world3d.isRunning);
	}

	@Test
	public void breathHoldsThenCoolsDown() {
		play("1-2");
		tap(175, 40);
		assertTrue(hud.breathHold.isVisible() && hud.breathHoldBtn.isCoolDown());
		// The hold lasts about 3 s: it is gone after 3.05 s. The button is still cooling down, so
		// the second tap holds nothing.
		screen.stage.act(3.05f);
		assertFalse(hud.breathHold.isVisible());
		tap(175, 40);
		assertFalse(hud.breathHold.isVisible());
		// The cooldown is over by 5.05 s after the first tap, and a tap then holds the breath
		// again.
		screen.stage.act(2f);
		assertFalse(hud.breathHoldBtn.isCoolDown());
		tap(175, 40);
		assertTrue(hud.breathHold.isVisible());
	}

	@Test
	public void pausePanelResumesRestartsAndLeaves() {
		play("1-2");
		tap(35, 457);
		assertTrue(screen.getPausePanel().isVisible() && hud.firePanel.pause);
		assertFalse(screen.world3d.isRunning);
		// While paused, the HUD takes no touches.
		assertEquals(Touchable.disabled, hud.getTouchable());
		tap(400, 302);
		assertFalse(screen.getPausePanel().isVisible() || hud.firePanel.pause);
		assertTrue(screen.world3d.isRunning);
		tap(64, 64);
		hud.endScale();
		tap(729, 70);
		// After one shot, this tap must bring the magazine back to 5.
		tap(732, 432);
		assertEquals(5, hud.firePanel.bullets);
		tap(35, 457);
		tap(400, 142);
		waitFor(MenuScreen.class);
	}

	@Test
	public void lossRetriesForEnergyOnly() {
		play("1-2");
		FailedPanel failed = find(FailedPanel.class);
		screen.gameOver(false);
		assertTrue(failed.isVisible() && failed.failedResult[0].isVisible() && failed.title.isVisible());
		// This first retry tap comes before any time has passed and leaves the panel up, which is
		// why the later retries wait for second().
		tap(229, 92);
		assertTrue(failed.isVisible());
		second();
		// With no energy, the retry opens the energy shop over the failed panel.
		Setting.settingData.egCur = 0;
		tap(229, 92);
		assertTrue(failed.isVisible());
		EnergyShopPanel shop = find(EnergyShopPanel.class);
		assertTrue(shop.isVisible());
		shop.onClose();
		second();
		Setting.settingData.egCur = 25;
		tap(229, 92);
		assertFalse(failed.isVisible());
		// A paid retry hides the panel and costs 5 energy: 25 becomes 20.
		assertEquals(20, Setting.settingData.egCur);
		screen.gameOver(false);
		second();
		tap(569, 92);
		waitFor(MenuScreen.class);
	}

	@Test
	public void endlessLossIsFreeToRetry() {
		play("endless");
		// In endless mode the failed panel shows the hold time instead of the title, and the retry
		// leaves this energy unchanged.
		int energy = Setting.settingData.egCur;
		screen.gameOver(false);
		FailedPanel failed = find(FailedPanel.class);
		assertTrue(failed.endlessTitle.isVisible() && failed.holdTimeLabel.isVisible());
		assertFalse(failed.title.isVisible());
		second();
		tap(229, 92);
		assertFalse(failed.isVisible());
		assertEquals(energy, Setting.settingData.egCur);
	}

	@Test
	public void winUnlocksAndPlaysTheNextMission() {
		play("1-1");
		GameResultPanel result = find(GameResultPanel.class);
		screen.gameOver(true);
		assertTrue(result.isVisible() && result.nextBtn.isVisible());
		assertEquals(1, game.army.getLevel());
		second();
		// The next-mission button starts another mission of level 1. After that one is won, no
		// next button is shown.
		tap(399, 92);
		waitFor(PlayScreen.class);
		assertEquals(1, game.levelId);
		screen.gameOver(true);
		assertFalse(result.nextBtn.isVisible());
		second();
		tap(569, 92);
		waitFor(MenuScreen.class);
	}

	@Test
	public void tutorialAdvancesOnlyItsOwnStep() {
		play("1-1");
		TutorialPanel tutorial = screen.getTutorialPanel();
		// The breath tap and the tap at (45, 167) leave the tutorial on step_openLen. The same two
		// taps move it to step_closeLen only once the scope has been opened.
		tap(175, 40);
		tap(45, 167);
		assertEquals(TutorialPanel.step_openLen, tutorial.step);
		tap(64, 64);
		hud.endScale();
		tap(175, 40);
		tap(45, 167);
		assertEquals(TutorialPanel.step_closeLen, tutorial.step);
		tap(64, 64);
		// With life set to 10, the last tutorial tap restores it to maxLife and hides the panel.
		game.army.life = 10;
		tap(45, 167);
		assertEquals(game.army.maxLife, game.army.life, 0);
		assertFalse(tutorial.isVisible());
	}

	@Test
	public void everyThirdGameEndShowsTheAd() {
		play("1-2");
		screen.gameOver(false);
		screen.gameOver(false);
		// Each game end counts up gameInterruptNum, and the third brings it back to 0.
		assertEquals(2, game.gameInterruptNum);
		screen.gameOver(true);
		assertEquals(0, game.gameInterruptNum);
	}
}
