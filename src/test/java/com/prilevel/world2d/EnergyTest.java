/*
 * Builds Energy directly with a game subclass whose getCurTime returns a field the test moves,
 * pauses it, shifts the boot clock and the stored system time, and resumes to see how much energy
 * the time away brought.
 */
package com.prilevel.world2d;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.prilevel.main.ArmySniperGame;
import com.prilevel.resource.Setting;
import com.prilevel.resource.SettingData;

/**
 * Energy's time-away branches, with a boot clock the test sets.
 */
public class EnergyTest {
	long bootClock = 10000000;
	int tips;

	/**
	 * Each call starts from fresh settings at energy 10; subtracting systemMillis from the stored
	 * resume time makes the system clock seem systemMillis ahead, and the result is energy after
	 * resume.
	 */
	int away(long bootMillis, long systemMillis) {
		Setting.settingData = new SettingData();
		Setting.settingData.egCur = 10;
		Setting.settingData.egCurTakeTime = 100;
		Energy energy = new Energy(new EnergyListener() {
			public void full() {
				tips++;
			}
		}, new ArmySniperGame() {
			public long getCurTime() {
				return bootClock;
			}
		});
		energy.onPause();
		bootClock += bootMillis;
		Setting.settingData.egLastResumeTime_dataTime -= systemMillis;
		energy.onResume();
		return Setting.settingData.egCur;
	}

	@Test
	public void timeAwayCountsByTheSystemClockWithinTheWindowElseTheBootClock() {
		// The tips counter is shared across calls: only the last case, with the system time set
		// back, fills energy to 25 and calls full once.
		assertEquals(12, away(800000, 6000000));
		assertEquals(180, Setting.settingData.egCurTakeTime, 0.01f);
		assertEquals(14, away(800000, 1600000));
		assertEquals(12, away(-5000000, 800000));
		assertEquals(25, away(-5000000, -1000));
		assertEquals(1, tips);
	}
}
