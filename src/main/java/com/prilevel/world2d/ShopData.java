/*
 * Shop catalogue built from the comma-separated rows in DataStr. generateGunProperty must run
 * first: it fills static per-gun property and upgrade-cost tables, and generateWeaponData reads
 * them by gun id when it builds each Gun. generateShopData then fills one list per goods category
 * and resets gunNum and armourNum to the list sizes. Lookups scan the matching list in a straight
 * line, and the static helpers make a random prop reward and map property ids to names.
 */
package com.prilevel.world2d;

import com.badlogic.gdx.math.MathUtils;
import com.prilevel.resource.DataStr;
import com.prilevel.util.Print;

import java.util.ArrayList;

public class ShopData
{
	public static final int goodsType_weapon = 0;
	public static final int goodsType_armour = 1;
	/**
	 * Goods types and price types share the numbers 20 and 21, for money and bullion.
	 */
	public static final int goodsType_props_bullet = 10;
	public static final int goodsType_props_muffler = 11;
	public static final int goodsType_props_lifeRecovery = 12;
	public static final int goodsType_money = 20;
	public static final int goodsType_bullion = 21;
	public static final int goodsType_gunPart = 50;
	public static final int goodsType_random = 30;
	
	public static final int goodsType_Add_FreeSlot = 100;	//用广告加一次免费抽奖机会
	public static final int goodsType_Add_Energy = 101;	//用广告增加体力
	
	public static final int priceType_money = 20;
	public static final int priceType_bullion = 21;
	public static final int pricetype_turntable = 22;
	public static final int priceType_assemble = 23;
	
	
	public static final int assembleGunId = 6;	//组装枪的id
	public static final int assembleGunPartNum = 5;	//组装枪需要的零件数量
	
	public static int gunNum = 5;		//枪的数量
	public static int armourNum = 5;		//护甲的数量
	
	/**
	 * These four ids index the middle dimension of the property tables, and they are also the
	 * property numbers derived from the row index in generateGunProperty.
	 */
	public static final int power = 0;			//威力 对应gunPorperty的id,
	public static final int magazineSize = 1; 	//弹匣大小
	public static final int fireRate = 2; 		//开火率
	public static final int stability = 3; 		//稳定性
	public static final int porpertyMaxLevel = 4;	//属性最大等级
	/**
	 * This holds the largest value seen for each property across every gun and level. It starts at
	 * 0, so a recorded max is never below 0.
	 */
	public static float[] gunPorpertyDataMax = new float[]{0,0,0,0};    //其是创建数据的那时候,直接将四个属性项的最大值在那得到,
	/**
	 * It is sized when the class loads, from the starting gunNum of 5, so there are 7 gun rows.
	 * Later changes to gunNum do not resize it, and a weapon id of 7 or more would index past it.
	 */
	public static float[][][] gunPorpertyData = new float[gunNum+2][porpertyMaxLevel][porpertyMaxLevel+1];	//str 分割出来的属性数据 [枪][属性][等级]
	public static float[][][] gunUpgradeMoney = new float[gunNum+2][porpertyMaxLevel][porpertyMaxLevel+1];	//枪的属性进阶需要要得到的数量
	/**
	 * These two arrays have 7 entries, the same as the first dimension of the property tables.
	 */
	public static float[] gunFieldViewScaleFactor = new float[]{1,1.5f,1.2f,1.5f,1.8f,1.6f,2.0f};	//枪的视觉放缩倍率
	public static float[] gunReloadTime = new float[]{3,2.4f,2.5f,2.0f,1.8f, 2.4f, 1.2f};	//换弹时间 ,单位是秒
	
	public ArrayList<CGoods> weaponGoods = new ArrayList<CGoods>();			//武器
	public ArrayList<CGoods> armourGoods = new ArrayList<CGoods>();			//护甲
	public ArrayList<CGoods> propsGoods = new ArrayList<CGoods>();			//道具
	public ArrayList<CGoods> moneyGoods = new ArrayList<CGoods>();			//金币
	public ArrayList<CGoods> bullionGoods = new ArrayList<CGoods>();		//金条
	public ArrayList<GunPart> gunParts = new ArrayList<GunPart>();		//枪的零件
	
