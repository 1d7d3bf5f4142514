/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.CommonConstants,
 * the broadcast actions the app registers its network receiver for.
 */
package com.xlhd.basecommon;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class CommonConstants {
    /** Wi-Fi switched on or off. */
    public static String A0 = WifiManager.WIFI_STATE_CHANGED_ACTION;
    /** Wi-Fi connection state changed. */
    public static String A1 = WifiManager.NETWORK_STATE_CHANGED_ACTION;
    /** Any network connectivity change. */
    public static String A2 = ConnectivityManager.CONNECTIVITY_ACTION;
}
