/*
 * Records sensing results either in local CSV files or in the Parse cloud. A local write prefixes
 * the data with the current timestamp and appends it as one line to a file named by the day in
 * yyyyMMdd form, an underscore and the sensor name, under a fixed directory. A cloud write builds
 * a ParseObject tagged with device id, application label, the logged-in username and the device
 * time, adds the activity or location fields, and queues it with saveEventually.
 */
package edu.cmu.sv.mobisens.library.tools;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.DetectedActivity;
import com.parse.ParseObject;
import com.parse.ParseUser;

import edu.cmu.sv.mobisens.library.sensing.SensingManager;

import java.util.Date;

public class StorageManager {
	public static void writeIntoFile(String data, String sensorName) {
		data = DateTimeManager.getTimestamp() + "," + data;
		String path = "/sdcard/_MobiSensLibrary/";
		
		// The directory is made on first use; createDir ends the process if it cannot be created.
		FileManager.createDir(path, false);
		FileManager.writeTextFileFromString(data, path + DateTimeManager.getTimestamp("yyyyMMdd") + "_" + sensorName + ".csv", true);
	}
	
	public static void writeIntoCloud(Context context, DetectedActivity activity) {
		ParseObject detectedActivity = new ParseObject("Activity");
		detectedActivity.put("deviceId", DeviceManager.getDeviceId(context));
		detectedActivity.put("application", context.getString(context.getApplicationInfo().labelRes));
		// getCurrentUser must return a logged-in user here; this method has no try block, so a
		// failure reaches the caller.
		detectedActivity.put("username", ParseUser.getCurrentUser().getUsername());
		detectedActivity.put("createdAtDevice", new Date());
		
		detectedActivity.put("name", SensingManager.getNameFromType(activity.getType()));
		detectedActivity.put("confidence", activity.getConfidence());
		
		detectedActivity.saveEventually();	
	}

	public static void writeIntoCloud(Context context, Location location) {
		try {
			ParseObject detectedLocation = new ParseObject("Location");
			detectedLocation.put("deviceId", DeviceManager.getDeviceId(context));
			detectedLocation.put("application", context.getString(context.getApplicationInfo().labelRes));
			detectedLocation.put("username", ParseUser.getCurrentUser().getUsername());
			detectedLocation.put("createdAtDevice", new Date());
			
			detectedLocation.put("latitude", location.getLatitude());
			detectedLocation.put("longitude", location.getLongitude());
			detectedLocation.put("altitude", location.getAltitude());
			detectedLocation.put("accuracy", location.getAccuracy());
			
			detectedLocation.saveEventually();	
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