	public ShopData()
	{
		
	}
	
	public CGoods getGoods(int type, int id)
	{
		// A partId of -1 is passed on; it is only compared in the gun-part case.
		return getGoods(type, id, -1);
	}
	
	public CGoods getGoods(int type, int id, int partId) 
	{
		switch (type)
		{
		case goodsType_weapon:
			for(CGoods goods : weaponGoods)
			{
				if(goods.getId() == id)
				{
					return goods;
				}
			}
			break;
		case goodsType_armour:
			for(CGoods goods : armourGoods)
			{
				if(goods.getId() == id)
				{
					return goods;
				}
			}
			break;
		case goodsType_props_bullet:
		case goodsType_props_muffler:
		case goodsType_props_lifeRecovery:
			for(CGoods goods : propsGoods)
			{
				// Prop types share one list, so the id alone is not enough and the type must match
				// too.
				if(goods.getId() == id && goods.getType() == type)
				{
					return goods;
				}
			}
			break;
		case goodsType_money:
			for(CGoods goods : moneyGoods)
			{
				if(goods.getId() == id)
				{
					return goods;
				}
			}
			break;
		case goodsType_bullion:
			for(CGoods goods : bullionGoods)
			{
				if(goods.getId() == id)
				{
					return goods;
				}
			}
			break;
		case goodsType_gunPart:
			// For gun parts, id is matched against the gun id, and partId chooses the part within
			// that gun.
			for(GunPart goods : gunParts)
			{
				Print.println("debug","gunId=" + goods.getGunId() + " partId=" + goods.getPartId());
				if(goods.getGunId() == id && goods.getPartId() == partId)
				{
					return goods;
				}
			}
			break;
		default:
			break;
		}
		return null;
	}

	/**
	 * 得到免费枪的商品
	 * @return
	 */
	public CGoods getFreeGoods_weapon()
	{
		// This is the first weapon row loaded. ArrayList.get throws if the list is still empty.
		return weaponGoods.get(0);
	}
	
	/**
	 * 得到免费的防具
	 * @return
	 */
	public CGoods getFreeGoods_armour()
	{
		return armourGoods.get(0);
	}
	
	
	/**
	 * 得到免费消耗品
	 * @return
	 */
	public CGoods getFreeGoods_props(int type)
	{
		// Returns the first prop of the given type in load order, or null when there is none.
		for(CGoods goods : propsGoods)
		{
			if(goods.type == type)
			{
				return goods;
			}
		}
		return null;
	}
	
	public static void generateGunProperty()
	{
		for (int i = 0; i < DataStr.gunDatas.length; i++)
		{
			// Every gun has four rows in a row, one per property. For example, row 6 gives gun 1
			// and property 2, which is fireRate.
			int gunNo = i/porpertyMaxLevel;		//表示枪的编号,其中规定一个编号得到四个属性测试数据
			int propertyNo = i%porpertyMaxLevel;	//表示属性,其为枪中的一种属性
			String gunPropertyDatas[] = DataStr.gunDatas[i].split(",");	//枪的属性数据都在这里进行获取
			
			for(int j=0; j<gunPropertyDatas.length; j++)
			{
				// The first five fields are the values for levels 0 to 4. Any fields after those
				// are upgrade costs, stored from index 0 by taking away 5.
				if(j<porpertyMaxLevel + 1)
				{
					gunPorpertyData[gunNo][propertyNo][j] = Float.parseFloat(gunPropertyDatas[j]);
					if(gunPorpertyData[gunNo][propertyNo][j] > gunPorpertyDataMax[propertyNo])
					{
						gunPorpertyDataMax[propertyNo] = gunPorpertyData[gunNo][propertyNo][j];
					}
				}
				else
				{
					gunUpgradeMoney[gunNo][propertyNo][j - (porpertyMaxLevel + 1)] = Float.parseFloat(gunPropertyDatas[j]);
				}
			}
		}
		
	}
	
	/**
	 * 得到商店数据
	 */
	public void generateShopData()
	{
		generateWeaponData();
		generateArmourData();
		generatePropsData();
		generateMoneyData();
		generateBullionData();
		generateGunPartData();
		// Both counts now follow the loaded rows, but the static arrays above keep the size set
		// from the starting values.
		gunNum = weaponGoods.size() ;
		armourNum = armourGoods.size();
	}
	
