/*
 * Keeps one shared instance, created when the nested Holder class is first used through
 * getInstance, and starts the TopOn SDK. init stores each caller's listener under its pid in a
 * static map. If an earlier start succeeded it reports success at once; otherwise initTaskTopon
 * runs, which turns on debug checks for test devices, sets the channel and calls ATSDK.init. It
 * then reports success or an error to the listener stored for that pid.
 */
package a.quick.answer.ad.topon;

import a.quick.answer.ad.common.LubanCommonLbAdConfig;
import a.quick.answer.ad.common.LubanCommonLbSdk;

import android.app.Application;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;

import java.util.concurrent.ConcurrentHashMap;

public class ToponAdManagerHolder {
    /**
     * Static map from pid to listener; a second init with the same pid replaces the earlier
     * listener.
     */
    private static ConcurrentHashMap<String, LubanCommonLbSdk.OnInitListener> mapInit = new ConcurrentHashMap<>();

    /**
     * Set only after ATSDK.init returns without throwing; once true, later init calls skip the SDK
     * and succeed at once.
     */
    public boolean isInitSuccess = false;

    public static class Holder {
        public static ToponAdManagerHolder INSTANCE = new ToponAdManagerHolder();

        private Holder() {
        }
    }

    public static ToponAdManagerHolder getInstance() {
        return Holder.INSTANCE;
    }

    private void initTaskTopon(String pid) {
        try {
            // With no app id or key it returns before reaching any listener call, so that pid's
            // listener hears neither success nor error.
            if (TextUtils.isEmpty(LubanCommonLbAdConfig.APP_ID_TOPON)
                    || TextUtils.isEmpty(LubanCommonLbAdConfig.APP_KEY_TOPON))
                return;
            Application app = LubanCommonLbSdk.getApp();
            boolean isTestDev = LubanCommonLbSdk.isTestDev;
            if (isTestDev) {
                ATSDK.setNetworkLogDebug(isTestDev);
                String versionMsg = "TopOn SDK version: " + ATSDK.getSDKVersionName();
                ATSDK.integrationChecking(app);
                ATSDK.testModeDeviceInfo(app, new DeviceInfoCallback() {

                    @Override
                    public void deviceInfo(String result) {
                        String deviceMsg = "deviceInfo: " + result;
                    }
                });
            }
            // Channel is the text "channel_" followed by LubanCommonLbAdConfig.app_channel.
            ATSDK.setChannel("channel_" + LubanCommonLbAdConfig.app_channel);
            ATSDK.init(app, LubanCommonLbAdConfig.APP_ID_TOPON, LubanCommonLbAdConfig.APP_KEY_TOPON);
            isInitSuccess = true;
            mapInit.get(pid).success();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the setup above is reported as error code 0 with the exception
            // message appended.
            mapInit.get(pid).error(0, "初始化失败" + e.getMessage());
        }
    }


    public void init(String pid, LubanCommonLbSdk.OnInitListener listener) {
        mapInit.put(pid, listener);
        if (isInitSuccess) {
            mapInit.get(pid).success();
            return;
        }
        initTaskTopon(pid);
    }
}
