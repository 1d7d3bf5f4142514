/*
 * Counts active ticks per day and periodically reports the day's total as a tracking event. Each
 * start call adds one to a persisted counter keyed by KEY_CURRENT_COUNT plus a cached date string.
 * When the start info allows reporting, it sends event 19 once at least ten minutes have passed
 * since the report time stored in MMKV.
 */
package answer.king.dr.alive;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.tracking.AsTracking;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AliveStatisticManager {
    public static final String KEY_CURRENT_COUNT = "key_current_count";
    public static final String KEY_LAST_UPDATE_TIME = "key_last_update_time";
    /**
     * 上报活跃时长的间隔
     */
    public static final long INTERVAL = 10 * 60 * 1000;
    private String currentDate = "";

    public static class SingletonHolder {
        public static final AliveStatisticManager instance = new AliveStatisticManager();

        private SingletonHolder() {}
    }

    public static AliveStatisticManager getInstance() {
        return AliveStatisticManager.SingletonHolder.instance;
    }

    private AliveStatisticManager() {

    }

    /**
     * Reads the counter for the date TimeUtils returns now, not for the cached currentDate used by
     * start.
     */
    private long getCurrentCount() {
        return MMKVUtil.get(KEY_CURRENT_COUNT + TimeUtils.currentSysTime(), 0L);
    }

    public boolean canUpdate() {
        return StartInfoManager.getInstance().getStartInfo().can_update_umeng == 1;
    }

    /**
     * Returns null when the package lookup fails.
     */
    private String getVersionName() {
        PackageManager packageManager = BaseCommonUtil.getApp().getPackageManager();
        PackageInfo packageInfo = null;
        String versionName = null;
        try {
            packageInfo = packageManager
                    .getPackageInfo(BaseCommonUtil.getApp().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    private void reportActiveDuration() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("active_duration", getCurrentCount());
            AsTracking.setMyEvent(19, jSONObject);
            jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void start(long time) {
        // The cached date is refreshed only when time is a multiple of 60 or nothing is cached
        // yet: time 120 gives 0 and rereads the date, while time 61 keeps the cached one.
        long realTime = time % 60L;
        if (realTime == 0 || TextUtils.isEmpty(currentDate)) {
            String currentSystemTime = TimeUtils.currentSysTime();
            if (TextUtils.isEmpty(currentDate) || !currentDate.equalsIgnoreCase(currentSystemTime)) {
                currentDate = currentSystemTime;
            }
        }
        // The counter grows even when reporting is disabled, because the canUpdate check comes
        // after the write.
        long count = MMKVUtil.get(KEY_CURRENT_COUNT + currentDate, 0L);
        MMKVUtil.set(KEY_CURRENT_COUNT + currentDate, count + 1);
        if (!canUpdate()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = MMKVUtil.get(KEY_LAST_UPDATE_TIME, 0L);
        // On the first call the stored time is set to now, so lastDuration is 0 and nothing is
        // reported yet. With a last report at 10:00:00 and a call at 10:10:00, the gap is 600,000
        // ms, which meets INTERVAL, so it reports and resets the time.
        if (lastUpdateTime == 0) {
            MMKVUtil.set(KEY_LAST_UPDATE_TIME, currentTime);
        }
        long lastDuration = currentTime - MMKVUtil.get(KEY_LAST_UPDATE_TIME, 0L);
        if (lastDuration >= INTERVAL) {
            reportActiveDuration();
            MMKVUtil.set(KEY_LAST_UPDATE_TIME, currentTime);
        }
    }
}
