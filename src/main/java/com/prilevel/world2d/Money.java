/*
 * A money pack; Army.buyGoods adds num, cast to int, to the role's money.
 */
package com.prilevel.world2d;

public class Money extends CGoods{
	int level;
	float num;
	
	Money(int id, int type, int pricetype, float price, int level, float num, int allUseTimes, int useTimes){
		super(id, type, pricetype, price, allUseTimes, useTimes, 0, 0);
		this.level = level;
		this.num = num;
	}
}
