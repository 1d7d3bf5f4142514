/*
 * Supplies the text for a notification bar entry. bar_type selects fixed description strings, and
 * other types fall back to the desc1 and desc2 fields.
 */
package answer.king.dr.common.model;

import android.text.TextUtils;

public class BarInfo {
    public static final String BAR_NOTIFICATION_TIMING1 = "1";
    public static final String BAR_NOTIFICATION_TIMING2 = "2";
    public static final String BAR_NOTIFICATION_TIMING3 = "3";

    public static final int NOTIFICATION_ID_TIMING = 10000;
    public int notification_id;
    public String bar_type;
    public String title;
    public String desc1;
    public String desc2;

    public BarInfo(String bar_type) {
        notification_id = 10000;
        this.bar_type = bar_type;
    }

    public String getDesc1() {

        if (TextUtils.equals(bar_type, BAR_NOTIFICATION_TIMING1)) {
            return "[微信红包] ";
        }

        return desc1;
    }

    public String getDesc2() {

        // Type "2" overrides only desc2, so its desc1 still comes from the field; type "3" and any
        // other value use both fields as set.
        if (TextUtils.equals(bar_type, BAR_NOTIFICATION_TIMING1)) {
            return "恭喜发财，大吉大利";
        } else if (TextUtils.equals(bar_type, BAR_NOTIFICATION_TIMING2)) {
            return "恭红包提醒：一个大额红包待领取";
        }
        return desc2;
    }

}
