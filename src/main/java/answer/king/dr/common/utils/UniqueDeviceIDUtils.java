/*
 * Works out one identifier for this device by trying a fixed chain of sources, and builds a text
 * dump of identifiers, channels and settings. Results are kept in static fields for the life of
 * the process, and IMEI and MAC use a "-1" marker to remember a lookup that found nothing. init
 * starts SDK callbacks that store the Shumeng ID and OAID in MMKV, and getUniqueText later reads
 * those stored values. Because of this, calling init before getDeviceID lets those sources take
 * part. init reports completion to its listener either when the OAID callback arrives or after a
 * 5-second timeout, whichever comes first.
 */
package answer.king.dr.common.utils;

import a.quick.answer.ad.common.LubanCommonLbAdConfig;
import a.quick.answer.ad.common.LubanCommonLbSdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import answer.king.dr.common.listener.OnActionSuccessListener;
import answer.king.dr.common.manager.SmantifraudManager;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.bytedance.hume.readapk.HumeSDK;
import com.meituan.android.walle.WalleChannelReader;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.lock.utils.SystemHelper;
import com.xlhd.network.NetConfig;

import java.util.UUID;

/**
 * 获取唯一设备ID方法
 */
public class UniqueDeviceIDUtils {

    /**
     * For this field and the IMEI field, "-1" means a lookup already ran and found nothing, so the
     * getter returns "" without asking the system again.
     */
    private static String getMacAddress; //mac地址
    private static String getIMEI;//ime地址
    private static String androidID;//androidID
    /**
     * Filled by the first getDeviceID call and never cleared, so later calls return the same
     * value, including a random UUID if every other source was empty.
     */
    private static String deviceID;//deviceID
    /**
     * Flags shared between the OAID callback and the timeout runnable in init, so only the first
     * of the two calls the success listener.
     */
    private static boolean isOaidCallback = false;//oaid回调
    private static boolean isOaidHandlerCallback = false;//oaid回调超过5s


