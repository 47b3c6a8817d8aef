package com.prilevel.world2d;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;

/**
 * The player's role. Bullion is kept in Setting.settingData.bullion; everything else is saved in
 * three strings:
 * base "money,level,name", equipment "gunId,armourId" and depot
 * "gun.lv0.lv1.lv2.lv3,...;armourId,...;bullets,mufflers,lifeRecoveries;part0,...,part4".
 */
public class Army implements COwner{
	static final int startMoney = 1000;
	
	public ArmySniperGame game;
	String name = "";
	int money;
	int level;			//the highest level reached
	int bulletNum;
	int mufflerNum;
	int lifeRecoveryNum;
	int curEquipGunId;
	int curEquipArmourId;
	// owned gun id -> level of each of its 4 properties (ShopData.power .. stability)
	LinkedHashMap<Integer, int[]> guns = new LinkedHashMap<Integer, int[]>();
	ArrayList<Integer> armours = new ArrayList<Integer>();
	int[] gunParts = new int[ShopData.assembleGunPartNum];	//parts of the assembled gun, by part id
	float breathHoldingTime = 3;
	float breathCoolDownTime = 5;
	
	public Army(ArmySniperGame game, String depotDataStr, String baseDataStr, String equipmentDataStr){
		this.game = game;
		if (!baseDataStr.equals("")) {
			String[] base = baseDataStr.split(",", 3);
			money = Integer.parseInt(base[0]);
			level = Integer.parseInt(base[1]);
			name = base[2];
		}
		if (!equipmentDataStr.equals("")) {
			int[] equip = ints(equipmentDataStr, ",");
			curEquipGunId = equip[0];
			curEquipArmourId = equip[1];
		}
		if (!depotDataStr.equals("")) {
			String[] depot = depotDataStr.split(";", -1);
			for (String gun : depot[0].split(",")) {
				if (!gun.equals("")) {
					int[] v = ints(gun, "\\.");
					guns.put(v[0], new int[]{v[1], v[2], v[3], v[4]});
				}
			}
			for (String armour : depot[1].split(",")) {
				if (!armour.equals("")) {
					armours.add(Integer.parseInt(armour));
				}
			}
			int[] props = ints(depot[2], ",");
			bulletNum = props[0];
			mufflerNum = props[1];
			lifeRecoveryNum = props[2];
			gunParts = ints(depot[3], ",");
		}
	}
	
	static int[] ints(String str, String regex){
		String[] s = str.split(regex);
		int[] v = new int[s.length];
		for (int i = 0; i < s.length; i++) {
			v[i] = Integer.parseInt(s[i]);
		}
		return v;
	}
	
	public static Army createArmy(ArmySniperGame game){
		return new Army(game, "", "", "");
	}
	
