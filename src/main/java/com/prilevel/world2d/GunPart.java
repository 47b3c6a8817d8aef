/*
 * A gun part: its goods id is gunId, its type is always goodsType_gunPart and its price type
 * money, with equalsMoney as its price.
 */
package com.prilevel.world2d;

public class GunPart extends CGoods{
	int gunId;
	int partNum;
	int partId;
	int equalsMoney;
	String fromDsp;
	
	GunPart(int gunId, int partNum, int partId, int equalsMoney, String fromDsp){
		super(gunId, ShopData.goodsType_gunPart, ShopData.priceType_money, equalsMoney, 0, 0, 0, 0);
		this.gunId = gunId;
		this.partNum = partNum;
		this.partId = partId;
		this.equalsMoney = equalsMoney;
		this.fromDsp = fromDsp;
	}
	
	int getGunId(){
		return gunId;
	}
	
	int getPartId(){
		return partId;
	}
}