	/**
	 * 读取枪械数据并存入到商品列表中
	 */
	public void generateWeaponData()
	{
		CGoods goods;
		for (int i = 0; i < DataStr.weaponGoodsData.length; i++)
		{
			String weaponGoodsDatas[] = DataStr.weaponGoodsData[i].split(",");	//枪的商品数据都在这里进行获取
			int id = Integer.parseInt(weaponGoodsDatas[0]);
			int type = Integer.parseInt(weaponGoodsDatas[1]);
			int pricetype =  Integer.parseInt(weaponGoodsDatas[2]);
			float price = Float.parseFloat(weaponGoodsDatas[3]);
			int unlockLevel = Integer.parseInt(weaponGoodsDatas[4]);
			int unlockPrice = Integer.parseInt(weaponGoodsDatas[5]);
			goods = new Gun(id, type, pricetype, price, 1, 1, 1, 1, unlockLevel, unlockPrice );
			GunProperty[] gunProperty = new GunProperty[4];
			for(int g=0; g<gunProperty.length; g++)
			{
				// Each property starts at level 0 with a top level of 4. Its value and cost rows
				// come from the tables filled by generateGunProperty, indexed by this row's id.
				gunProperty[g] =  new GunProperty(g, 0, porpertyMaxLevel, gunPorpertyData[id][g], gunUpgradeMoney[id][g]);
			}
			((Gun) goods).setGunProperty(gunProperty);
			
			((Gun) goods).setAllProertyMaxValue(gunPorpertyDataMax);
			weaponGoods.add(goods);
		}
	}
	
	/**
	 * 读取护甲数据
	 */
	public void generateArmourData()
	{
		CGoods goods;
		for (int i = 0; i < DataStr.armourGoodsData.length; i++)
		{
			String armourGoodsDatas[] = DataStr.armourGoodsData[i].split(",");	//护甲的属性数据都在这里进行获取
			int id = Integer.parseInt(armourGoodsDatas[0]);
			int type = Integer.parseInt(armourGoodsDatas[1]);
			int pricetype =  Integer.parseInt(armourGoodsDatas[2]);
			float price = Float.parseFloat(armourGoodsDatas[3]);
			float defense = Float.parseFloat(armourGoodsDatas[4]);
			int allUseTimes = Integer.parseInt(armourGoodsDatas[5]);
			int unlockLevel = Integer.parseInt(armourGoodsDatas[6]);
			int unlockPrice = Integer.parseInt(armourGoodsDatas[7]);
			// Armour rows begin with full durability, since allUseTimes is passed as both the
			// total and the remaining count.
			goods = new Armour(id, type, pricetype, price, defense, 0, allUseTimes, allUseTimes, unlockLevel, unlockPrice);
			armourGoods.add(goods);
		}
	}
	
	/**
	 * 读取道具数据
	 */
	public void generatePropsData()
	{
		for (int i = 0; i < DataStr.propsGoodsData.length; i++)
		{
			String propsGoodsDatas[] = DataStr.propsGoodsData[i].split(",");	//道具的属性数据都在这里进行获取
			int id = Integer.parseInt(propsGoodsDatas[0]);
			int type = Integer.parseInt(propsGoodsDatas[1]);
			int pricetype =  Integer.parseInt(propsGoodsDatas[2]);
			float price = Float.parseFloat(propsGoodsDatas[3]);
			float defense = Float.parseFloat(propsGoodsDatas[4]);
			float moveSpeed = Float.parseFloat(propsGoodsDatas[5]);
			int allUseTimes = Integer.parseInt(propsGoodsDatas[6]);
			// Prop stacks also begin full, with the remaining uses equal to the total.
			int useTimes = allUseTimes;
			CGoods goods = null;
			switch (type)
			{
			case goodsType_armour:
				goods = new Armour(id, type, pricetype, price, defense, moveSpeed, allUseTimes, useTimes);
				break;
			case goodsType_props_bullet:
				goods = new Bullet(id, type, pricetype, price, defense, moveSpeed, allUseTimes, useTimes);
				break;
			case goodsType_props_muffler:
				goods = new Muffler(id, type, pricetype, price, defense, moveSpeed, allUseTimes, useTimes);
				break;
			case goodsType_props_lifeRecovery:
				goods = new LifeRecovery(id, type, pricetype, price, defense, moveSpeed, allUseTimes, useTimes);
				break;
			default:
				break;
			}
			// A type that matches none of the cases leaves goods null, and that null is still
			// added to the list.
			propsGoods.add(goods);
		}
	}
	
