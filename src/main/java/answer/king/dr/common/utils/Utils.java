package answer.king.dr.common.utils;

import android.app.Application;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * Access to the application for the utilities of this package.
 */
public class Utils {

    public static Application getApp() {
        return BaseCommonUtil.getApp();
    }
}
