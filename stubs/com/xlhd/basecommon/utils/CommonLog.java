/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.CommonLog,
 * a debug-only logger. Module loggers (VtLog, WdMainLog, LoginLog) extend it and hide d/e with
 * their own static methods.
 */
package com.xlhd.basecommon.utils;

import android.os.Looper;
import android.util.Log;

public class CommonLog {

    private static boolean sDebug = false;
    private static String sTag = "CommonLog";

    public CommonLog() {
    }

    public static void init(boolean isDebug, String tag) {
        sDebug = isDebug;
        if (tag != null && !tag.isEmpty()) {
            sTag = tag;
        }
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(sTag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(sTag, String.valueOf(msg));
        }
    }

    /** A short note of the calling thread for log lines: "[main]" or "[thread name]". */
    public static String isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "[main]" : "[" + Thread.currentThread().getName() + "]";
    }
}
