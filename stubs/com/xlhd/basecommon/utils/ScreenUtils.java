/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.ScreenUtils.
 */
package com.xlhd.basecommon.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            context = BaseCommonUtil.getApp();
        }
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** The status bar height in px, from the framework dimen (24dp when it is missing). */
    public static int getStatusHeight() {
        Context context = BaseCommonUtil.getApp();
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = res.getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        return (int) (24 * res.getDisplayMetrics().density + 0.5f);
    }
}
