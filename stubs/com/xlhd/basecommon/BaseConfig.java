/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.BaseConfig,
 * the global screen flags the app's activities read and write.
 */
package com.xlhd.basecommon;

public class BaseConfig {
    /** True once a regular (non-splash) screen of the app has been shown in front. */
    public static boolean isViscera = false;
    /** True when the user left the app through an ad, so the next return skips the splash. */
    public static boolean isVisceraExit = false;
}
