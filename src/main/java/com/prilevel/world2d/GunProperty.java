/*
 * One gun property: a level with its maxLevel, plus the values and upgradeMoney arrays as given.
 */
package com.prilevel.world2d;

public class GunProperty{
	int id;
	int level;
	int maxLevel;
	float[] values;
	float[] upgradeMoney;
	
	GunProperty(int id, int level, int maxLevel, float[] values, float[] upgradeMoney){
		this.id = id;
		this.level = level;
		this.maxLevel = maxLevel;
		this.values = values;
		this.upgradeMoney = upgradeMoney;
	}
}
