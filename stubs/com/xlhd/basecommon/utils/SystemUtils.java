/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.SystemUtils.
 */
package com.xlhd.basecommon.utils;

import android.app.Application;
import android.content.pm.PackageInfo;

public class SystemUtils {

    /** The app's versionCode from its package info; 0 when it can't be read. */
    public static int getVersionCode() {
        Application app = BaseCommonUtil.getApp();
        if (app == null) {
            return 0;
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
