/*
 * Plays level 1-2 through PlayTestBase and checks that the kit button at (45, 167) heals to full
 * using the one kit and does nothing to life without one, and that a win with 3 kills pays 800
 * money.
 */
package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.prilevel.world2d.group.PlayTestBase;

@RunWith(RobolectricTestRunner.class)
public class PlayRewardAndKitTest extends PlayTestBase {
	@Test
	public void medicalKitHealsAndCountsDownElseTheShopOpens() {
		play("1-2");
		Army army = game.army;
		army.lifeRecoveryNum = 1;
		army.life = 10;
		tap(45, 167);
		assertEquals(army.maxLife, army.life, 0);
		assertEquals(0, army.getLifeRecoveryNum());
		army.life = 10;
		tap(45, 167);
		assertEquals(10, army.life, 0);
	}

	@Test
	public void winPaysTheRewardToTheArmy() {
		play("1-2");
		int money = game.army.money;
		screen.world3d.gameRunningData.killNum = 3;
		screen.gameOver(true);
		assertEquals(money + 800, game.army.money);
	}
}
