/*
 * Checks SensingManager.getNameFromType against each DetectedActivity constant with a case of its
 * own, and against two values that have none.
 */
package edu.cmu.sv.mobisens.library.sensing;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.location.DetectedActivity;

import org.junit.Test;

public class SensingManagerTest {
	@Test
	public void getNameFromTypeNamesEachTypeAndUnknownValues() {
		assertEquals("in_vehicle", SensingManager.getNameFromType(DetectedActivity.IN_VEHICLE));
		assertEquals("on_bicycle", SensingManager.getNameFromType(DetectedActivity.ON_BICYCLE));
		assertEquals("on_foot", SensingManager.getNameFromType(DetectedActivity.ON_FOOT));
		assertEquals("still", SensingManager.getNameFromType(DetectedActivity.STILL));
		// UNKNOWN has no case in the switch, so it reaches default and comes back as the same
		// "unknown" text.
		assertEquals("unknown", SensingManager.getNameFromType(DetectedActivity.UNKNOWN));
		assertEquals("tilting", SensingManager.getNameFromType(DetectedActivity.TILTING));
		assertEquals("walking", SensingManager.getNameFromType(DetectedActivity.WALKING));
		assertEquals("running", SensingManager.getNameFromType(DetectedActivity.RUNNING));
		// 42 is not an activity constant, showing that any unmatched int also falls to "unknown"
		// rather than throwing.
		assertEquals("unknown", SensingManager.getNameFromType(42));
	}
}
