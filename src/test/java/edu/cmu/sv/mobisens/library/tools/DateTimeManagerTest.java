/*
 * Checks DateTimeManager's timestamp strings and its start-of-day Dates against SimpleDateFormat
 * output for the current clock.
 */
package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateTimeManagerTest {
	private final SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
	private final SimpleDateFormat dayAndTime = new SimpleDateFormat("yyyyMMdd HH:mm:ss");

	@Test
	public void timestamps() {
		String timestamp = DateTimeManager.getTimestamp();
		// The pattern expects four-digit year, two-digit month, day, hours, minutes and seconds,
		// three digits of milliseconds, and a signed four-digit zone offset.
		assertTrue(timestamp, timestamp.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}[+-]\\d{4}"));
		assertEquals(day.format(new Date()), DateTimeManager.getTimestamp("yyyyMMdd"));
	}

	@Test
	public void startOfTodayAndYesterday() {
		Calendar yesterday = Calendar.getInstance();
		// Calendar.add on DAY_OF_YEAR rolls over month and year ends, so on the first of a month
		// this gives the last day of the month before.
		yesterday.add(Calendar.DAY_OF_YEAR, -1);
		// Formatting down to seconds shows the returned Date sits exactly at local midnight; new
		// Date() is read separately here and inside the call, so a run across midnight sees two
		// days.
		assertEquals(day.format(new Date()) + " 00:00:00", dayAndTime.format(DateTimeManager.getStartOfToday()));
		assertEquals(day.format(yesterday.getTime()) + " 00:00:00", dayAndTime.format(DateTimeManager.getStartOfYesterday()));
	}
}
