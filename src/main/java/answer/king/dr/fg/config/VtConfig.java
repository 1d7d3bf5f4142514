/*
 * Keeps per-day display counters, last display times and a daily receive flag in one MMKV map
 * named by VtConstants.FG_MAID_VTR. updateRender also passes the display on to GuiderPrefs for the
 * two known sources. Every other method reads or writes that same map through set and get.
 */
package answer.king.dr.fg.config;

import answer.king.dr.common.utils.TimeUtils;
import answer.king.dr.fg.prefs.GuiderPrefs;

import com.xlhd.basecommon.utils.MMKVUtil;

public class VtConfig {


    public static void set(String key, Object value){
        MMKVUtil.set(VtConstants.FG_MAID_VTR, key,value);
    }

    /**
     * Returns def when the key is missing.
     */
    public static <T> T get(String key,T def){
       return MMKVUtil.get(VtConstants.FG_MAID_VTR, key,  def);
    }

    // 按日期+位置记录展示次数和展示时间
    public static void updateRender(int type_count, String from_source){
        // Each key joins a fixed prefix, the value from TimeUtils.currentSysTime and type_count.
        // So counts and times are kept apart per type_count and per value of currentSysTime.
        String key_time = VtConstants.FG_TEXT_TIME_RENDER+ TimeUtils.currentSysTime()+type_count;
        // The display time is stored in whole seconds, not milliseconds.
        long time_now = System.currentTimeMillis()/1000;
        // The count goes up by one from a default of 0, so the first display of a type on a new
        // key stores 1.
        String key_count = VtConstants.FG_COUNT_RENDER+ TimeUtils.currentSysTime()+type_count;
        set(key_count, get(key_count,0)+1);
        set(key_time, time_now);

        // The per-day keys are already written by this point. A null from_source throws
        // NullPointerException here, and any source other than the two cases below updates nothing
        // more.
        switch (from_source) {
            case "UnLock" :
                //设置最新展示时间
                GuiderPrefs.updateLastShowTime("vitro_unlock");

                //设置总展示次数
                GuiderPrefs.updateShowCount("vitro_unlock");
                break;
            case "Timing" :
                //设置最新展示时间
                GuiderPrefs.updateLastShowTime("timing_pop");

                //设置总展示次数
                GuiderPrefs.updateShowCount("timing_pop");
                break;
        }
    }

    public static boolean isNotificationStyle(int style){
        // Only styles 6 to 10 count as notification styles. The log call that follows does
        // nothing, because VtLog.e has an empty body.
        boolean isNotification = style == 6 ||
                style == 8 ||
                style == 9 ||
                style == 7 ||
                style == 10;
        VtLog.e(style+"isNotificationStyle:"+isNotification);
        return isNotification;
    }



    public static void markReceiveLimit(){
        set(VtConstants.FG_LUCK_RECEIVE_COUNT+ TimeUtils.currentSysTime(), true);
    }

    public static boolean isReceiveLimit(){
        return get(VtConstants.FG_LUCK_RECEIVE_COUNT+ TimeUtils.currentSysTime(), false);
    }





}
