package com.prilevel.util;

import java.util.Calendar;

public class NewDayCheck{
	/**
	 * True when both millisecond times fall on the same day of the local calendar.
	 */
	public static boolean isSameDay(long time1, long time2){
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTimeInMillis(time1);
		c2.setTimeInMillis(time2);
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}
}
