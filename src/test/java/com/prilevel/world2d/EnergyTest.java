package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;
import com.prilevel.resource.SettingData;

/**
 * Energy's rules, with a boot clock the test sets.
 */
public class EnergyTest {
	long bootClock = 10000000;
	int fullTips;
	Energy energy;

	@Before
	public void setUp() {
		Setting.settingData = new SettingData();
		ArmySniperGame game = new ArmySniperGame() {
			public long getCurTime() {
				return bootClock;
			}
		};
		energy = new Energy(new EnergyListener() {
			public void full() {
				fullTips++;
			}
		}, game);
	}

	void away(int egCur, long bootMillis, long systemMillis) {
		Setting.settingData.egCur = egCur;
		Setting.settingData.egCurTakeTime = 100;
		energy.onPause();
		bootClock += bootMillis;
		Setting.settingData.egLastResumeTime_dataTime -= systemMillis;
		energy.onResume();
	}

	@Test
	public void timeAwayIsCreditedByTheBootClock() {
		away(10, 800000, 0);
		assertEquals(12, Setting.settingData.egCur);
		assertEquals(180, Setting.settingData.egCurTakeTime, 0.01f);
	}

	@Test
	public void afterARebootTheSystemClockCounts() {
		away(10, -5000000, 800000);
		assertEquals(12, Setting.settingData.egCur);
	}

	@Test
	public void bothClocksBackFillsEnergyAndTipsOnce() {
		away(10, -5000000, -1000);
		assertEquals(25, Setting.settingData.egCur);
		energy.add(3);
		assertEquals(25, Setting.settingData.egCur);
		assertEquals(1, fullTips);
	}

	@Test
	public void spendingNeedsEnoughEnergyAndPricesTheMissingPoints() {
		Setting.settingData.egCur = 4;
		assertFalse(energy.use(5));
		assertEquals(4, Setting.settingData.egCur);
		assertEquals(21, energy.getResumeMoney());
		assertEquals(1, energy.getNeedAdd(5));
		energy.resumeEg();
		assertEquals(0, energy.getResumeMoney());
	}
}
