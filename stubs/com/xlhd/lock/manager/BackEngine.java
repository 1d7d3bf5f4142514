/*
 * Stand-in for the maker's keep-alive library (not published): com.xlhd.lock.manager.BackEngine,
 * which starts a page while the app is in the background. Here it is a plain start in a new task.
 */
package com.xlhd.lock.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class BackEngine {

    private static volatile BackEngine instance;

    private BackEngine() {
    }

    public static BackEngine getInstance() {
        if (instance == null) {
            synchronized (BackEngine.class) {
                if (instance == null) {
                    instance = new BackEngine();
                }
            }
        }
        return instance;
    }

    public void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
