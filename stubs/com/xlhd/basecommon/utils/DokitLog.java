/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.DokitLog,
 * the library's debug log. Only its set-up is called by the app; it keeps the settings.
 */
package com.xlhd.basecommon.utils;

public class DokitLog {

    public interface OnPintListener {
        void printSub(int type, String fileHeader, String tags, String subString);
    }

    private static boolean sDebug = false;
    private static String sTag = "DokitLog";
    private static OnPintListener sListener;

    public static void init(boolean isDebug, String tag, OnPintListener listener) {
        sDebug = isDebug;
        if (tag != null && !tag.isEmpty()) {
            sTag = tag;
        }
        sListener = listener;
    }
}
