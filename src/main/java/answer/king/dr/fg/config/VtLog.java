/*
 * Gives two logging tags, while d and e have empty bodies, so calls made through VtLog print
 * nothing.
 */
package answer.king.dr.fg.config;

import com.xlhd.basecommon.utils.CommonLog;

public class VtLog extends CommonLog {
    public static final String TAG = "step_app_vitro";
    public static final String TAG_TIMING = "step_app_vitro_timing";

    public static void d(String text) {
    }

    public static void e(String text) {
    }
}
