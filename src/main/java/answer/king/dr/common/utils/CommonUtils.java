package answer.king.dr.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.constants.CommonConstants;
import answer.king.dr.common.constants.SysChannel;

import com.meituan.android.walle.WalleChannelReader;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.network.NetConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * App-wide helpers: channel, environment, login state, money formatting and refresh intervals.
 */
public class CommonUtils {
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    private static final String KEY_IS_LOGIN = "key_is_login";
    private static final String KEY_IS_LOGOUT = "key_is_logout";
    private static final String KEY_REFRESH_SCENES = "key_refresh_scenes_config_";
    /**
     * The channel of the package: Walle's block in the APK, else the UMENG_CHANNEL meta-data of the
     * manifest, else the default channel.
     */
    private static final String META_CHANNEL = "UMENG_CHANNEL";
    private static int sChannel = -1;

    /*------------------   渠道 start   ----------------------*/

    public static int getChannel() {
        return getChannel(BaseCommonUtil.getApp());
    }

    public static int getChannel(Context context) {
        if (sChannel > 0) {
            return sChannel;
        }
        int channel = SysChannel.DEF;
        if (context != null) {
            String value = null;
            try {
                value = WalleChannelReader.getChannel(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(value)) {
                value = getMetaData(context, META_CHANNEL);
            }
            channel = parseChannel(value);
            sChannel = channel;
        }
        return channel;
    }

    /**
     * A channel text as a number; text that is not a positive number is the default channel.
     */
    static int parseChannel(String value) {
        if (value != null) {
            value = value.trim();
        }
        if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
            try {
                int channel = Integer.parseInt(value);
                if (channel > 0) {
                    return channel;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return SysChannel.DEF;
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                return String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getChannelID() {
        return String.valueOf(getChannel());
    }

    public static String getJpushChannel() {
        return getChannelID();
    }

    public static boolean isOppoChannel() {
        return getChannel() == SysChannel.OPPO;
    }

    /**
     * Market channels run the standard (store-compliant) build: nothing starts before the user has
     * accepted the agreement.
     */
    public static boolean isStandard() {
        return isStandard(BaseCommonUtil.getApp());
    }

    public static boolean isStandard(Context context) {
        return SysChannel.isShichang(getChannel(context));
    }

    /**
     * Downloads from ads ask for a second confirmation in the standard build.
     */
    public static boolean isNeedDoubleConfirm() {
        return isStandard();
    }

    /**
     * Whether the app may act on its own (tracking, notification badges, weather): always in the
     * other builds, and in the standard build only once the agreement has been accepted.
     */
    public static boolean canDoSomething() {
        if (!isStandard()) {
            return true;
        }
        return SharedPrefsUtil.getBoolean(BaseCommonUtil.getApp(), "key_is_agree_agreement", false);
    }

    /*------------------   环境 start   ----------------------*/

    public static boolean isDev(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The API host: the system property api.url when set (a local server), else the test host in the
     * test environment (NetConfig.isDev) and the production host otherwise.
     */
    public static String getUrl() {
        String url = System.getProperty("api.url");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return NetConfig.isDev ? CommonConstants.TEST_URL : CommonConstants.URL;
    }

    /**
     * The ad and statistics host: the property api.url2 when set; with only api.url set, the "e/"
     * part of that server; else the test or production constant like getUrl.
     */
    public static String getUrl2() {
        String url2 = System.getProperty("api.url2");
        if (!TextUtils.isEmpty(url2)) {
            return url2;
        }
        String url = System.getProperty("api.url");
        if (!TextUtils.isEmpty(url)) {
            return (url.endsWith("/") ? url : url + "/") + "e/";
        }
        return NetConfig.isDev ? CommonConstants.TEST_URL2 : CommonConstants.URL2;
    }

    public static String getOnlineData(Context context) {
        return (NetConfig.isDev ? "测试" : "正式") + " " + getUrl();
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo(BaseCommonUtil.getApp());
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*------------------   状态 start   ----------------------*/

    public static boolean isNetWorkConnected(Context context) {
        return BaseCommonUtil.isNetWorkConnected(context);
    }

    public static boolean isBackground() {
        return isAppIsInBackground(BaseCommonUtil.getApp());
    }

    /**
     * True unless a process of this package is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        if (context == null) {
            return true;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null) {
                    for (String pkg : process.pkgList) {
                        if (context.getPackageName().equals(pkg)) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isNature() {
        return CommonConfig.isNature();
    }

    /**
     * Logged in with WeChat.
     */
    public static boolean isLogin() {
        return MMKVUtil.get(KEY_IS_LOGIN, false);
    }

    public static void setLogin(boolean isLogin) {
        MMKVUtil.set(KEY_IS_LOGIN, isLogin);
    }

    /**
     * The user has logged out or cancelled the account since the last login.
     */
    public static boolean isLogout() {
        return MMKVUtil.get(KEY_IS_LOGOUT, false);
    }

    public static void setLogout(boolean isLogout) {
        MMKVUtil.set(KEY_IS_LOGOUT, isLogout);
    }

    /*------------------   格式 start   ----------------------*/

    /**
     * Money cut (not rounded) to two decimals, without trailing zeros: 1.2399 gives "1.23", 0.30
     * gives "0.3". The binary noise of sums and differences goes first, so 300 - 0.54 gives "299.46".
     */
    public static String formatDoubleDown(double value) {
        return moneyDown(value).stripTrailingZeros().toPlainString();
    }

    /**
     * A float amount as the decimal it was written in: 0.26f gives "0.26", not the "0.25" of its
     * widened double 0.2599999904...
     */
    public static String formatDoubleDown(float value) {
        return formatDoubleDown(Double.parseDouble(Float.toString(value)));
    }

    public static double formatDoubleDownNum(double value) {
        return moneyDown(value).doubleValue();
    }

    private static BigDecimal moneyDown(double value) {
        return BigDecimal.valueOf(value).setScale(8, RoundingMode.HALF_UP).setScale(2, RoundingMode.DOWN);
    }

    /*------------------   刷新间隔 start   ----------------------*/

    /**
     * Whether the config with this id was last refreshed at least intervalSeconds ago (or never).
     */
    public static boolean canRefreshScenesConfig(int id, long intervalSeconds) {
        long last = MMKVUtil.get(KEY_REFRESH_SCENES + id, 0L);
        long now = System.currentTimeMillis() / 1000;
        return now - last >= intervalSeconds;
    }

    public static void setRefreshScenesConfigInternal(int id) {
        MMKVUtil.set(KEY_REFRESH_SCENES + id, System.currentTimeMillis() / 1000);
    }
}
