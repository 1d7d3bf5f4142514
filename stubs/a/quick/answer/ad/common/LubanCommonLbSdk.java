// Stands in for the ad SDK's (a.quick.answer.ad) LubanCommonLbSdk: the application it runs in and its
// switches.
package a.quick.answer.ad.common;

import android.app.Application;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class LubanCommonLbSdk {
    public static boolean isTestDev = false;
    private static boolean downloadApp = false;

    public interface OnInitListener {
        void success();

        void error(int code, String msg);
    }

    public static Application getApp() {
        return BaseCommonUtil.getApp();
    }

    /** Nothing is animated here. */
    public static void cancelSplashAnim() {
    }

    /** Whether an app download from an ad asks the user to confirm again. */
    public static void setDownloadApp(boolean confirm) {
        downloadApp = confirm;
    }

    public static boolean isDownloadApp() {
        return downloadApp;
    }
}
