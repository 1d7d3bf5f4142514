// Stands in for the ad SDK's (a.quick.answer.ad) LubanCommonLbAdConfig: its settings (ad network keys,
// channel, the permissions the user allowed) and callback control.
package a.quick.answer.ad.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import a.quick.answer.ad.LuBanAdSDK;
import a.quick.answer.ad.model.Parameters;

public class LubanCommonLbAdConfig {
    /** No ad network account here: placeholders, which the TopOn stand-in (ATSDK) accepts. */
    public static String APP_ID_TOPON = "topon_app_id_placeholder";
    public static String APP_KEY_TOPON = "topon_app_key_placeholder";
    public static String app_channel = "";
    public static List<String> allow_permissions = new CopyOnWriteArrayList<>();

    /** While set, the requests of the position report nothing to their listeners. */
    public static void setInterceptCallback(int position, boolean intercept) {
        LuBanAdSDK.setIntercepted(position, intercept);
    }

    public static void unRegisterOnAggregationListener(Parameters p) {
        if (p != null) {
            p.setOnAggregationListener(null);
        }
    }
}
