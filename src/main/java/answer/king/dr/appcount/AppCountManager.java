/*
 * Counts the user-installed, non-system apps first installed today, yesterday and the day before,
 * caches the three counts in MMKV, and reports them once as an analytics event. sendAppCountEvent
 * is the entry point. It stops once the success flag is stored and reuses cached counts if there
 * are any. Otherwise it counts, caches, and may trigger the watchdog navigation before calling
 * reportAppCounts. Only a completed report sets the flag, and a report needs a positive user id,
 * so calls made before that retry later with the cached counts.
 */
package answer.king.dr.appcount;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import answer.king.dr.common.helper.CommonWebNav;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.UniqueDeviceIDUtils;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCountManager {

    public final static String KEY_APP_COUNT_SUCCESS = "key_app_count_success";
    public final static String KEY_APP_COUNT_DAY_1 = "day_1";
    public final static String KEY_APP_COUNT_DAY_2 = "day_2";
    public final static String KEY_APP_COUNT_DAY_3 = "day_3";
    /**
     * Milliseconds in 24 hours. Dividing epoch milliseconds by it gives a day index counted in
     * UTC, not local time.
     */
    public static final long ONE_DAY = 1000 * 60 * 60 * 24;

    /**
     * The nested holder builds the single instance lazily, on the first getInstance call, and
     * relies on class initialization for thread safety.
     */
    public static class Holder {
        public static final AppCountManager INSTANCE = new AppCountManager();
    }

    public static AppCountManager getInstance() {
        return AppCountManager.Holder.INSTANCE;
    }

    // 单日新装应用数量的警戒值
    public static final int DANGER_VALUE = 16;

    private AppCountManager() {
    }


    /**
     * 获取用户安装的非系统应用列表
     */
    public List<PackageInfo> getAppInfo() {
        PackageManager pm = BaseCommonUtil.getApp().getPackageManager();

        List<PackageInfo> packages = new ArrayList<>();

        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                // Apps from the system image and updates to such apps are both left out.
                boolean isSystemApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                boolean isSystemUpdateApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                if (!isSystemApp && !isSystemUpdateApp) {
                    packages.add(packageInfo);
                }
            }
        }
        return packages;
    }

    /**
     * 是否发送过应用数据
     */
    public boolean isSentAppCount() {
        return MMKVUtil.get(KEY_APP_COUNT_SUCCESS, false);
    }

    /**
     * 触发统计事件
     */
    public void sendAppCountEvent() {
        // 如果已发送过统计事件 则忽略
        if (isSentAppCount()) {
            return;
        }

        // -1 means the apps have not been counted yet. Any stored count, including 0, means the
        // cached values are reported as they are.
        final int day_1 = MMKVUtil.get(KEY_APP_COUNT_DAY_1, -1);

        //  读取缓存，存在，直接上报，不存在，统计应用 并上报
        if (day_1 != -1) {
            reportAppCounts();
            return;
        }

        //  缓存不存在，收集统计应用数量
        long date = System.currentTimeMillis();
        // Example: at 1,000,000,000,000 ms the index is 11574. Apps first installed on day 11574
        // count as day_1, 11573 as day_2 and 11572 as day_3; older ones are ignored.
        int day = (int) (date / ONE_DAY);

        int lastDay_1 = day - 1;
        int lastDay_2 = lastDay_1 - 1;

        int count_day_1 = 0;
        int count_day_2 = 0;
        int count_day_3 = 0;
        // 统计应用
        List<PackageInfo> info = getAppInfo();
        for (PackageInfo i : info) {
            int firstInstallDay = (int) (i.firstInstallTime / ONE_DAY);
            if (firstInstallDay == day) {
                count_day_1++;
            } else if (firstInstallDay == lastDay_1) {
                count_day_2++;
            } else if (firstInstallDay == lastDay_2) {
                count_day_3++;
            }
        }
        // 统计之后，存储本地
        MMKVUtil.set(KEY_APP_COUNT_DAY_1, count_day_1);
        MMKVUtil.set(KEY_APP_COUNT_DAY_2, count_day_2);
        MMKVUtil.set(KEY_APP_COUNT_DAY_3, count_day_3);

        if (CommonUtils.isStandard() && (count_day_1 >= DANGER_VALUE || count_day_2 >= DANGER_VALUE || count_day_3 >= DANGER_VALUE)) {
            // This navigation happens only right after a fresh count, never when cached counts are
            // reported.
            CommonWebNav.forceWatchDogApp16();
        }
        // 上报
        reportAppCounts();
    }

    /**
     * 发送统计事件
     */
    private void reportAppCounts() {
        String tag = "step_app_ad";
        long uid = TokenUtils.getUserID(tag);
        // Without a positive user id or cached counts, nothing is sent and the success flag stays
        // unset, so sendAppCountEvent tries again on its next call.
        if (uid > 0 && MMKVUtil.get(KEY_APP_COUNT_DAY_1, -1) != -1) {

            Map<String, Object> extra = new HashMap<>();
            extra.put("userId", uid);
            extra.put(KEY_APP_COUNT_DAY_1, MMKVUtil.get(KEY_APP_COUNT_DAY_1, 1));
            extra.put(KEY_APP_COUNT_DAY_2, MMKVUtil.get(KEY_APP_COUNT_DAY_2, 0));
            extra.put(KEY_APP_COUNT_DAY_3, MMKVUtil.get(KEY_APP_COUNT_DAY_3, 0));
            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "appCount", extra);

            if (CommonUtils.isStandard() && (MMKVUtil.get(KEY_APP_COUNT_DAY_1, 0) >= DANGER_VALUE || MMKVUtil.get(KEY_APP_COUNT_DAY_2, 0) >= DANGER_VALUE || MMKVUtil.get(KEY_APP_COUNT_DAY_3, DANGER_VALUE) >= DANGER_VALUE)) {

                Map<String, Object> app16Extra = new HashMap<>();

                String oaid = MMKVUtil.get("oaid", "");
                // The device string joins the user id, Android ID and stored OAID, e.g.
                // "u_id:42#aid#<android id>#oaid#" when no OAID is stored.
                app16Extra.put("devices_id_info", "u_id:" + uid + "#aid#" + UniqueDeviceIDUtils.getAndroidID(BaseCommonUtil.getApp()) + "#oaid#" + oaid);
                app16Extra.put("type", "app16");

                CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "MyWatchDog", app16Extra);
            }

            // Set only after the events are sent, so later sendAppCountEvent calls return at once.
            MMKVUtil.set(KEY_APP_COUNT_SUCCESS, true);
        }

    }


}
