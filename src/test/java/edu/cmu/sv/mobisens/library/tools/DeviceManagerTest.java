/*
 * Runs under Robolectric so the shadow TelephonyManager and Settings.Secure can be set, then
 * checks the order in which DeviceManager.getDeviceId picks its source.
 */
package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
	@Test
	public void getDeviceIdFallsBackFromTelephonyToAndroidIdToFixedString() {
		Context context = RuntimeEnvironment.getApplication();
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// ANDROID_ID is set before the first call, so the first assertion shows the telephony id
		// is chosen while both exist.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id");

		shadowOf(telephony).setDeviceId("imei-1");
		assertEquals("imei-1", DeviceManager.getDeviceId(context));

		// With the telephony id cleared to null, the Settings.Secure ANDROID_ID is returned
		// instead.
		shadowOf(telephony).setDeviceId(null);
		assertEquals("android-id", DeviceManager.getDeviceId(context));

		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		// With neither source set, the fixed string below is returned.
		assertEquals("unknow_id", DeviceManager.getDeviceId(context));
	}
}
