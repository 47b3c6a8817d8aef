/*
 * Checks NewDayCheck.isSameDay on both sides of local midnight, with times built from a cleared
 * Calendar in the default zone so the result does not hang on the current clock.
 */
package com.prilevel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class NewDayCheckTest {
	static long at(int day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(2024, Calendar.DECEMBER, day, hour, minute);
		return c.getTimeInMillis();
	}

	@Test
	public void theDayChangesAtLocalMidnight() {
		assertTrue(NewDayCheck.isSameDay(at(31, 0, 1), at(31, 23, 59)));
		assertFalse(NewDayCheck.isSameDay(at(30, 23, 59), at(31, 0, 1)));
	}
}
