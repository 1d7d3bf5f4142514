/*
 * Handles broadcasts from the front notification. A cancel action stores the current time in MMKV,
 * and canShowNotification uses it to hold back reposts for three minutes. Any other non-empty
 * action of the form "prefix_id" is tracked and parsed for an id. The status bar is collapsed by
 * reflection, and the app is opened through IntentHelper along one of two paths chosen by
 * IntentHelper.showSwitch.
 */
package answer.king.dr.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.helper.IntentHelper;
import answer.king.dr.model.LauncherInfo;

import com.xlhd.basecommon.utils.MMKVUtil;

import java.lang.reflect.Method;

public class FrontNotifyBroadcastReceiver extends BroadcastReceiver {

    /**
     * The dismissal action; onReceive checks it first and records the time for it.
     */
    public static final String CANCEL_NOTIFICATION = "cancel_notification";
    /**
     * 3 × 60 × 1000 = 180000 ms, which is three minutes.
     */
    public static final long UPDATE_INTERVAL = 3 * 60 * 1000;
    public static final String KEY_LAST_UPDATE = "key_notification_last_update";

    /**
     * Keeps its previous value, -1 at first, when the id part is not numeric, and that value is
     * then passed to the launcher.
     */
    private int notifyId = -1;

    /**
     * Calls collapsePanels through reflection on the "statusbar" service; any failure is caught
     * and printed, so the launch that follows still runs.
     */
    private void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method method = statusBarService.getClass().getMethod("collapsePanels");
            method.invoke(statusBarService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With nothing stored the default is 0, so the result is true. After a dismissal at time t, a
     * call at t+120s returns false and one at t+200s returns true.
     */
    public static boolean canShowNotification() {
        long last_update_time = MMKVUtil.get(KEY_LAST_UPDATE, 0l);
        long cur_time = System.currentTimeMillis();
        if (cur_time - last_update_time < UPDATE_INTERVAL) {
            return false;
        }
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String log = "ztd onReceive " + action;

        try {
            if (TextUtils.equals(action, CANCEL_NOTIFICATION)) {
                MMKVUtil.set(KEY_LAST_UPDATE, System.currentTimeMillis());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A null or empty action is ignored here, after the cancel check has already returned.
        if (!TextUtils.isEmpty(action)) {
            CommonTrackingCategory.onNotifictionEvent("ResidentNotifictionClick");
            SysCommonTracking.extEvent(10094);
            // "click_3002" splits into two parts and gives id 3002, while an action with zero or
            // two or more underscores is ignored. "cancel_notification" would also split into two
            // parts, which is why the cancel check must run first.
            String[] btnInfo = action.split("_");
            if (btnInfo.length == 2) {
                try {
                    notifyId = Integer.parseInt(btnInfo[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // When showSwitch is 1, the status bar is collapsed, the launcher opens, and the
                // tracking event is chosen by id.
                if (IntentHelper.showSwitch == 1) {
                    try {
                        collapseStatusBar(context);
                        IntentHelper.startLauncher(context, notifyId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (notifyId == 3002) {
                        CommonTrackingCategory.onNotifictionEvent("ResidentNotifictionRedpacketClick");
                    } else {
                        CommonTrackingCategory.onNotifictionEvent("ResidentNotifictionClick");
                    }
                } else {
                    // 钱包模块统计打点的部分
                    CommonTrackingCategory.onNotifictionEvent("ResidentNotifictionWalletClick");
                    // Each launch path has its own try block, so if startLauncher fails the jump
                    // through LauncherInfo is still attempted.
                    try {
                        collapseStatusBar(context);
                        IntentHelper.startLauncher(context, notifyId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The LauncherInfo carries the notification id as its source, and the
                        // callback does nothing.
                        LauncherInfo launcherInfo = new LauncherInfo();
                        launcherInfo.source = notifyId;
                        collapseStatusBar(context);
                        IntentHelper.jumpWitheLaucherInfo(context, launcherInfo, new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }
}
