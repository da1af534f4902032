package edu.cmu.sv.mobisens.library.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;

import com.google.android.gms.location.DetectedActivity;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's start, run by Robolectric as the Android host and left out of the default test
 * run: does the host app's part (network permission, Parse and a logged-in user), then runs the
 * Android jobs once and prints what they gave. The README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		startParse(context);
		System.out.println("Device id: " + DeviceManager.getDeviceId(context));

		String sensor = System.getProperty("sensor", "accelerometer");
		StorageManager.writeIntoFile(System.getProperty("data", "0.1,9.8,0.2"), sensor);
		File file = sensorFile(sensor);
		System.out.println(file + ": " + FileManager.getLastLine(file));

		Date since = new Date();
		StorageManager.writeIntoCloud(context, new DetectedActivity(Integer.getInteger("activity", DetectedActivity.STILL), Integer.getInteger("confidence", 80)));
		Location location = new Location("example");
		location.setLatitude(Double.parseDouble(System.getProperty("latitude", "40.44")));
		location.setLongitude(Double.parseDouble(System.getProperty("longitude", "-79.94")));
		StorageManager.writeIntoCloud(context, location);

		for (String className : new String[] {"Activity", "Location"}) {
			ParseObject saved = awaitSaved(className, since);
			System.out.print(className + " on the server:");
			for (String key : saved.keySet()) {
				System.out.print(" " + key + "=" + saved.get(key));
			}
			System.out.println();
		}
	}

	/** Today's file of the sensor, at the path that StorageManager.writeIntoFile names. */
	static File sensorFile(String sensor) {
		return new File("/sdcard/_MobiSensLibrary/" + DateTimeManager.getTimestamp("yyyyMMdd") + "_" + sensor + ".csv");
	}

	/** The host app's part: grants ACCESS_NETWORK_STATE, initializes Parse and logs in, signing up first when needed. */
	static void startParse(Application context) throws ParseException {
		shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		Parse.initialize(new Parse.Configuration.Builder(context)
				.applicationId(System.getProperty("parse.appId", "mobisens"))
				.server(System.getProperty("parse.server", "http://localhost:1337/parse/")).build());
		logIn();
	}

	static void logIn() throws ParseException {
		String user = System.getProperty("parse.user", "mobisens-example");
		String password = System.getProperty("parse.password", "mobisens-example-password");
		try {
			ParseUser.logIn(user, password);
		} catch (ParseException e) {
			ParseUser newUser = new ParseUser();
			newUser.setUsername(user);
			newUser.setPassword(password);
			newUser.signUp();
		}
	}

	/** saveEventually uploads in the background: asks the server for the object, a few seconds a try. */
	static ParseObject awaitSaved(String className, Date since) throws Exception {
		ParseQuery<ParseObject> query = ParseQuery.getQuery(className).whereGreaterThanOrEqualTo("createdAtDevice", since);
		for (int i = 0; i < 10; i++) {
			List<ParseObject> saved = query.find();
			if (!saved.isEmpty()) {
				return saved.get(0);
			}
			Thread.sleep(2000);
		}
		throw new AssertionError(className + " did not reach the server");
	}
}
