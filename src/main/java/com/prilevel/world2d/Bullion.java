/*
 * A bullion pack whose num is the bullion it grants; getNum drops any fraction.
 */
package com.prilevel.world2d;

public class Bullion extends CGoods{
	int level;
	float num;
	
	Bullion(int id, int type, int pricetype, float price, int level, float num, int allUseTimes, int useTimes){
		super(id, type, pricetype, price, allUseTimes, useTimes, 0, 0);
		this.level = level;
		this.num = num;
	}
	
	public int getNum(){
		return (int) num;
	}
}
