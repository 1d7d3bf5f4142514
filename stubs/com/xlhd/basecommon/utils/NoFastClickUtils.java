/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.NoFastClickUtils.
 */
package com.xlhd.basecommon.utils;

import android.os.SystemClock;

public class NoFastClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = 0;

    /** True when this call comes less than 500 ms after the last one that was let through. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
