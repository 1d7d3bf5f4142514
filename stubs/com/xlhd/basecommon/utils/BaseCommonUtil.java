/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.BaseCommonUtil,
 * the holder of the Application and the activity stack, plus small helpers.
 * com.xlhd.LockApplication calls init when the app starts.
 */
package com.xlhd.basecommon.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BaseCommonUtil {

    public static ActivityLifecycleImpl mActivityLifecycleCallbacks = new ActivityLifecycleImpl();

    private static Application sApp;

    public static void init(Application application, boolean isDebug) {
        if (application == null || sApp == application) {
            return;
        }
        if (sApp != null) {
            // Another Application (a new run of the app in the same process): start a new stack.
            sApp.unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
            mActivityLifecycleCallbacks = new ActivityLifecycleImpl();
        }
        sApp = application;
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
    }

    public static Application getApp() {
        return sApp;
    }

    public static Activity getTopActivity() {
        return mActivityLifecycleCallbacks.getTopActivity();
    }

    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** At most two decimals, rounded half up, without trailing zeros: 12.5 -> "12.5", 3.0 -> "3". */
    public static String formatDouble(double value) {
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
