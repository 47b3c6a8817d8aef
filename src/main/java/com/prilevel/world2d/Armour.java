/*
 * Shop armour: the common goods data plus defense and moveSpeed; the shorter constructor passes 0
 * for unlock level and unlock price.
 */
package com.prilevel.world2d;

public class Armour extends CGoods{
	float defense;
	float moveSpeed;
	
	Armour(int id, int type, int pricetype, float price, float defense, float moveSpeed, int allUseTimes, int useTimes, int unlockLevel, int unlockPrice){
		super(id, type, pricetype, price, allUseTimes, useTimes, unlockLevel, unlockPrice);
		// Army.wound keeps 1 - defense of each wound, so 0.3 lets 70 of 100 damage through.
		this.defense = defense;
		this.moveSpeed = moveSpeed;
	}
	
	Armour(int id, int type, int pricetype, float price, float defense, float moveSpeed, int allUseTimes, int useTimes){
		this(id, type, pricetype, price, defense, moveSpeed, allUseTimes, useTimes, 0, 0);
	}
}
