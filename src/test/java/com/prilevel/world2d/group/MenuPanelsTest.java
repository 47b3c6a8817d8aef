/*
 * Drives the menu's panels by taps on a started game whose role is swapped for a poor Army:
 * chapters with arrows and locks, the top bar, switching and upgrading guns, starting a level, the
 * shop's tabs and buy buttons, the turntable and the return from a level. The @Before method gives
 * each test the same state, and tap draws one frame after each touch so the panels settle before
 * the checks.
 */
package com.prilevel.world2d.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.main.GameHost;
import com.prilevel.resource.Setting;
import com.prilevel.screen.MenuScreen;
import com.prilevel.screen.PlayScreen;
import com.prilevel.test.WeaponSelectPanel;
import com.prilevel.world2d.Army;
import com.prilevel.world2d.ShopData;
import com.prilevel.world2d.widget.LabelWidget;
import com.prilevel.world2d.widget.LevelCoin;

@RunWith(RobolectricTestRunner.class)
public class MenuPanelsTest {
	ArmySniperGame game;
	MenuScreen menu;
	Army army;

	// the AssetManager loads on its own thread, so frames come a few milliseconds apart
	void framesUntil(Class<?> screen) throws InterruptedException {
		// Tries at most 1000 times, about five seconds, and does not fail on its own; callers
		// assert the screen afterwards.
		for (int i = 0; i < 1000 && !screen.isInstance(game.getScreen()); i++) {
			GameHost.frames(1);
			Thread.sleep(5);
		}
	}

	@Before
	public void toMenu() throws InterruptedException {
		game = GameHost.start();
		framesUntil(MenuScreen.class);
		menu = game.menuScreen;
		game.createRole("Tester");
		// a poor role: the free gun and armour, no money, no props
		army = game.army = new Army(game, "0.0.0.0.0;0;0,0,0;0,0,0,0,0", "0,0,Tester", "0,0");
		// updateUI is called after swapping in the new Army so the panels show its values.
		game.updateUI();
		GameHost.frames(1);
	}

	void tap(float x, float y) {
		// Flips y from the bottom of the 480-high surface to screen coordinates, as
		// Stage.touchDown takes them.
		menu.stage.touchDown((int) x, (int) (480 - y), 0, 0);
		menu.stage.touchUp((int) x, (int) (480 - y), 0, 0);
		GameHost.frames(1);
	}

