/*
 * Holds a login log tag; its d and e bodies are empty, so calls do nothing.
 */
package answer.king.dr.login;

import com.xlhd.basecommon.utils.CommonLog;

public class LoginLog extends CommonLog {
    public static final String TAG = "step_app_login";

    public static void d(String info) {
    }

    public static void e(String info) {
    }

}
