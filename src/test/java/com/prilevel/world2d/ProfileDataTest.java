/*
 * Checks, without Robolectric, that Army parses and rebuilds its depot, base and equipment strings
 * unchanged, that AchievementManager does the same, and that ShopData's generated catalogue
 * answers for every goods type.
 */
package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class ProfileDataTest {
	@Test
	public void dataStringsRoundTrip() {
		String depot = "0.0.0.0.0,6.4.3.0.1;0,2;30,12,0;1,0,2,0,5", base = "1500,7,Ann, the 1st";
		Army army = new Army(null, depot, base, "6,2");
		// 12 mufflers are read from the depot's third group "30,12,0", and level 7 from the base
		// string's second field.
		assertEquals(12, army.getMufflerNum());
		assertEquals(7, army.getLevel());
		assertEquals(depot, army.getDepotDataStr());
		assertEquals(base, army.getBaseDataStr());
		assertEquals("6,2", army.getEquipmentDataStr());
		assertEquals("3,1", new AchievementManager("3,1").getAchDataStr());
	}

	@Test
	public void theCatalogueHasEveryGoodsType() {
		ShopData.generateGunProperty();
		ShopData shop = new ShopData();
		shop.generateShopData();
		assertEquals(800, ((Gun) shop.getGoods(ShopData.goodsType_weapon, 6)).gunProperty[0].upgradeMoney[0], 0);
		assertEquals(0.35f, ((Armour) shop.getGoods(ShopData.goodsType_armour, 2)).defense, 0);
		// Entry 0 of each type from props_bullet to props_lifeRecovery must report that type.
		for (int type = ShopData.goodsType_props_bullet; type <= ShopData.goodsType_props_lifeRecovery; type++) {
			assertEquals(type, shop.getGoods(type, 0).getType());
		}
		assertEquals(6000, ((Money) shop.getGoods(ShopData.goodsType_money, 1)).num, 0);
		assertEquals(120, ((Bullion) shop.getGoods(ShopData.goodsType_bullion, 1)).getNum());
		assertNotNull(shop.getGoods(ShopData.goodsType_gunPart, 6, 4));
	}
}
