package com.prilevel.world2d;

/**
 * A shop gun: goods data plus level, num, a GunProperty object for each property and each
 * property's max value; the two setters store those arrays after construction.
 */
public class Gun extends CGoods{
	int level;
	int num;
	GunProperty[] gunProperty;
	float[] propertyMaxValue;
	
	Gun(int id, int type, int pricetype, float price, int level, int num, int allUseTimes, int useTimes, int unlockLevel, int unlockPrice){
		super(id, type, pricetype, price, allUseTimes, useTimes, unlockLevel, unlockPrice);
		this.level = level;
		this.num = num;
	}
	
	void setGunProperty(GunProperty[] gunProperty){
		this.gunProperty = gunProperty;
	}
	
	void setAllProertyMaxValue(float[] propertyMaxValue){
		this.propertyMaxValue = propertyMaxValue;
	}
}
