package com.prilevel.world2d;

import java.util.ArrayList;
import java.util.Arrays;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;

/**
 * The player's role. Bullion is kept in Setting.settingData.bullion.
 */
public class Army implements COwner{
	public ArmySniperGame game;
	String name = "";
	int money;
	int level;
	int mufflerNum;
	int lifeRecoveryNum;
	int curEquipGunId;
	float breathHoldingTime = 3;
	float breathCoolDownTime = 5;
	
	public Army(ArmySniperGame game, String depotDataStr, String baseDataStr, String equipmentDataStr){
		this.game = game;
	}
	
	public static Army createArmy(ArmySniperGame game){
		return new Army(game, "", "", "");
	}
	
	public void initCreateRoleData(){
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void checkNewUnlockAch_addTye(int type, int num){
	}
	
	public String getDepotDataStr(){
		return "";
	}
	
	public String getBaseDataStr(){
		return "";
	}
	
	public String getEquipmentDataStr(){
		return "";
	}
	
	// Callers open the bullion store themselves when this is false.
	public boolean checkEnoughBullion(int bullion){
		return Setting.settingData.bullion >= bullion;
	}
	
	public void gotoBullionStore(boolean atShopOutSide){
		game.gotoBullionStore(atShopOutSide);
	}
	
	public int getMufflerNum(){
		return mufflerNum;
	}
	
	public void askBuyMuffler(){
		game.onShop(1);	// the shop's props tab
	}
	
	public void addMoney(int value){
		money += value;
	}
	
	public void addBullion(int value){
		Setting.settingData.bullion += value;
	}
	
	public void reward(String title, String content, int type, int id, int num){
		if (type == ShopData.goodsType_money) {
			addMoney(num);
		}else if (type == ShopData.goodsType_bullion) {
			addBullion(num);
		}
		game.showRewardBouns(new RewardData[]{new RewardData(type, id, num)}, title, content, false, null);
	}
	
	public int getLevel(){
		return level;
	}
	
	public float getBreathCoolDownTime(){
		return breathCoolDownTime;
	}
	
	public float getBreathHoldingTime(){
		return breathHoldingTime;
	}
	
	public int getLifeRecoveryNum(){
		return lifeRecoveryNum;
	}
	
	public void useLifeRecovery(boolean isTutorial){
		if (!isTutorial && lifeRecoveryNum > 0) {
			lifeRecoveryNum--;
		}
	}
	
	public int getCurEquipGunId(){
		return curEquipGunId;
	}

	// ---- Menu panels (issue 7): what the top bar, chapter, weapon and shop panels need; the lead
	// merges these with the economy helper's Army. ----
	ArrayList<Integer> gunIds = new ArrayList<Integer>(Arrays.asList(0));
	ArrayList<Integer> armourIds = new ArrayList<Integer>(Arrays.asList(0));
	int[][] gunPropertyLevels = new int[ShopData.gunPorpertyData.length][ShopData.porpertyMaxLevel];
	int bulletNum;

	public int getMoney(){
		return money;
	}

	public void setLevel(int level){
		this.level = level;
	}

	// Spends num money if there is enough.
	public boolean costMoney(int num){
		if (money < num) {
			return false;
		}
		money -= num;
		return true;
	}

	public ArrayList<Integer> getGunIds(){
		return gunIds;
	}

	public void equipGun(int gunId){
		curEquipGunId = gunId;
	}

	public int getGunPropertyLevel(int gunId, int propertyId){
		return gunPropertyLevels[gunId][propertyId];
	}

	public void upgradeGunProperty(int gunId, int propertyId){
		gunPropertyLevels[gunId][propertyId]++;
	}

	public int getUnlockLevel(CGoods goods){
		return goods.unlockLevel;
	}

	public boolean isOwned(CGoods goods){
		return goods.type == ShopData.goodsType_weapon && gunIds.contains(goods.id)
				|| goods.type == ShopData.goodsType_armour && armourIds.contains(goods.id);
	}

	/**
	 * One line for the shop: what the goods is and what it costs.
	 */
	public String getGoodsDsp(CGoods goods){
		String name;
		switch (goods.type) {
		case ShopData.goodsType_weapon:
			name = "Gun " + (goods.id + 1);
			break;
		case ShopData.goodsType_armour:
			name = "Armour " + (goods.id + 1);
			break;
		case ShopData.goodsType_props_bullet:
			name = "Bullets x" + goods.allUseTimes;
			break;
		case ShopData.goodsType_props_muffler:
			name = "Mufflers x" + goods.allUseTimes;
			break;
		case ShopData.goodsType_props_lifeRecovery:
			name = "Medkits x" + goods.allUseTimes;
			break;
		case ShopData.goodsType_money:
			name = (int) ((Money) goods).num + " money";
			break;
		default:
			return ((Bullion) goods).getNum() + " bullion  $" + goods.price;
		}
		switch (goods.priceType) {
		case ShopData.priceType_money:
			return name + "  " + (int) goods.price + " money";
		case ShopData.priceType_bullion:
			return name + "  " + (int) goods.price + " bullion";
		}
		return name + "  " + ShopData.assembleGunPartNum + " parts";
	}

	/**
	 * Buys goods for money or bullion by its price type and adds it; short of either, the store
	 * for it opens. Bullion packs are paid through the activity. Returns whether it was bought.
	 */
	public boolean buyGoods(CGoods goods){
		if (goods.type == ShopData.goodsType_bullion) {
			game.requestBuyBullion(goods.id, ((Bullion) goods).getNum());
			return false;
		}
		if (isOwned(goods) || level < goods.unlockLevel) {
			return false;
		}
		int price = (int) goods.price;
		if (goods.priceType == ShopData.priceType_bullion) {
			if (!checkEnoughBullion(price)) {
				gotoBullionStore(false);
				return false;
			}
			Setting.settingData.bullion -= price;
		}else if (goods.priceType != ShopData.priceType_money) {
			return false;
		}else if (!costMoney(price)) {
			game.gotoMoneyStore(false);
			return false;
		}
		switch (goods.type) {
		case ShopData.goodsType_weapon:
			gunIds.add(goods.id);
			break;
		case ShopData.goodsType_armour:
			armourIds.add(goods.id);
			break;
		case ShopData.goodsType_props_bullet:
			bulletNum += goods.allUseTimes;
			break;
		case ShopData.goodsType_props_muffler:
			mufflerNum += goods.allUseTimes;
			break;
		case ShopData.goodsType_props_lifeRecovery:
			lifeRecoveryNum += goods.allUseTimes;
			break;
		case ShopData.goodsType_money:
			addMoney((int) ((Money) goods).num);
			break;
		}
		return true;
	}
}
