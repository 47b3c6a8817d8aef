/*
 * Tests the role's economy: saving and restoring its data, a new role's starting goods, energy
 * spent, regained and bought, money and bullion purchases, a login on another day, timers kept on
 * the boot clock, and achievement unlocks. Settings live in the static Setting.settingData, so
 * tests set and read it directly, and a game's onPause followed by a new GameHost.start() acts as
 * save and reload. Robolectric's paused SystemClock lets a test move the boot clock with
 * SystemClock.sleep.
 */
package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedSystemClock;

import android.os.SystemClock;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.MenuScreen;
import com.prilevel.resource.Setting;
import com.prilevel.resource.SettingData;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.DialogPanel;
import com.prilevel.world2d.group.EnergyShopPanel;
import com.prilevel.world2d.group.ShopPanel;
import com.prilevel.world2d.group.EnergyPanel;
import com.xs.common.CScreen;

/**
 * The jobs, run through the game as the activity starts it, checked on the menu's own panels.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyTest {
	/** The panel of the current screen's stage of the given class, shown or not. */
	static <T> T panel(ArmySniperGame game, Class<T> type) {
		// Only top-level actors of the current screen's stage are scanned, and only a visible one
		// is returned, so a hidden panel yields null, which the tests read as not shown.
		for (Actor actor : ((CScreen) game.getScreen()).stage.getActors()) {
			if (type.isInstance(actor) && actor.isVisible()) {
				return type.cast(actor);
			}
		}
		return null;
	}

	/** A started game at the menu. */
	static ArmySniperGame menu() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		GameHost.until(game, MenuScreen.class);
		return game;
	}

	static ArmySniperGame role(String name) throws InterruptedException {
		ArmySniperGame game = menu();
		game.createRole(name);
		return game;
	}

	@Test
	public void saveAndRestore() throws InterruptedException {
		// The name holds a comma while the base string is comma-separated, so the round trip must
		// keep it whole.
		ArmySniperGame game = role("Ann, the 1st");
		game.army.reward("", "", ShopData.goodsType_weapon, 2, 1);
		game.army.reward("", "", ShopData.goodsType_gunPart, 3, 1);
		game.army.addBullion(7);
		game.costEg(4);
		String saved = saved(game);
		// The tail is the achievement string "1,1", energy 21 (the starting energy less the 4
		// spent) and bullion 7.
		assertTrue(saved.endsWith("1,1 21 7"));
		game.onPause();
		// onPause saves; the next start must read back the same joined string.
		assertEquals(saved, saved(GameHost.start()));
	}

	static String saved(ArmySniperGame game) throws InterruptedException {
		// Joins depot, base, equipment and achievement strings with energy and bullion, separated
		// by spaces.
		return game.army.getDepotDataStr() + " " + game.army.getBaseDataStr() + " " + game.army.getEquipmentDataStr()
				+ " " + game.achManager.getAchDataStr() + " " + Setting.settingData.egCur + " " + Setting.settingData.bullion;
	}

	@Test
	public void aNewRoleGetsTheFreeGoodsAndStartingMoney() throws InterruptedException {
		Army army = role("Bo").army;
		assertEquals("0.0.0.0.0;0;30,10,3;0,0,0,0,0", army.getDepotDataStr());
		// The base string holds money, level and name: a new role starts with 1000 money at level
		// 0.
		assertEquals("1000,0,Bo", army.getBaseDataStr());
		assertEquals("0,0", army.getEquipmentDataStr());
	}

	@Test
	public void energyIsSpentRegainedAndShoppedFor() throws InterruptedException {
		ArmySniperGame game = role("Cy");
		// Spending 5 opens no shop; asking 21 of the 20 left fails, leaves energy at 20 and opens
		// the energy shop.
		assertTrue(game.costEg(5));
		assertNull(panel(game, EnergyShopPanel.class));
		assertFalse(game.costEg(21));
		assertEquals(20, Setting.settingData.egCur);
		assertNotNull(panel(game, EnergyShopPanel.class));
		// Updates of 359 and then 1 second raise energy by one, to 21; across the pause four times
		// 360 seconds pass, bringing it to 25, and reaching full adds the tip widget.
		game.energy.update(359);
		game.energy.update(1);
		assertEquals(21, Setting.settingData.egCur);
		SystemClock.sleep(3600000);
		game.energy.onPause();
		SystemClock.sleep(4 * 360000);
		game.energy.onResume();
		assertEquals(25, Setting.settingData.egCur);
		assertNotNull(panel(game, CTipWidget.class));
	}

	@Test
	public void theEnergyPanelShowsEnergysBar() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		// The panel's two bar textures are loaded and finished synchronously before the panel is
		// built.
		game.mAssetManager.load("data/2d/fr/energy_bar_bg.png", Texture.class);
		game.mAssetManager.load("data/2d/fr/energy_bar.png", Texture.class);
		game.mAssetManager.finishLoading();
		Setting.settingData.egCur = 20;
		EnergyPanel panel = new EnergyPanel(0, 0, 100, 100, game.energy);
		panel.SetScaleS(1.5f);
		panel.SetFontScale(0.7f);
		// Child 1 is expected to be the bar: 80 wide at 20 energy, then 100 once resumeEg has run
		// and a frame has updated it.
		assertEquals(80, panel.getChildren().get(1).getWidth(), 0.01f);
		((CScreen) game.getScreen()).stage.addActor(panel);
		game.energy.resumeEg();
		GameHost.frames(1);
		assertEquals(100, panel.getChildren().get(1).getWidth(), 0.01f);
	}

	/**
	 * Same y flip as the menu tests: tap(game, 520, 230) touches screen point (520, 250).
	 */
	static void tap(ArmySniperGame game, int x, int y) {
		((CScreen) game.getScreen()).stage.touchDown(x, 480 - y, 0, 0);
		((CScreen) game.getScreen()).stage.touchUp(x, 480 - y, 0, 0);
	}

	@Test
	public void theEnergyShopSellsEnergyForBullionOrSendsToTheBullionStore() throws InterruptedException {
		ArmySniperGame game = role("Ky");
		Setting.settingData.egCur = 18;
		Setting.settingData.bullion = 10;
		game.ShowEnergyShopPanel();
		GameHost.frames(1);
		// The first offer takes energy 18 to 23 for 5 bullion (10 to 5); the second takes 23 to 25
		// for 2 (5 to 3).
		tap(game, 520, 230);
		assertEquals(23, Setting.settingData.egCur);
		assertEquals(5, Setting.settingData.bullion);
		tap(game, 520, 145);
		assertEquals(25, Setting.settingData.egCur);
		assertEquals(3, Setting.settingData.bullion);
		Setting.settingData.egCur = 10;
		GameHost.frames(1);
		// With energy at 10 and 3 bullion the same button changes nothing, and the energy shop
		// gives way to ShopPanel.
		tap(game, 520, 145);
		assertEquals(10, Setting.settingData.egCur);
		assertNull(panel(game, EnergyShopPanel.class));
		assertNotNull(panel(game, ShopPanel.class));
	}

	@Test
	public void bullionAndMoneyBuyAndReward() throws InterruptedException {
		ArmySniperGame game = role("Di");
		Army army = game.army;
		Money pack = (Money) game.shopData.getGoods(ShopData.goodsType_money, 0);
		// A new role has no bullion, so the pack is not affordable; the bullion store is opened
		// and hidden again so later panel lookups do not find it.
		assertFalse(army.checkEnoughBullion((int) pack.price));
		army.gotoBullionStore(true);
		panel(game, ShopPanel.class).setVisible(false);
		army.addBullion(10);
		assertTrue(army.checkEnoughBullion((int) pack.price));
		Setting.settingData.bullion -= pack.price;
		// The test takes the bullion itself and then asks for the money: pack 0 raises money from
		// 1000 to 2000.
		game.requestBuyMoney(0, (int) pack.num);
		assertEquals("2000,0,Di", army.getBaseDataStr());
		army.reward("", "", ShopData.goodsType_props_lifeRecovery, 0, 2);
		// Two kits on top of the 3 a new role holds give 5, and the reward shows a DialogPanel.
		assertEquals(5, army.getLifeRecoveryNum());
		assertNotNull(panel(game, DialogPanel.class));
		army.askBuyMuffler();
		assertNotNull(panel(game, ShopPanel.class));
	}

	@Test
	public void aLoginOnAnotherDayCountsOnce() throws InterruptedException {
		ArmySniperGame game = role("Ed");
		// Moving the last login back 24 hours makes the next start see a new day.
		Setting.settingData.lastLoginTime -= 24 * 3600 * 1000L;
		game.onPause();
		ArmySniperGame next = menu();
		next.checkLoginOnline();
		assertTrue(Setting.settingData.needHandleDiffrentDayEvent);
		// The flag is cleared and saved, so a further start on the same day must leave it false,
		// while the achievement string has become "2,2".
		Setting.settingData.needHandleDiffrentDayEvent = false;
		next.onPause();
		menu().checkLoginOnline();
		assertFalse(Setting.settingData.needHandleDiffrentDayEvent);
		assertEquals("2,2", next.achManager.getAchDataStr());
	}

	@Test
	public void limitTimeAndBonusSlotsFollowTheBootClock() throws InterruptedException {
		ArmySniperGame game = role("Fe");
		SettingData data = Setting.settingData;
		long start = SystemClock.elapsedRealtime() / 1000;
		// Timers are in boot-clock seconds: the limit time ends 172800 seconds after the role's
		// start.
		assertEquals(start + 172800, data.limitTimeEndTime);
		SystemClock.sleep(3600000);
		data.startCountBounsTimes[0] = true;
		data.endBounsTime[0] = SystemClock.elapsedRealtime() / 1000 + 1000;
		GameHost.frames(1);
		assertEquals(1000, data.leftBounsTimes[0]);
		game.onPause();
		// After the reset, the stored end times are expected rebased onto the new boot clock: the
		// limit end at now + start + 172800 - 3600 and the bonus end keeping its 1000 seconds
		// left.
		ShadowPausedSystemClock.reset(); // a reboot: the boot clock starts again
		ArmySniperGame rebooted = GameHost.start();
		data = Setting.settingData;
		long now = SystemClock.elapsedRealtime() / 1000;
		assertEquals(now + start + 172800 - 3600, data.limitTimeEndTime);
		assertEquals(now + 1000, data.endBounsTime[0]);
		// 1001 seconds later the bonus slot stops counting and shows 0 left while the limit time
		// is not over; 172800 seconds more after the next pause, a start marks limitTimeOver.
		SystemClock.sleep(1001000);
		GameHost.frames(1);
		assertFalse(data.startCountBounsTimes[0]);
		assertEquals(0, data.leftBounsTimes[0]);
		assertFalse(data.limitTimeOver);
		rebooted.onPause();
		SystemClock.sleep(172800000);
		GameHost.start();
		assertTrue(Setting.settingData.limitTimeOver);
	}

	@Test
	public void anAchievementUnlocksOnceAndIsSaved() throws InterruptedException {
		ArmySniperGame game = role("Gi");
		// The first report of type 17 shows a DialogPanel; once hidden, a second report shows
		// none, and the saved string becomes "3,3".
		game.army.checkNewUnlockAch_addTye(17, 1);
		DialogPanel dialog = panel(game, DialogPanel.class);
		dialog.hide(false);
		game.army.checkNewUnlockAch_addTye(17, 1);
		assertNull(panel(game, DialogPanel.class));
		game.onPause();
		assertEquals("3,3", GameHost.start().achManager.getAchDataStr());
	}
}
