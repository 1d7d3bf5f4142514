/*
 * Stand-in for the maker's keep-alive library (not published): com.xlhd.lock.utils.SystemHelper,
 * process and foreground checks.
 */
package com.xlhd.lock.utils;

import android.app.Application;
import android.os.Build;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class SystemHelper {

    private static String processName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /** The process named after the package (or no name to tell otherwise). */
    public static boolean isMainProcess() {
        Application app = BaseCommonUtil.getApp();
        String name = processName();
        return name == null || app == null || name.equals(app.getPackageName());
    }

    /** The keep-alive library's ":daemon" process. */
    public static boolean isDaemonProcess() {
        String name = processName();
        return name != null && name.endsWith(":daemon");
    }

    /** At least one of the app's activities is started. */
    public static boolean isRunningForeground(android.content.Context context) {
        return BaseCommonUtil.mActivityLifecycleCallbacks.isForeground();
    }
}
