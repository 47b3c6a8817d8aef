/*
 * Energy that refills over time, with a cap of 25 and one point for every 360 seconds, kept in
 * Setting.settingData so the value lasts between sessions. onResume works out how much time passed
 * since the last saved timestamps and credits whole points. update then counts frame time while
 * isResume is true. onPause clears that flag and saves a new pair of timestamps. Any change to the
 * point count goes through add or change, and both of these restamp the saved game time and system
 * time.
 */
package com.prilevel.world2d;

import com.badlogic.gdx.utils.StringBuilder;
import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;
import com.prilevel.util.Print;

public class Energy
{
	final int max = 25;					//体力的上限
	final float resumeOnceTime = 360;	//每回复一次体力的时间 ,现在是6分钟就是360秒
	/**
	 * Set to true only at the end of onResume, so a second onResume with no onPause between them
	 * does not credit the same time twice; update counts time only while this is true.
	 */
	boolean isResume = false;			//记录当前是否处于恢复状态  其利用Screen的onResume,onPause中进行修改然后再进行恢复的情况
	EnergyListener listener;
	
	ArmySniperGame game;
	
	public Energy(EnergyListener listener, ArmySniperGame game)
	{
		this.listener = listener;
		isResume = false;
		this.game = game;
		sb = new StringBuilder();
	}
	
	/*
	 * 重新回到游戏,游戏运行的时长,但是过程中有潜在的不安全性,不能完全保证,
	 * 其中一个情况就是用户在上一次退出游戏后把时间调长,再调回来,这样游戏时间就不正确了,这里可以用系统时间来进行校验修正
	 * 但是这种情况也有潜在风险,就是系统时间也可能被用户修改
	 */
	public void onResume()
	{
		if(!isResume)
		{
			long nowGameTime = game.getCurTime();
			// The arithmetic below treats offsetTime as milliseconds, since it divides by
			// resumeOnceTime*1000.
			long offsetTime = nowGameTime - Setting.settingData.egLastResumeTime;
			int addNum;	//其要添加的体力数量
			if(offsetTime < 0)	//游戏时间较小 , 使用系统时间来进行校验
			{
				long nowDataTime = System.currentTimeMillis();
				offsetTime = nowDataTime - Setting.settingData.egLastResumeTime_dataTime;
				if( offsetTime < 0)	//系统时间也比上一次记录的早,判断用户已经作弊,直接回满
				{
					full();
				}
				else	//系统时间正常,使用系统时间
				{
					// The partly counted seconds of the current point are folded in before
					// dividing, so they are not lost. With egCurTakeTime=100 and
					// offsetTime=1,000,000: the total is 1,100,000, which gives 3 points, and the
					// remaining 20,000 ms leave 20 seconds saved toward the next point.
					offsetTime += Setting.settingData.egCurTakeTime * 1000;
					addNum = (int) (offsetTime/(resumeOnceTime*1000));
					Setting.settingData.egCurTakeTime = (offsetTime%(resumeOnceTime*1000))/1000;
					add(addNum);
				}
			}
			else	//游戏时间正常 , 但是要多方校验始终取都相对靠谱 实在不行就只用游戏自身时间去计算补偿
			{
				long dataTimeSpan = System.currentTimeMillis() - Setting.settingData.egLastResumeTime_dataTime;	//系统当前时间- 系统上一次记录时间 = 系统时间间隔
				// This is the longest span that could still add points: 360,000 ms times the
				// missing points, so 0 when full and negative if egCur is above max, which the
				// clamp below sets to 0.
				long leftResumeTime = (long) (resumeOnceTime*1000)*(max-Setting.settingData.egCur) ;		// 没回复满体力时需要的时间,理论最大回复时间
				
				if(leftResumeTime < 0)
				{
					leftResumeTime = 0;
				}
				long safetyTimeStart = Setting.settingData.egLastResumeTime ;			//校验时间区的起始时间 , 校验时间区是上一次游戏的时间到该时间 + 最大需要回复时间
				long safetyTimeEnd = Setting.settingData.egLastResumeTime + leftResumeTime ;			  //校验时间区的终点时间
				long dataTimeNow = safetyTimeStart + dataTimeSpan;	// the game time that the system span gives
				// The system-clock span replaces the game-time span only when it is positive and
				// shorter than the refill window. Otherwise offsetTime keeps the game-time
				// difference.
				if(dataTimeNow > safetyTimeStart && dataTimeNow < safetyTimeEnd)	//在安全时间段内
				{
					offsetTime = dataTimeSpan;
					Print.println("resume energy", "dataTimeSpan=" + dataTimeSpan);
				}
				//在不安全的区域就用游戏内部时间去计算
				offsetTime += Setting.settingData.egCurTakeTime * 1000;
				addNum = (int) (offsetTime/(resumeOnceTime*1000));
				Setting.settingData.egCurTakeTime = (offsetTime%(resumeOnceTime*1000))/1000;
				add(addNum);
			}
			isResume = true; 	//此处状态为可以恢复
		}
	}
	
