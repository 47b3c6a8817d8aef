package com.prilevel.world2d;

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
		game.onShop(ShopData.goodsType_props_muffler);
	}
	
	public void addMoney(int value){
		money += value;
	}
	
	public void addBullion(int value){
		Setting.settingData.bullion += value;
	}
	
	void reward(String title, String content, int type, int id, int num){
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
	
	// Used by the play screen and its result panels (the play issue). maxLife, life and
	// recoverLife are the 3D-world issue's as well: a medical kit heals to full.
	public float maxLife = 100;
	public float life = maxLife;
	public int unlockedLevelId;
	public float maxHoldTime;
	
	public void recoverLife(){
		life = maxLife;
	}
	
	// the equipped gun's value of a ShopData property (power, magazineSize, fireRate, stability)
	public float getCurGunPropertyValue(int propertyId){
		return ShopData.gunPorpertyData[curEquipGunId][propertyId][0];
	}
}
