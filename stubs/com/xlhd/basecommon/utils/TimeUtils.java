/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.TimeUtils.
 */
package com.xlhd.basecommon.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Today's date as "yyyy-MM-dd", used as a per-day key suffix. */
    public static String currentSysTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
