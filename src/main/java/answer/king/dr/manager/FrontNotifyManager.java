/*
 * Keeps one FrontNotify, built from the application context, behind a lazily created singleton and
 * forwards calls to it. Showing, refreshing and coin updates are skipped whenever
 * CommonConfig.isNature() is true, while hiding, the showing check and getNotification pass
 * straight through.
 */
package answer.king.dr.manager;

import android.app.Notification;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.notify.FrontNotify;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class FrontNotifyManager {

    /**
     * Wall-clock milliseconds captured when the singleton is constructed.
     */
    public long time = System.currentTimeMillis();

    private FrontNotify frontNotify;

    /**
     * Shared path for showInit (type 5) and showMain (type 4); the boolean passed along is always
     * true here.
     */
    private void showNotifyOfType(int type) {

        if (frontNotify == null) {
            return;
        }

        if (CommonConfig.isNature()) {
            return;
        }

        frontNotify.showNotification(type, true);
    }

    public static FrontNotifyManager getInstance() {
        // The JVM initialises the holder class on first access, so the instance and its
        // FrontNotify are created lazily and only once.
        return FrontNotifyHolder.instance;
    }

    public Notification getNotification()
    {
        return frontNotify.getNotification(false);
    }

    public void hideNotify() {
        if (frontNotify != null) {
            frontNotify.hideNotify();
        }
    }

    public void init() {
        showInit();
    }

    public boolean isShowing() {
        if (frontNotify != null) {
            return frontNotify.isShowing();
        }
        return false;
    }

    public void refreshData() {

        if (frontNotify == null) {
            return;
        }

        if (CommonConfig.isNature()) {
            return;
        }

        // The null and isNature checks run when the task is posted, not when it runs one second (1
        // * 1000 ms) later.
        CommonUtils.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frontNotify.refreshData();
            }
        }, 1 * 1000);
    }

    public void showInit() {
        showNotifyOfType(5);
    }

    public void showMain() {
        if (CommonConfig.isNature()) {
            return;
        }

        if (frontNotify == null) {
            return;
        }

        showNotifyOfType(4);
    }

    public void updateCoinNum(int type) {

        if (frontNotify == null) {
            return;
        }

        if (CommonConfig.isNature()) {
            return;
        }

        frontNotify.updateCoinNum(type);
    }

    private FrontNotifyManager() {
        frontNotify = new FrontNotify(BaseCommonUtil.getApp());
    }

    public static class FrontNotifyHolder {
        public static FrontNotifyManager instance = new FrontNotifyManager();

        private FrontNotifyHolder() {
        }
    }
}
