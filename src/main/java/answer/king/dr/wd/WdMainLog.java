/*
 * Holds a log tag; its static d and e methods return without producing any output.
 */
package answer.king.dr.wd;

import com.xlhd.basecommon.utils.CommonLog;

public class WdMainLog extends CommonLog {
    public static final String TAG = "step_app_withdraw";
    public static void d(String message) {
    }
    public static void e(String message) {
    }
}
