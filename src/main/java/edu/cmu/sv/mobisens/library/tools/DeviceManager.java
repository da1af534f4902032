/*
 * Returns the telephony device id when it is non-null, otherwise the Android ID setting, and a
 * fixed placeholder string when both are null.
 */
package edu.cmu.sv.mobisens.library.tools;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceManager {
	public static String getDeviceId(Context context) {
		TelephonyManager tManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String id = tManager.getDeviceId(); // get from device
		if(id != null) {
			return id;
		}
		
		id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if(id != null) {
			return id;
		} else {
			return "unknow_id";
		}
	}
}