    /**
     * 获取AndroidID
     *
     * @param context
     * @return
     */
    public static String getAndroidID(Context context) {
        // Only a non-empty result is reused, so an empty lookup is retried on every call.
        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }
        String id = "";
        try {
            id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The System table is read only when the Secure lookup gave an empty result or threw.
        try {
            if (TextUtils.isEmpty(id)) {
                id = Settings.System.getString(context.getContentResolver(),
                        Settings.System.ANDROID_ID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        androidID = id == null ? "" : id;
        return androidID;
    }


    /**
     * 获取应用对应信息
     *
     * @param context
     * @return
     */
    public static String getAppInfoPrint(Context context) {
        // Any value this listener delivers after the MMKV read below only shows up in a later
        // call. "NA" and "unknown" are turned into "" before storing.
        Main.getOpenAnmsID(context, new Listener() {
            @Override
            public void handler(String s) {//oaid
                if (s != null && s.equalsIgnoreCase("NA")) {
                    s = "";
                }

                if (s != null && s.equalsIgnoreCase("unknown")) {
                    s = "";
                }

                MMKVUtil.set("oaid", s);
            }
        });
        StringBuilder builder = new StringBuilder();
        String androidID = UniqueDeviceIDUtils.getAndroidID(context);
        String oaid = MMKVUtil.get("oaid", "");
        String oaid_yidong = MMKVUtil.get("oaid_yidong", "");
        String shuzilm = MMKVUtil.get("shuzilm", "");
        String umTokenDevice = MMKVUtil.get("um_device_token", "");
        builder.append("AndroidID:" + androidID + "\n");
        builder.append("IMEI:" + getIMEI(context) + "\n");
        builder.append("友盟ChannelID:" + CommonUtils.getChannel() + "\n");
        builder.append("极光ChannelID:" + CommonUtils.getJpushChannel() + "\n");
        builder.append("头条的Channel" + HumeSDK.getChannel(context) + "\n");
        builder.append("头条的Version" + HumeSDK.getVersion() + "\n");
        builder.append("OAID:---1---" + oaid + "\n");
        builder.append("SOAID:" + oaid_yidong + "\n");
        builder.append("UserID:" + TokenUtils.getUserID() + "\n");
        builder.append("AD_USER_ID:" + TokenUtils.getUserID("step_app_ad") + "\n");
        builder.append("ShuMengID:" + shuzilm + "\n");
        builder.append("umID:" + umTokenDevice + "\n");
        // The stored install time is multiplied by 1000, so it is treated as seconds and converted
        // to milliseconds, for example 1600000000 becomes 1600000000000. A missing value gives 0.
        builder.append("InstallTime:" + TimeUtils.longToStr(MMKVUtil.get("first_install_time", 0L) * 1000) + "\n");
        builder.append("美团channel:" + WalleChannelReader.getChannel(context) + "\n");
        builder.append("环境:" + CommonUtils.getOnlineData(context) + "\n");
        builder.append("GM允许的权限:" + LubanCommonLbAdConfig.allow_permissions.toString() + "\n");
        builder.append("是否二次确认下载:" + LubanCommonLbSdk.isDownloadApp() + "\n");
        builder.append("应用版本:" + UniqueDeviceIDUtils.getAppVersionName() + "\n");
        builder.append("是否允许代理抓取:" + NetConfig.isDev + "\n");
        builder.append("数美ID:" + SmantifraudManager.getDeviceId() + "\n");
        builder.append("adToken:" + TokenUtils.get("step_app_ad") + "\n");
        builder.toString();
        return builder.toString();

    }


    /**
     * 获取应用程序版本名称
     *
     * @return
     */
    public static String getAppVersionName() {
        return getAppVersionName(Utils.getApp().getPackageName());
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @param packageName 包名
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(final String packageName) {
        // isSpace returns true for null, "" and all-whitespace names, so those give "" without
        // asking the package manager.
        if (isSpace(packageName)) return "";
        try {
            PackageInfo pi = Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            // A missing PackageInfo gives null, while an unknown package name goes through the
            // catch and gives "".
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * The loop does not run for an empty string, so "" counts as space, the same as null.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取DeviceID
     *
     * @return
     */
    public static String getDeviceID() {
        // Only null triggers a lookup. getUniqueText never returns null, so after the first call
        // the cached value is always reused.
        if (deviceID != null) {
            return deviceID;
        }

        deviceID = getUniqueText(BaseCommonUtil.getApp());
        return deviceID;
    }


    /**
     * 获取IME地址
     *
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        // There are three cache states. A real value is returned, "-1" returns "", and null or ""
        // falls through to a new query.
        if (!TextUtils.isEmpty(getIMEI) && !getIMEI.equals("-1")) {
            return getIMEI;
        }

        if (!TextUtils.isEmpty(getIMEI) && getIMEI.equals("-1")) {
            return "";
        }

        String deviceId = "";
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyManager != null) {
                // API 28 and below read the IMEI directly, using getImei from API 26 and
                // getDeviceId before that. Above API 28 the IMEI is read only when the app has
                // carrier privileges, and otherwise stays "".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {  // 9.0及以下
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0以上
                        deviceId = mTelephonyManager.getImei();
                    } else { // 8.0以下
                        deviceId = mTelephonyManager.getDeviceId();
                    }
                } else {  // 9.0以上
                    if (mTelephonyManager.hasCarrierPrivileges()) { // 需要运营商权限
                        deviceId = mTelephonyManager.getImei();
                    } else {
                        deviceId = "";
                    }
                }
            }
        } catch (Exception e) {

        }

        // Any value containing eleven zeros in a row is treated as a placeholder and dropped.
        deviceId = deviceId == null ? "" : deviceId;
        if (deviceId.contains("00000000000")) {
            deviceId = "";
        }

        // The method returns the real, possibly empty, id, while the field keeps "-1" for an empty
        // id so later calls skip the system query.
        getIMEI = deviceId;
        if (TextUtils.isEmpty(getIMEI)) {
            getIMEI = "-1";
        }
        return deviceId;
    }


    /**
     * 获取mac地址
     *
     * @return
     */
    private static String getMacAddress() {
        if (!TextUtils.isEmpty(getMacAddress) && !getMacAddress.equals("-1")) {
            return getMacAddress;
        }

        if (!TextUtils.isEmpty(getMacAddress) && getMacAddress.equals("-1")) {
            return "";
        }

        String macaddress = "";
        WifiManager wifiMgr = (WifiManager) BaseCommonUtil.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        // A missing WifiManager or connection info returns "" without setting the cache, so the
        // next call tries again.
        if (null == info) {
            return "";
        }
        macaddress = info.getMacAddress();
        // "unknown" is treated the same as no address. An empty result is then cached as "-1",
        // like the IMEI.
        if (macaddress != null && macaddress.equalsIgnoreCase("unknown")) {
            macaddress = "";
        }

        getMacAddress = macaddress;
        if (TextUtils.isEmpty(getMacAddress)) {
            getMacAddress = "-1";
        }
        return macaddress;
    }


    /**
     * 获取唯一ID地址
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    private static String getUniqueText(Context context) {
        //获取：android.provider.Settings.Secure.ANDROID_ID
        String androidID = SensorsDataUtils.getAndroidID(context);
        androidID = androidID == null ? "" : androidID;
        // This is the first source in the chain, and the first non-empty value wins. The order is
        // the analytics SDK Android ID, the stored Shumeng ID, IMEI, the Settings Android ID, the
        // stored device token, the stored OAID, the SIM serial, the MAC address, and finally a
        // random UUID.
        if (androidID.equalsIgnoreCase("unknown")) {
            androidID = "";
        }
        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }
        //通过数盟SDK获取ID
        String shuzilm = MMKVUtil.get("shuzilm", "");
        if (!TextUtils.isEmpty(shuzilm)) {
            return shuzilm;
        }
        //获取：ime
        String imei = getIMEI(context);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        //获取：Settings.Secure的
        String androidID2 = getAndroidID(context);
        if (androidID2 != null && androidID2.equalsIgnoreCase("unknown")) {
            androidID2 = "";
        }
        if (!TextUtils.isEmpty(androidID2)) {
            return androidID2;
        }
        //友盟SDK生成的id
        String umTokenDevice = MMKVUtil.get("um_device_token", "");
        if (!TextUtils.isEmpty(umTokenDevice)) {
            return umTokenDevice;
        }
        //获取oaid
        String oaid = MMKVUtil.get("oaid", "");
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        }

        // If no TelephonyManager is returned, the call below throws and the catch leaves deviceId
        // as "".
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = "";
        try {
            deviceId = tm.getSimSerialNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(deviceId))
            return deviceId;

        String macAddress = getMacAddress();
        // Addresses containing "00:00:00" are rejected as placeholders, along with empty ones.
        if (!TextUtils.isEmpty(macAddress) && !macAddress.contains("00:00:00")) {
            return macAddress;
        }
        //此处为终极保存方案：以防devid为空
        deviceId = UUID.randomUUID().toString();
        return ((null == deviceId) ? "" : deviceId);
    }

    /**
     * 初始化Id
     *
     * @param context
     */
    public static void init(final Context context, String smAppID,
                            String smOrganization, String smPbKey, String smInfoKey, final OnActionSuccessListener onActionSuccessListener) {
        try {

            // Only the main process runs the setup, so other processes never start the SDK
            // callbacks or call the listener.
            if (SystemHelper.isMainProcess() == false) {
                return;
            }

            // Both flags are reset so the timeout logic below starts fresh each time init runs.
            isOaidCallback = false;
            isOaidHandlerCallback = false;

            //数盟获取ID
            Main.getQueryID(context, CommonUtils.getChannelID(), "fastmasterclean", 1, new Listener() {
                @Override
                public void handler(String s) {//DeviceID
                    MMKVUtil.set("shuzilm", s);
                }
            });
            Main.getOpenAnmsID(context, new Listener() {
                @Override
                public void handler(String s) {//oaid
                    if (s != null && s.equalsIgnoreCase("NA")) {
                        s = "";
                    }

                    if (s != null && s.equalsIgnoreCase("unknown")) {
                        s = "";
                    }

                    // An OAID that is already stored is never overwritten, so the first value
                    // saved is kept, even if it was saved empty.
                    String oaid = MMKVUtil.get("oaid", "");
                    if (TextUtils.isEmpty(oaid)) {
                        MMKVUtil.set("oaid", s);
                    }

                    isOaidCallback = true;
                    // If the 5-second timeout has already called the success listener, the late
                    // OAID is stored but success is not called again.
                    if (isOaidHandlerCallback) {
                        return;
                    }
                    if (onActionSuccessListener != null) {
                        onActionSuccessListener.success();
                    }

                }
            });

            //数美
            SmantifraudManager.init(context, smAppID, smOrganization, smPbKey, smInfoKey);


            // The timeout is posted only when the OAID callback has not already run during the
            // calls above. The runnable checks again because the callback may still arrive within
            // the 5000 ms.
            if (!isOaidCallback) {
                CommonUtils.mHandler.postDelayed(new Runnable() { // 特殊情况，如果遇到5s后无会掉数据，直接当回掉获取好了
                    @Override
                    public void run() {
                        if (isOaidCallback) {
                            return;
                        }
                        // Setting this flag before calling success makes a later OAID callback
                        // skip its own success call.
                        isOaidHandlerCallback = true;
                        if (onActionSuccessListener != null) {
                            onActionSuccessListener.success();
                        }
                    }
                }, 5000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