	<T> T find(Class<T> type) {
		// Unlike a visibility check, this returns the first actor of the type shown or not, so
		// tests can assert it hidden.
		for (Actor actor : menu.stage.getActors()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}

	ChapterSelectPanel chapters() {
		return menu.getScenePanel().chapterSelectPanel;
	}

	@Test
	public void chaptersMoveByArrowsAndOnlyOpenLevelsSelect() {
		// Tapping level (490, 235) of a level-0 role opens no weapon panel, and chapter 1 shows
		// its lock.
		tap(490, 235);
		assertFalse(find(WeaponSelectPanel.class).isVisible());
		assertTrue(chapters().lockImages[1].isVisible());
		// The right arrow at (775, 244) moves to chapter 1, showing level button 2 and hiding 0;
		// the left arrow at (26, 244) moves back.
		tap(775, 244);
		assertEquals(1, chapters().chapter);
		assertTrue(chapters().levelBtns[2].isVisible() && !chapters().levelBtns[0].isVisible());
		tap(26, 244);
		assertEquals(0, chapters().chapter);
		// The open level at (310, 235) sets levelId 0 with scene 1, shows the weapon panel and
		// hides the scene panel.
		tap(310, 235);
		assertEquals(0, game.levelId);
		assertEquals(1, game.level.sceneId);
		assertTrue(find(WeaponSelectPanel.class).isVisible());
		assertFalse(menu.getScenePanel().isVisible());
	}

	@Test
	public void topBarDrawsTheRolesMoney() throws Exception {
		// Both fields are private, so they are opened by reflection to read the label's draw flag.
		Field label = LevelCoin.class.getDeclaredField("moneyLabel"), draw = LabelWidget.class.getDeclaredField("draw");
		label.setAccessible(true);
		draw.setAccessible(true);
		assertTrue((Boolean) draw.get(label.get(menu.getScenePanel().levelCoin)));
	}

	@Test
	public void topBarOpensTheShopTabsAndAsksToExit() {
		// (252, 452) opens the shop on tab 0, (400, 68) closes it, (471, 452) opens the bullion
		// tab, and (40, 452) asks to exit.
		tap(252, 452);
		ShopPanel shop = find(ShopPanel.class);
		assertTrue(shop.isVisible());
		assertEquals(0, shop.tab);
		tap(400, 68);
		assertFalse(shop.isVisible());
		tap(471, 452);
		assertTrue(shop.isVisible());
		assertEquals(ShopPanel.tab_bullion, shop.tab);
		tap(400, 68);
		tap(40, 452);
		assertTrue(menu.getExitPanel().isVisible());
	}

	@Test
	public void weaponsStepThroughOwnedGunsAndUpgradeForMoney() {
		army.reward("", "", ShopData.goodsType_weapon, 2, 1);
		tap(400, 150);
		tap(310, 235);
		// The right arrow at (736, 272) steps to gun 2, the left at (40, 272) back to gun 0.
		tap(736, 272);
		assertEquals(2, army.getCurEquipGunId());
		tap(40, 272);
		assertEquals(0, army.getCurEquipGunId());
		army.addMoney(450);
		// With 450 money one upgrade costs 400, leaving 50 and raising property 3 to level 1; a
		// second tap cannot pay and opens the money tab.
		tap(487, 126);
		assertEquals(50, army.getMoney());
		assertEquals(1, army.getGunPropertyLevel(0, 3));
		tap(487, 126);
		assertEquals(50, army.getMoney());
		assertEquals(ShopPanel.tab_money, find(ShopPanel.class).tab);
		tap(400, 68);
		for (int i = 0; i < 3; i++) {
			army.upgradeGunProperty(0, 0);
		}
		army.addMoney(10000);
		// After three direct upgrades of property 0, one tap with 10050 money leaves property 0 at
		// 4 and property 1 at 2 for 600.
		tap(487, 126);
		assertEquals(4, army.getGunPropertyLevel(0, 0));
		assertEquals(2, army.getGunPropertyLevel(0, 1));
		assertEquals(10050 - 600, army.getMoney());
		for (int i = 1; i < 4; i++) {
			army.upgradeGunProperty(0, i);
			army.upgradeGunProperty(0, i);
		}
		// With properties 1 to 3 raised twice more each, the tap changes nothing and spends
		// nothing.
		tap(487, 126);
		assertEquals(4, army.getGunPropertyLevel(0, 1));
		assertEquals(10050 - 600, army.getMoney());
	}

	@Test
	public void startSpendsEnergyAndGoesToPlay() throws InterruptedException {
		tap(310, 235);
		// The start button at (551, 47) spends 5 energy, 25 to 20, and play follows.
		tap(551, 47);
		assertEquals(20, Setting.settingData.egCur);
		framesUntil(PlayScreen.class);
		assertTrue(game.getScreen() instanceof PlayScreen);
	}

	@Test
	public void startNeedsMufflersForSilenceAndEnergy() {
		army.setLevel(1);
		game.updateUI();
		tap(490, 235);
		// At level 1 with no mufflers, start opens shop tab 1 and spends no energy; later, with
		// energy 3, start spends nothing, and within 30 frames the energy shop shows while the
		// menu stays.
		tap(551, 47);
		assertEquals(1, find(ShopPanel.class).tab);
		assertEquals(25, Setting.settingData.egCur);
		tap(400, 68);
		tap(32, 441);
		tap(310, 235);
		Setting.settingData.egCur = 3;
		tap(551, 47);
		assertEquals(3, Setting.settingData.egCur);
		GameHost.frames(30);
		assertTrue(find(EnergyShopPanel.class).isVisible());
		assertTrue(game.getScreen() == menu);
	}

	@Test
	public void shopBuysByPriceTypeAndKeepsLockedGoods() {
		menu.onShop(0);
		ShopPanel shop = find(ShopPanel.class);
		// At level 0 the second buy button is hidden; at level 2 with 2000 money, (643, 318) buys
		// gun 1 and leaves 0.
		assertFalse(shop.buyBtns[1].isVisible());
		army.setLevel(2);
		army.addMoney(2000);
		menu.onShop(0);
		tap(643, 318);
		assertTrue(army.getGunIds().contains(1));
		assertEquals(0, army.getMoney());
		tap(292, 376);
		// After switching tab at (292, 376), the unaffordable buy opens the money tab, and (353,
		// 318) there with no bullion moves to the bullion tab, which sells nothing at 0 bullion.
		tap(643, 318);
		assertEquals(0, army.getMufflerNum());
		assertEquals(ShopPanel.tab_money, shop.tab);
		tap(353, 318);
		assertEquals(ShopPanel.tab_bullion, shop.tab);
		tap(353, 318);
		assertEquals(0, Setting.settingData.bullion);
		army.addBullion(10);
		menu.onShop(ShopPanel.tab_money);
		// With 10 bullion the money tab's first pack gives 1000 money and takes all 10.
		tap(353, 318);
		assertEquals(1000, army.getMoney());
		assertEquals(0, Setting.settingData.bullion);
	}

	@Test
	public void atTheLastLevelEveryGunAndArmourCanBeBought() {
		army.setLevel(2);
		menu.onShop(0);
		ShopPanel shop = find(ShopPanel.class);
		// At level 2 tab 0 shows buy buttons 1 to 5 and tab 2 buttons 1 and 2.
		for (int i = 1; i < 6; i++) {
			assertTrue(shop.buyBtns[i].isVisible());
		}
		menu.onShop(2);
		assertTrue(shop.buyBtns[1].isVisible() && shop.buyBtns[2].isVisible());
	}

	@Test
	public void theAssembledGunHasNoBuyButton() {
		army.setLevel(2);
		menu.onShop(0);
		// Button 6 on tab 0 must stay hidden even at level 2.
		assertFalse(find(ShopPanel.class).buyBtns[6].isVisible());
	}

	@Test
	public void turntableSpinsOnceForTheVideoFreeSlot() {
		// (724, 52) opens the turntable with no spin button until a video reward of type 1; the
		// spin at (400, 192) then uses the slot once and shows a dialog.
		tap(724, 52);
		TurntablePanel turntable = find(TurntablePanel.class);
		assertTrue(turntable.isVisible());
		assertFalse(turntable.spinBtn.isVisible());
		game.videoData.SetType(1);
		game.videoData.Reward();
		menu.getDialogPanel().hide(false);
		tap(400, 192);
		assertFalse(Setting.settingData.canTurntabelPlay);
		assertFalse(turntable.spinBtn.isVisible());
		assertTrue(menu.getDialogPanel().isVisible());
	}

	@Test
	public void backFromAWinOpensTheNextLevelAndChapter() {
		// A loss keeps level 0; a win raises it to 1 and unlocks chapter 1 while staying on
		// chapter 0; a win with levelId 1 raises it to 2 and moves to chapter 1.
		menu.onPlayBack(false);
		assertEquals(0, army.getLevel());
		menu.onPlayBack(true);
		assertEquals(1, army.getLevel());
		assertEquals(0, chapters().chapter);
		assertFalse(chapters().lockImages[1].isVisible());
		game.levelId = 1;
		menu.onPlayBack(true);
		assertEquals(2, army.getLevel());
		assertEquals(1, chapters().chapter);
		assertTrue(menu.getScenePanel().isVisible());
	}
}