	/**
	 * 读取金币数据
	 */
	public void generateMoneyData()
	{
		CGoods goods = null;
		for (int i = 0; i < DataStr.moneyGoodsData.length; i++)
		{
			String moneyGoodsDatas[] = DataStr.moneyGoodsData[i].split(",");	//金币的数据都在这里进行获取
			int id = Integer.parseInt(moneyGoodsDatas[0]);
			int type = Integer.parseInt(moneyGoodsDatas[1]);
			int pricetype =  Integer.parseInt(moneyGoodsDatas[2]);
			float price = Float.parseFloat(moneyGoodsDatas[3]);
			float num = Float.parseFloat(moneyGoodsDatas[4]);
			goods = new Money(id, type, pricetype, price, 1, num,1 ,1);
			moneyGoods.add(goods);
		}
	}
	
	/**
	 * 读取金条数据
	 */
	public void generateBullionData()
	{
		CGoods goods = null;
		for (int i = 0; i < DataStr.bullionGoodsData.length; i++)
		{
			String bullionGoodsDatas[] = DataStr.bullionGoodsData[i].split(",");	//金条的数据都在这里进行获取
			int id = Integer.parseInt(bullionGoodsDatas[0]);
			int type = Integer.parseInt(bullionGoodsDatas[1]);
			int pricetype =  Integer.parseInt(bullionGoodsDatas[2]);
			float price = Float.parseFloat(bullionGoodsDatas[3]);
			float num = Float.parseFloat(bullionGoodsDatas[4]);
			goods = new Bullion(id, type, pricetype, price, 1, num,1 ,1);
			bullionGoods.add(goods);
		}
	}
	
	/**
	 * 读取零件数据
	 */
	public void generateGunPartData()
	{
		GunPart gunpart = null;
		for (int i = 0; i < DataStr.gunPartData.length; i++)
		{
			String gunPartDatas[] = DataStr.gunPartData[i].split(",");	//零件的数据都在这里进行获取
			int gunId = Integer.parseInt(gunPartDatas[0]);
			int partNum = Integer.parseInt(gunPartDatas[1]);
			int partId =  Integer.parseInt(gunPartDatas[2]);
			int equalsMoney = Integer.parseInt(gunPartDatas[3]);
			String fromDsp = gunPartDatas[4];
			gunpart = new GunPart(gunId, partNum, partId, equalsMoney, fromDsp);
			gunParts.add(gunpart);
		}
	}
	
	public static RewardData getRandomRewardData()
	{
		// MathUtils.random(int,int) includes both ends, so type is one of 10, 11 or 12, and num is
		// from 2 to 10.
		int type = MathUtils.random(goodsType_props_bullet, goodsType_props_lifeRecovery);
		int num = MathUtils.random(2, 10);
		switch (type)
		{
		case goodsType_props_bullet:
			// Bullets come out as 20 to 100, mufflers below as 10 to 50, and life recovery stays
			// at 2 to 10.
			num=num*10;
			break;
		case goodsType_props_muffler:
			num=num*5;
			break;
		case goodsType_props_lifeRecovery:
			break;

		default:
			break;
		}
		RewardData rd = new RewardData(type, 0, num);
		return rd;
	}
	
	public static String getGunPropertyName(int propertyId)
	{
		// An id outside the four properties returns this empty string.
		String name = "";
		switch (propertyId)
		{
		case power:
			name = "power";
			break;
		case magazineSize:
			name = "magazineSize";
			break;
		case fireRate:
			name = "fireRate";
			break;
		case stability:
			name = "stability";
			break;
		default:
			break;
		}
		return name;
	}
}
