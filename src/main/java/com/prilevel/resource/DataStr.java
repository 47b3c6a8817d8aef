package com.prilevel.resource;

/**
 * Catalogue lines parsed by ShopData (field orders are given there).
 */
public class DataStr{
	// 4 lines a gun (power, magazine size, fire rate, stability): values of levels 0-4, then the
	// upgrade prices. Line 4*id is gun id's first line.
	public static String[] gunDatas = new String[]{
		"30,34,38,42,46,100,200,300,400,0", "5,6,7,8,9,100,200,300,400,0", "1,1.1,1.2,1.3,1.4,100,200,300,400,0", "30,35,40,45,50,100,200,300,400,0",
		"40,45,50,55,60,200,300,400,500,0", "5,6,7,8,9,200,300,400,500,0", "1.2,1.3,1.4,1.5,1.6,200,300,400,500,0", "35,40,45,50,55,200,300,400,500,0",
		"50,56,62,68,74,300,400,500,600,0", "6,7,8,9,10,300,400,500,600,0", "1,1.1,1.2,1.3,1.4,300,400,500,600,0", "40,45,50,55,60,300,400,500,600,0",
		"60,66,72,78,84,400,500,600,700,0", "4,5,6,7,8,400,500,600,700,0", "1.4,1.5,1.6,1.7,1.8,400,500,600,700,0", "45,50,55,60,65,400,500,600,700,0",
		"70,77,84,91,98,500,600,700,800,0", "5,6,7,8,9,500,600,700,800,0", "1.5,1.6,1.7,1.8,1.9,500,600,700,800,0", "50,55,60,65,70,500,600,700,800,0",
		"80,88,96,104,112,600,700,800,900,0", "3,4,5,6,7,600,700,800,900,0", "1.6,1.7,1.8,1.9,2,600,700,800,900,0", "55,60,65,70,75,600,700,800,900,0",
		"100,110,120,130,140,800,900,1000,1100,0", "6,7,8,9,10,800,900,1000,1100,0", "2,2.1,2.2,2.3,2.4,800,900,1000,1100,0", "60,65,70,75,80,800,900,1000,1100,0"};
	// id, type, price type, price, unlock level, unlock price; gun 6 is assembled from its parts
	public static String[] weaponGoodsData = new String[]{
		"0,0,20,0,0,0", "1,0,20,2000,1,10", "2,0,20,4000,1,20", "3,0,20,8000,2,30",
		"4,0,21,60,2,40", "5,0,21,120,2,50", "6,0,23,0,0,0"};
	// id, type, price type, price, defense, use count, unlock level, unlock price
	public static String[] armourGoodsData = new String[]{
		"0,1,20,0,0.1,50,0,0", "1,1,20,1500,0.2,100,1,10", "2,1,21,40,0.35,200,2,20"};
	// id, type, price type, price, defense, move speed, use count
	public static String[] propsGoodsData = new String[]{
		"0,10,20,100,0,0,30", "0,11,20,200,0,0,10", "0,12,20,300,0,0,3", "1,12,21,5,0,0,10"};
	// id, type, price type, price, amount (money is bought with bullion, bullion in the store)
	public static String[] moneyGoodsData = new String[]{
		"0,20,21,10,1000", "1,20,21,50,6000", "2,20,21,100,13000"};
	public static String[] bullionGoodsData = new String[]{
		"0,21,0,0.99,20", "1,21,0,4.99,120", "2,21,0,9.99,260"};
	// gun id, part count, part id, money value, where it comes from
	public static String[] gunPartData = new String[]{
		"6,1,0,500,turntable", "6,1,1,500,turntable", "6,1,2,500,turntable", "6,1,3,500,turntable", "6,1,4,500,turntable"};
}
