/*
 * Checks StorageManager's local CSV writes and its Parse cloud saves under Robolectric. Parse is
 * set up once per JVM through Example.startParse, while network permission is granted again before
 * each test. Cloud tests write an object, then poll the server with Example.awaitSaved for one
 * created since a time taken just before, so they need the local Parse server running and a
 * logged-in user.
 */
package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;

import com.google.android.gms.location.DetectedActivity;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cloud tests need the Parse server that server/start starts. */
@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {
	/**
	 * Static so it survives the new instance JUnit creates for each test, keeping Parse from being
	 * initialized twice.
	 */
	private static boolean parseStarted;
	private Application context;

	@Before
	public void startParse() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Robolectric resets granted permissions before each test; Parse stays initialized.
		shadowOf(context).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		if (!parseStarted) {
			Example.startParse(context);
			parseStarted = true;
		}
	}

	@Test
	public void writeIntoFileAppendsTimestampedLinesToTodaysSensorFile() {
		File file = Example.sensorFile("test-sensor");
		// Deleting first leaves the file holding only this test's lines, since writes append to
		// today's file.
		file.delete();

		StorageManager.writeIntoFile("1,2,3", "test-sensor");
		StorageManager.writeIntoFile("4,5,6", "test-sensor");

		ArrayList<String> lines = FileManager.readTextFileIntoArrayList(file);
		// Deleted before the asserts so that a failing assertion still leaves no test file behind.
		file.delete();
		assertEquals(2, lines.size());
		// Each line is a timestamp, a comma, then the data exactly as given.
		assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\dT[\\d:.]+[+-]\\d{4},1,2,3"));
		assertTrue(lines.get(1), lines.get(1).endsWith(",4,5,6"));
	}

	@Test
	public void writeIntoCloudSavesDetectedActivity() throws Exception {
		Date since = new Date();
		StorageManager.writeIntoCloud(context, new DetectedActivity(DetectedActivity.ON_BICYCLE, 75));

		ParseObject saved = Example.awaitSaved("Activity", since);
		assertEquals(DeviceManager.getDeviceId(context), saved.getString("deviceId"));
		assertEquals("MobiSens Library", saved.getString("application"));
		assertEquals(ParseUser.getCurrentUser().getUsername(), saved.getString("username"));
		// createdAtDevice must be within a minute of the start, which leaves room for the up to 20
		// seconds of polling.
		assertTrue(saved.getDate("createdAtDevice").getTime() - since.getTime() < 60000);
		assertEquals("on_bicycle", saved.getString("name"));
		assertEquals(75, saved.getInt("confidence"));
	}

	@Test
	public void writeIntoCloudSavesLocation() throws Exception {
		Date since = new Date();
		StorageManager.writeIntoCloud(context, location(40.44));

		ParseObject saved = Example.awaitSaved("Location", since);
		assertEquals(40.44, saved.getDouble("latitude"), 1e-9);
		assertEquals(-79.94, saved.getDouble("longitude"), 1e-9);
		assertEquals(250.5, saved.getDouble("altitude"), 1e-9);
		// Accuracy is stored from a float, so it gets a looser tolerance than the double fields.
		assertEquals(12.5, saved.getDouble("accuracy"), 1e-6);
		assertEquals(ParseUser.getCurrentUser().getUsername(), saved.getString("username"));
	}

	@Test
	public void writeIntoCloudWithoutUserThrowsForActivityAndSavesNoLocation() throws Exception {
		Date since = new Date();
		ParseUser.logOut();
		try {
			// With no current user the activity write throws NullPointerException, while the
			// location write returns normally and must not reach the server.
			assertThrows(NullPointerException.class, () -> StorageManager.writeIntoCloud(context, new DetectedActivity(DetectedActivity.STILL, 50)));
			StorageManager.writeIntoCloud(context, location(-1));
		} finally {
			// Logging back in here keeps the following code and later tests, which read the
			// current user's name, working even when the assertion fails.
			Example.logIn();
		}
		// saveEventually uploads in order: once a later location arrives, an earlier one would have too.
		StorageManager.writeIntoCloud(context, location(-2));
		Example.awaitSaved("Location", since);
		// Latitude -1 marks the location written while logged out; a count of zero shows it was
		// never saved.
		assertEquals(0, ParseQuery.getQuery("Location").whereGreaterThanOrEqualTo("createdAtDevice", since).whereEqualTo("latitude", -1).count());
	}

	/**
	 * Every location gets the same longitude, altitude and accuracy; only the latitude changes, so
	 * the tests can tell their objects apart.
	 */
	private static Location location(double latitude) {
		Location location = new Location("test");
		location.setLatitude(latitude);
		location.setLongitude(-79.94);
		location.setAltitude(250.5);
		location.setAccuracy(12.5f);
		return location;
	}
}
