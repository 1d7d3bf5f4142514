/*
 * Stand-in for the maker's keep-alive library (not published): com.xlhd.LockApplication, the
 * Application base of the app. It sets up the maker's libraries (BaseCommonUtil, MMKVUtil) as
 * soon as the base context is attached, and once the app's onCreate has run it starts the
 * keep-alive part in the main process through the app's hooks: at once, or after getTime()
 * milliseconds when getLazyInit() asks for a delay.
 */
package com.xlhd;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.lock.utils.SystemHelper;

public abstract class LockApplication extends Application {

    /** Whether the keep-alive start waits getTime() ms. */
    public boolean getLazyInit() {
        return false;
    }

    /** The app's keep-alive (permanent notification) service. */
    public Class getNotificationService() {
        return null;
    }

    /** The delay of a lazy start, in ms. */
    public long getTime() {
        return 0;
    }

    /** Starts the keep-alive service and its permanent notification. */
    public void startServiceAndShowPermanentNotification() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        boolean debug = (base.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BaseCommonUtil.init(this, debug);
        MMKVUtil.initMMKV(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!SystemHelper.isMainProcess() || SystemHelper.isDaemonProcess()) {
            return;
        }
        // Posted, so the subclass's onCreate has finished before the hooks run.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            long delay = getLazyInit() ? Math.max(0, getTime()) : 0;
            handler.postDelayed(this::startLock, delay);
        });
    }

    private void startLock() {
        try {
            startServiceAndShowPermanentNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