	public void onPause()
	{
		isResume = false;
		recordResumeTime();
	}
	
	public void update(float delta)
	{
		if(isResume)
		{	
			// When egCur equals max the timer stays still, so a full bar never builds up time
			// toward a point.
			if(Setting.settingData.egCur != max)
			{
				Setting.settingData.egCurTakeTime += delta;
				// change() sets egCurTakeTime back to 0 and restamps, so at most one point is
				// granted per frame, and any overshoot past 360 is dropped.
				if(Setting.settingData.egCurTakeTime >= resumeOnceTime)
				{
					Setting.settingData.egCur++;
					change();
					if(Setting.settingData.egCur == max)	//回满游戏的时间
					{
						if(listener != null)
							listener.full();
					}
				}
			}
		}
	}
	
	public boolean isFull()
	{
		if(Setting.settingData.egCur == max)
		{
			return true;
		}
		return false;
	}
	/**
	 * 得到剩余恢复时间
	 * @return
	 */
	public float getLeftResumeTime()
	{
		float leftResumeTime = resumeOnceTime - Setting.settingData.egCurTakeTime;
		return leftResumeTime;
	}
	
	StringBuilder sb;
	/**
	 * 得到当前满体力比例
	 * @return
	 */
	public StringBuilder getPrecentStr()
	{
		// The same builder is cleared and returned each time, so a caller's earlier result is
		// overwritten by the next call.
		sb.setLength(0);
		sb.append(Setting.settingData.egCur);
		sb.append('/');
		sb.append(max);
		return sb;
	}
	
	public float getPrecent()
	{
		return Setting.settingData.egCur/(float)max;
	}
	
	/**
	 * 使用体力
	 */
	public boolean use(int need)
	{
		if(Setting.settingData.egCur >= need)
		{
			// If the bar was full, its timer was idle, so change() starts the recovery clock now,
			// before the points are spent. For example, at 25/25, use(5) resets the timer, leaves
			// 20, and update starts counting again.
			if(isFull())
			{
				change();
			}
			Setting.settingData.egCur -= need;
			return true;
		}
		return false;
	}
	/**
	 * 得到还需要增加的体力数量  为负数就是溢出了
	 * @return need - egCur 
	 */
	public int getNeedAdd(int need)
	{
		return need - Setting.settingData.egCur; 
	}
	
	/**
	 * 得到将体力加满需要增加的数量
	 */
	public int getFullAdd()
	{
		return max - Setting.settingData.egCur;
	}
	
	/**
	 * 增加体力
	 * @param num 增加的数量
	 */
	public void add(int num)
	{
		// Despite its name, this is true when energy was below max before the add, so the listener
		// fires only on the step from not full to full, and not again for an add that is already
		// full.
		boolean isFullLastTime = !isFull();
		Setting.settingData.egCur += num;
		if(Setting.settingData.egCur >= max)
		{
			Setting.settingData.egCur = max;
			// Reaching the cap also clears the partly counted time, so a later use starts a fresh
			// 360-second cycle.
			Setting.settingData.egCurTakeTime = 0;
			if(isFullLastTime)		//说明是上一次未满,这一次加满的
			{
				if(listener != null)
					listener.full();
			}
		}
		recordResumeTime();
	}
	
	//重置当前恢复计时并记录时间
	public void change()
	{
		Setting.settingData.egCurTakeTime = 0;
		recordResumeTime();
	}
	
	/*
	 * 记录当前游戏时间和当前系统时间 , 该状态只用在现在notFull的状态才有必要
	 */
	public void recordResumeTime()
	{
		// Without settingData there is nowhere to store the stamps, so the call does nothing.
		if(Setting.settingData != null)
		{
			Setting.settingData.egLastResumeTime =  game.getCurTime();
			Setting.settingData.egLastResumeTime_dataTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * 得到回复体力的金钱
	 * @return  0 就是体力已满
	 */
	public int getResumeMoney()
	{
		// At one money per point, the price equals the number of missing points, so it is 0 when
		// full.
		int needAddEg = getFullAdd();
		int needMoney = needAddEg * 1;	//每点体力价格为1
		return needMoney;
	}
	
	/**
	 * 恢复体力
	 */
	public void resumeEg()
	{
		add(getFullAdd());
	}
	
	/**
	 * 回复到满体力
	 */
	public void full()
	{
		add(getFullAdd());
	}
	
	/**
	 * 得到增加num个体力需要消耗的金钱
	 * @param num   增加的体力
	 * @return 花费的金钱
	 */
	public int getEgMoney(int num)
	{
		return num * 1;
	}
	
}
