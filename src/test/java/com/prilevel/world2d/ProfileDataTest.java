package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.prilevel.resource.DataStr;

public class ProfileDataTest {
	@Test
	public void armyDataStringsRoundTrip() {
		String depot = "0.0.0.0.0,6.4.3.0.1;0,2;30,12,0;1,0,2,0,5";
		String base = "1500,7,Ann, the 1st";
		Army army = new Army(null, depot, base, "6,2");
		assertEquals(12, army.getMufflerNum());
		assertEquals(7, army.getLevel());
		assertEquals(6, army.getCurEquipGunId());
		Army back = new Army(null, army.getDepotDataStr(), army.getBaseDataStr(), army.getEquipmentDataStr());
		assertEquals(depot, back.getDepotDataStr());
		assertEquals(base, back.getBaseDataStr());
		assertEquals("6,2", back.getEquipmentDataStr());
		assertEquals("0,0", Army.createArmy(null).getEquipmentDataStr());
	}

	@Test
	public void achievementDataStringRoundTrips() {
		assertEquals("0,0", new AchievementManager(new AchievementDepot()).getAchDataStr());
		assertEquals("3,1", new AchievementManager("3,1").getAchDataStr());
	}

	@Test
	public void catalogueHasEveryGoodsTypeAndTheFreeGoods() {
		ShopData.generateGunProperty();
		ShopData shop = new ShopData();
		shop.generateShopData();
		assertEquals(DataStr.weaponGoodsData.length, ShopData.gunNum);
		assertEquals(800, ShopData.gunUpgradeMoney[6][0][0], 0);
		assertEquals(4, ((Gun) shop.getGoods(ShopData.goodsType_weapon, 6)).gunProperty.length);
		assertEquals(0.35f, ((Armour) shop.getGoods(ShopData.goodsType_armour, 2)).defense, 0);
		for (int type = ShopData.goodsType_props_bullet; type <= ShopData.goodsType_props_lifeRecovery; type++) {
			assertEquals(type, shop.getGoods(type, 0).getType());
			assertTrue(shop.getFreeGoods_props(type).price > 0);
		}
		assertEquals(6000, ((Money) shop.getGoods(ShopData.goodsType_money, 1)).num, 0);
		assertEquals(120, ((Bullion) shop.getGoods(ShopData.goodsType_bullion, 1)).getNum());
		assertNotNull(shop.getGoods(ShopData.goodsType_gunPart, 6, 4));
		assertEquals(0, shop.getFreeGoods_weapon().price, 0);
		assertEquals(0, shop.getFreeGoods_armour().price, 0);
		RewardData reward = ShopData.getRandomRewardData();
		assertTrue(reward.type >= ShopData.goodsType_props_bullet && reward.type <= ShopData.goodsType_props_lifeRecovery);
	}
}
