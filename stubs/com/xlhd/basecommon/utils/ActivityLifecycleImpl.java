/*
 * Stand-in for the maker's basecommon library (not published):
 * com.xlhd.basecommon.utils.ActivityLifecycleImpl. BaseCommonUtil.init registers it on the
 * Application; it keeps the stack of live activities (for getTopActivity), counts the started ones
 * (foreground or not) and tells the app when the user comes back after leaving it.
 */
package com.xlhd.basecommon.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {

    public interface OnActivityLifecycleListener {
        void onActivityStopped(Activity activity);

        void onActivityResumed(Activity activity);
    }

    public interface OnAdvShowListener {
        /**
         * An activity comes back to the front after the whole app was in the background;
         * enterType is the number of whole seconds it was away.
         */
        void onAdvShow(Activity activity, int enterType);
    }

    private final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();
    private int startedCount = 0;
    /** When the last started activity stopped, in elapsed ms; 0 while in front or never left. */
    private long backgroundSince = 0;
    private OnAdvShowListener advShowListener;
    private OnActivityLifecycleListener lifecycleListener;

    public void setAdvShowListener(OnAdvShowListener listener) {
        this.advShowListener = listener;
    }

    public void setOnActivityLifecycleListener(OnActivityLifecycleListener listener) {
        this.lifecycleListener = listener;
    }

    /** The most recently created or resumed activity that is still alive, or null. */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    private synchronized void remove(Activity activity) {
        activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
    }

    private synchronized void moveToTop(Activity activity) {
        remove(activity);
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
        if (backgroundSince > 0) {
            int away = (int) ((SystemClock.elapsedRealtime() - backgroundSince) / 1000);
            backgroundSince = 0;
            if (advShowListener != null) {
                advShowListener.onAdvShow(activity, away);
            }
        }
        if (lifecycleListener != null) {
            lifecycleListener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0 && !activity.isChangingConfigurations()) {
            backgroundSince = Math.max(1, SystemClock.elapsedRealtime());
        }
        if (lifecycleListener != null) {
            lifecycleListener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }
}
