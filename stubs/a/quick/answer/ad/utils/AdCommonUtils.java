// Stands in for the ad SDK's (a.quick.answer.ad) AdCommonUtils.
package a.quick.answer.ad.utils;

import android.app.Activity;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class AdCommonUtils {

    /** The activity in front, which an ad would show over. */
    public static Activity getTopActivity() {
        return BaseCommonUtil.getTopActivity();
    }
}