	/**
	 * A new role owns the free gun, armour and one pack of each free prop, has them equipped and
	 * starts with startMoney.
	 */
	public void initCreateRoleData(){
		ShopData shop = game.shopData;
		curEquipGunId = shop.getFreeGoods_weapon().getId();
		curEquipArmourId = shop.getFreeGoods_armour().getId();
		addGoods(ShopData.goodsType_weapon, curEquipGunId, 1);
		addGoods(ShopData.goodsType_armour, curEquipArmourId, 1);
		for (int type = ShopData.goodsType_props_bullet; type <= ShopData.goodsType_props_lifeRecovery; type++) {
			CGoods goods = shop.getFreeGoods_props(type);
			if (goods != null) {
				addGoods(type, goods.getId(), goods.allUseTimes);
			}
		}
		money = startMoney;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void checkNewUnlockAch_addTye(int type, int num){
		game.achManager.addType(game, type, num);
	}
	
	public String getDepotDataStr(){
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<Integer, int[]> gun : guns.entrySet()) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(gun.getKey());
			for (int lv : gun.getValue()) {
				sb.append('.').append(lv);
			}
		}
		sb.append(';');
		for (int i = 0; i < armours.size(); i++) {
			sb.append(i == 0 ? "" : ",").append(armours.get(i));
		}
		sb.append(';').append(bulletNum).append(',').append(mufflerNum).append(',').append(lifeRecoveryNum).append(';');
		for (int i = 0; i < gunParts.length; i++) {
			sb.append(i == 0 ? "" : ",").append(gunParts[i]);
		}
		return sb.toString();
	}
	
	public String getBaseDataStr(){
		return money + "," + level + "," + name;
	}
	
	public String getEquipmentDataStr(){
		return curEquipGunId + "," + curEquipArmourId;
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
	
	/**
	 * Opens the shop on its props tab (1), where mufflers are sold.
	 */
	public void askBuyMuffler(){
		game.onShop(1);
	}
	
	public void addMoney(int value){
		money += value;
		game.updateUI_onBullion();
	}
	
	public void addBullion(int value){
		Setting.settingData.bullion += value;
		game.updateUI_onBullion();
	}
	
	/**
	 * Gives num of the goods (type, id) and shows them. For a gun part, id is the part id; the
	 * energy and free-slot rewards are granted by their caller and only shown here.
	 */
	public void reward(String title, String content, int type, int id, int num){
		addGoods(type, id, num);
		game.showRewardBouns(new RewardData[]{new RewardData(type, id, num)}, title, content, false, null);
	}
	
	void addGoods(int type, int id, int num){
		switch (type) {
		case ShopData.goodsType_weapon:
			if (!guns.containsKey(id)) {
				guns.put(id, new int[4]);
			}
			break;
		case ShopData.goodsType_armour:
			if (!armours.contains(id)) {
				armours.add(id);
			}
			break;
		case ShopData.goodsType_props_bullet:
			bulletNum += num;
			break;
		case ShopData.goodsType_props_muffler:
			mufflerNum += num;
			break;
		case ShopData.goodsType_props_lifeRecovery:
			lifeRecoveryNum += num;
			break;
		case ShopData.goodsType_money:
			addMoney(num);
			break;
		case ShopData.goodsType_bullion:
			addBullion(num);
			break;
		case ShopData.goodsType_gunPart:
			gunParts[id] += num;
			break;
		}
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
	
	// Life in the 3D world: enemy fire wounds the army, the equipped armour stops its defense
	// share of each wound, and a medical kit heals to full.
	public float maxLife = 100;
	public float life = maxLife;
	
	public void wound(float damage){
		Armour armour = (Armour) game.shopData.getGoods(ShopData.goodsType_armour, curEquipArmourId);
		life = Math.max(0, life - damage * (1 - armour.defense));
	}
	
	public float maxHoldTime;	// the best time held in endless mode
	
	public void recoverLife(){
		life = maxLife;
	}
	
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
		return new ArrayList<Integer>(guns.keySet());
	}
	
	public void equipGun(int gunId){
		curEquipGunId = gunId;
	}
	
	public int getGunPropertyLevel(int gunId, int propertyId){
		return guns.get(gunId)[propertyId];
	}
	
	public void upgradeGunProperty(int gunId, int propertyId){
		guns.get(gunId)[propertyId]++;
	}
	
	public int getUnlockLevel(CGoods goods){
		return goods.unlockLevel;
	}
	
	public boolean isOwned(CGoods goods){
		return goods.type == ShopData.goodsType_weapon && guns.containsKey(goods.id)
				|| goods.type == ShopData.goodsType_armour && armours.contains(goods.id);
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
		addGoods(goods.type, goods.id, goods.type == ShopData.goodsType_money ? (int) ((Money) goods).num : goods.allUseTimes);
		return true;
	}
	
	// the equipped gun's value of a ShopData property (power, magazineSize, fireRate, stability)
	public float getCurGunPropertyValue(int propertyId){
		return ShopData.gunPorpertyData[curEquipGunId][propertyId][guns.get(curEquipGunId)[propertyId]];
	}
}
