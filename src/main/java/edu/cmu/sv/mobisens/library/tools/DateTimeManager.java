/*
 * Produces the current time as formatted text, and today's and yesterday's local midnight as Date
 * values; yesterday is found by stepping a Calendar set to today's start back one day.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeManager {
	public static String getTimestamp() {
		return getTimestamp("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
	}
	
	public static String getTimestamp(String formatString) {
		SimpleDateFormat formatter = (SimpleDateFormat)DateFormat.getDateTimeInstance();
		formatter.applyPattern(formatString);
		return formatter.format(new Date());
	}
	
	/**
	 * Hour, minute, second and millisecond are cleared in local time.
	 */
	public static Date getStartOfToday() {
		Date date = new Date();
		 
		date.setHours(0);
		date.setMinutes(0);
		date.setSeconds(0);
		// Integer division drops the leftover milliseconds that setSeconds keeps, e.g. 1234567
		// becomes 1234000.
		date.setTime(date.getTime() / 1000 * 1000);

		return date;
	}
	
	public static Date getStartOfYesterday() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getStartOfToday());
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		
		return calendar.getTime();
	}
}
