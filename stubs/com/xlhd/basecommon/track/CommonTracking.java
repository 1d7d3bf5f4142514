/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.track.CommonTracking.
 * Analytics calls of the app go through here to the tracker the app registers (PersonaliseObserver
 * hands them to UMeng); with none registered they are dropped.
 */
package com.xlhd.basecommon.track;

import android.content.Context;

import java.util.Map;

public class CommonTracking {

    public interface OnEventUmeng {
        void onEvent(String eventId);

        void onEventObject(Context context, String eventId, Map<String, Object> map);

        void reportError(Context context, String error);

        void generateCustomLog(String log, String type);

        void generateCustomLog(Exception exception, String type);
    }

    private static OnEventUmeng sOnEventUmeng;

    public static void registerUmengTracking(OnEventUmeng onEventUmeng) {
        sOnEventUmeng = onEventUmeng;
    }

    public static void onUmEvent(String eventId) {
        if (sOnEventUmeng != null) {
            sOnEventUmeng.onEvent(eventId);
        }
    }

    public static void onUmEventObject(Context context, String eventId, Map<String, Object> map) {
        if (sOnEventUmeng != null) {
            sOnEventUmeng.onEventObject(context, eventId, map);
        }
    }
}
