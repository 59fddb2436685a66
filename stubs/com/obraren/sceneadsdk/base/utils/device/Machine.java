/*
 * Stand-in for the maker's ad SDK device helper (com.obraren.sceneadsdk.base.utils.device.Machine,
 * not here): only the member unnamed.DeviceIdStore calls.
 */
package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;
import android.provider.Settings;

public class Machine {
    /** The device's Android ID. */
    public static String getDeviceAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
