package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedSystemClock;

import android.os.SystemClock;

import com.badlogic.gdx.graphics.Texture;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.screen.MenuScreen;
import com.prilevel.resource.Setting;
import com.prilevel.resource.SettingData;
import com.prilevel.world2d.group.CTipWidget;
import com.prilevel.world2d.group.DialogListener;
import com.prilevel.world2d.group.EnergyPanel;
import com.xs.common.CScreen;

/**
 * The jobs, run through the game as the activity starts it. A recording screen stands for the
 * current screen, whose panels are the lead's.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyTest {
	static class Screen extends CScreen {
		String calls = "";
		RewardData[] rewards;
		Achievement ach;
		Screen(ArmySniperGame game) { super(game); game.setScreen(this); }
		public void showEnergyShopPanel() { calls += "energyShop "; }
		public void onShopBullion(boolean outside) { calls += "bullion "; }
		public void onShop(int type, int id) { calls += "shop" + type + " "; }
		public void showTipWidget(CTipWidget.Type t, String s, float y, float time) { calls += "tip "; }
		public void showRewardBouns(RewardData[] r, String t, String c, boolean b, DialogListener l) { rewards = r; }
		public void showNewUnlockAch(Achievement ach) { this.ach = ach; }
	}

	/** A started game at the menu (the loading screen brings it there once merged). */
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
		ArmySniperGame game = role("Ann, the 1st");
		game.army.reward("", "", ShopData.goodsType_weapon, 2, 1);
		game.army.reward("", "", ShopData.goodsType_gunPart, 3, 1);
		game.army.addBullion(7);
		game.costEg(4);
		String saved = saved(game);
		assertTrue(saved.endsWith("1,1 21 7"));
		game.onPause();
		assertEquals(saved, saved(GameHost.start()));
	}

	static String saved(ArmySniperGame game) throws InterruptedException {
		return game.army.getDepotDataStr() + " " + game.army.getBaseDataStr() + " " + game.army.getEquipmentDataStr()
				+ " " + game.achManager.getAchDataStr() + " " + Setting.settingData.egCur + " " + Setting.settingData.bullion;
	}

	@Test
	public void aNewRoleGetsTheFreeGoodsAndStartingMoney() throws InterruptedException {
		Army army = role("Bo").army;
		assertEquals("0.0.0.0.0;0;30,10,3;0,0,0,0,0", army.getDepotDataStr());
		assertEquals("1000,0,Bo", army.getBaseDataStr());
		assertEquals("0,0", army.getEquipmentDataStr());
	}

	@Test
	public void energyIsSpentRegainedAndShoppedFor() throws InterruptedException {
		ArmySniperGame game = role("Cy");
		Screen screen = new Screen(game);
		assertTrue(game.costEg(5));
		assertFalse(game.costEg(21));
		assertEquals(20, Setting.settingData.egCur);
		assertEquals("energyShop ", screen.calls);
		game.energy.update(359);
		game.energy.update(1);
		assertEquals(21, Setting.settingData.egCur);
		SystemClock.sleep(3600000);
		game.energy.onPause();
		SystemClock.sleep(4 * 360000);
		game.energy.onResume();
		assertEquals(25, Setting.settingData.egCur);
		game.energy.update(360);
		assertEquals("energyShop tip ", screen.calls);
	}

	@Test
	public void theEnergyPanelShowsEnergysBar() throws InterruptedException {
		ArmySniperGame game = GameHost.start();
		game.mAssetManager.load("data/2d/fr/energy_bar_bg.png", Texture.class);
		game.mAssetManager.load("data/2d/fr/energy_bar.png", Texture.class);
		game.mAssetManager.finishLoading();
		Setting.settingData.egCur = 20;
		EnergyPanel panel = new EnergyPanel(0, 0, 100, 100, game.energy);
		panel.SetScaleS(1.5f);
		panel.SetFontScale(0.7f);
		assertEquals(80, panel.getChildren().get(1).getWidth(), 0.01f);
		((CScreen) game.getScreen()).stage.addActor(panel);
		game.energy.resumeEg();
		GameHost.frames(1);
		assertEquals(100, panel.getChildren().get(1).getWidth(), 0.01f);
	}

	@Test
	public void bullionAndMoneyBuyAndReward() throws InterruptedException {
		ArmySniperGame game = role("Di");
		Screen screen = new Screen(game);
		Army army = game.army;
		Money pack = (Money) game.shopData.getGoods(ShopData.goodsType_money, 0);
		assertFalse(army.checkEnoughBullion((int) pack.price));
		army.gotoBullionStore(true);
		army.addBullion(10);
		assertTrue(army.checkEnoughBullion((int) pack.price));
		Setting.settingData.bullion -= pack.price;
		game.requestBuyMoney(0, (int) pack.num);
		assertEquals("2000,0,Di", army.getBaseDataStr());
		army.reward("", "", ShopData.goodsType_props_lifeRecovery, 0, 2);
		assertEquals(5, army.getLifeRecoveryNum());
		assertEquals(2, screen.rewards[0].num);
		army.askBuyMuffler();
		assertEquals("bullion shop1 ", screen.calls);
	}

	@Test
	public void aLoginOnAnotherDayCountsOnce() throws InterruptedException {
		ArmySniperGame game = role("Ed");
		Setting.settingData.lastLoginTime -= 24 * 3600 * 1000L;
		game.onPause();
		ArmySniperGame next = menu();
		next.checkLoginOnline();
		assertTrue(Setting.settingData.needHandleDiffrentDayEvent);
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
		assertEquals(start + 172800, data.limitTimeEndTime);
		SystemClock.sleep(3600000);
		data.startCountBounsTimes[0] = true;
		data.endBounsTime[0] = SystemClock.elapsedRealtime() / 1000 + 1000;
		GameHost.frames(1);
		assertEquals(1000, data.leftBounsTimes[0]);
		game.onPause();
		ShadowPausedSystemClock.reset(); // a reboot: the boot clock starts again
		ArmySniperGame rebooted = GameHost.start();
		data = Setting.settingData;
		long now = SystemClock.elapsedRealtime() / 1000;
		assertEquals(now + start + 172800 - 3600, data.limitTimeEndTime);
		assertEquals(now + 1000, data.endBounsTime[0]);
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
		Screen screen = new Screen(game);
		game.army.checkNewUnlockAch_addTye(17, 1);
		assertEquals("Welcome Back", screen.ach.name);
		screen.ach = null;
		game.army.checkNewUnlockAch_addTye(17, 1);
		assertNull(screen.ach);
		game.onPause();
		assertEquals("3,3", GameHost.start().achManager.getAchDataStr());
	}
}
