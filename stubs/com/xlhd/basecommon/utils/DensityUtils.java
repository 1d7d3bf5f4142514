/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.DensityUtils.
 */
package com.xlhd.basecommon.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        if (BaseCommonUtil.getApp() != null) {
            density = BaseCommonUtil.getApp().getResources().getDisplayMetrics().density;
        }
        return (int) (dp * density + 0.5f);
    }
}
