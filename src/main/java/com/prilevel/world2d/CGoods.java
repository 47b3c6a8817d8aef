/*
 * Base data of every shop item; Army uses type to pick the stock a purchase adds to, priceType to
 * pick the currency, and unlockLevel against the role's level.
 */
package com.prilevel.world2d;

/**
 * Common data of every shop item. Props pass 0 for the unlock fields.
 */
public abstract class CGoods{
	int id;
	int type;
	public int priceType;
	float price;
	/**
	 * For props, this is the count one purchase adds, for example the bullets in a pack.
	 */
	int allUseTimes;
	int useTimes;
	int unlockLevel;
	int unlockPrice;
	
	CGoods(int id, int type, int priceType, float price, int allUseTimes, int useTimes, int unlockLevel, int unlockPrice){
		this.id = id;
		this.type = type;
		this.priceType = priceType;
		this.price = price;
		this.allUseTimes = allUseTimes;
		this.useTimes = useTimes;
		this.unlockLevel = unlockLevel;
		this.unlockPrice = unlockPrice;
	}
	
	int getId(){
		return id;
	}
	
	int getType(){
		return type;
	}
}
