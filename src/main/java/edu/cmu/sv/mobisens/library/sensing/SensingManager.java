/*
 * Maps a Google Play services DetectedActivity type constant to a lower-case label. Seven types
 * have their own case; every other int, including DetectedActivity.UNKNOWN, reaches default and
 * gets "unknown".
 */
package edu.cmu.sv.mobisens.library.sensing;

import com.google.android.gms.location.DetectedActivity;

public class SensingManager {
	/**
	 * Lower-case name of a DetectedActivity type; "unknown" for any other value.
	 */
	public static String getNameFromType(int activityType) {
		switch(activityType) {
			case DetectedActivity.IN_VEHICLE:
				return "in_vehicle";
			case DetectedActivity.ON_BICYCLE:
				return "on_bicycle";
			case DetectedActivity.ON_FOOT:
				return "on_foot";
			case DetectedActivity.STILL:
				return "still";
			case DetectedActivity.TILTING:
				return "tilting";
			case DetectedActivity.WALKING:
				return "walking";
			case DetectedActivity.RUNNING:
				return "running";
			default:
				return "unknown";
		}
	}
}
