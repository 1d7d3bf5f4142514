package answer.king.dr.fg.prefs;

import answer.king.dr.fg.model.VtInfo;

import com.xlhd.basecommon.utils.MMKVUtil;

/**
 * Stored state of the function guide (the scheduler index, show times and counts) and its
 * configuration.
 */
public class GuiderPrefs {
    private static final String MAP_ID = "key_function_guider_prefs";

    private static VtInfo hkInfo;

    /**
     * The guide configuration; its defaults hold until something replaces the values.
     */
    public static synchronized VtInfo getHkInfo() {
        if (hkInfo == null) {
            hkInfo = new VtInfo();
        }
        return hkInfo;
    }

    public static <T> T get(String key, T def) {
        return MMKVUtil.get(MAP_ID, key, def);
    }

    public static void set(String key, Object value) {
        MMKVUtil.set(MAP_ID, key, value);
    }

    /**
     * Time of the last show of this guide position, in seconds.
     */
    public static void updateLastShowTime(String key) {
        set(key + "_last_show_time", System.currentTimeMillis() / 1000);
    }

    /**
     * Total number of shows of this guide position.
     */
    public static void updateShowCount(String key) {
        String countKey = key + "_show_count";
        set(countKey, get(countKey, 0) + 1);
    }
}
