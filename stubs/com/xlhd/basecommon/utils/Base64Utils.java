/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.Base64Utils.
 */
package com.xlhd.basecommon.utils;

import android.util.Base64;

public class Base64Utils {

    public static String encodeToString(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
