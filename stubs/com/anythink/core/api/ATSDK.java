// Stands in for TopOn's ATSDK (com.anythink.core.api). A plain stand-in: it records its settings and
// talks to no ad network.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean initialized;
    private static String channel;

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
    }

    /** Reports no test-device information. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }

    public static void setChannel(String ch) {
        channel = ch;
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = true;
    }
}
