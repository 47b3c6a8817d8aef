/*
 * Pays out rewarded-video prizes: SetType saves which prize is wanted before playback, and Reward
 * later grants that prize through the game and shows it. Bullion, one free turntable play, or
 * energy are each paid through game.army.reward, and an unknown type pays nothing.
 */
package com.prilevel.world2d;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;
import com.prilevel.util.Print;

/**
 * 负责视频播放后的处理，属于游戏数据程序
 *
 */
public class VideoData {
	public static final int REWARDTYPE_BULLION = 0;	//发放元宝奖励
	public static final int REWARDTYPE_FREESLOT = 1;	//发放免费轮盘
	public static final int REWARDTYPE_ENERGY = 2;	//发放体力
	
	public static final int REWARD_BULLION = 1;	//视频播放完毕，发放奖励元宝数
	public static final int REWARDE_ENERGY = 2;	//给玩家添加一定数量的体力
	
	//当前播放完的视频对应的奖励类型
	int curType = REWARDTYPE_BULLION;
	
	ArmySniperGame game;
	public VideoData(ArmySniperGame game){
		this.game = game;
	}
	
	//播放视频前记录奖励类型
	public void SetType(int type){
		curType = type;
	}
	
	//按记录的类型发放奖励
	public void Reward(){
		Print.println("1111video reward:", " curType=" + curType);
		switch(curType){
		case REWARDTYPE_BULLION:	
			game.army.reward("Video Reward",  "You gain:", ShopData.goodsType_bullion, 0, REWARD_BULLION);
			Print.println("video reward:", "bullion= " + REWARD_BULLION);
			break;
		case REWARDTYPE_FREESLOT:
			// This opens the free turntable, counts one more video-earned free play for the day,
			// and then refreshes the menu panel so the change shows at once.
			Setting.settingData.canTurntabelPlay = true;   //可以免费玩了
			Setting.settingData.perDayFreeSlotTimes_Video++;  //免费玩次数++
			game.army.reward("Video Reward",  "You gain:", ShopData.goodsType_Add_FreeSlot, 0, 1);	//显示奖励
			game.menuScreen.UpdateUI_TurntablePanel();
			break;
		case REWARDTYPE_ENERGY:
			// Energy is added first and then the same amount is shown in the reward popup.
			game.addEg(REWARDE_ENERGY);
			game.army.reward("Video Reward",  "You gain:", ShopData.goodsType_Add_Energy, 0, REWARDE_ENERGY);	//显示奖励
			break;		
		}
	}
}
