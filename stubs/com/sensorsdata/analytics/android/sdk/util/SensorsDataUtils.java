// Stands in for Sensors Data's SensorsDataUtils (com.sensorsdata.analytics.android.sdk.util): only
// the Android id look-up.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.provider.Settings;

public class SensorsDataUtils {

    /** The device's Android id, "" when it has none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
