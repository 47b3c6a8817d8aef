/*
 * A bullet prop: goods data with unlock level and price fixed at 0, plus defense and moveSpeed.
 */
package com.prilevel.world2d;

public class Bullet extends CGoods{
	float defense;
	float moveSpeed;
	
	Bullet(int id, int type, int pricetype, float price, float defense, float moveSpeed, int allUseTimes, int useTimes){
		super(id, type, pricetype, price, allUseTimes, useTimes, 0, 0);
		this.defense = defense;
		this.moveSpeed = moveSpeed;
	}
}
