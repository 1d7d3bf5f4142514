/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.route.CommonRouter.
 * Library code asks it to bring a page of the app to the front; the app registers the listener
 * that decides how (PersonaliseObserver). Without a listener the page is started directly.
 */
package com.xlhd.basecommon.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CommonRouter {

    public interface OnEvocative {
        void evocative(Context context, Intent intent);

        void evocative(Context context, Intent intent, boolean isInterruptMode);

        void openLauncherToApp(String jumpValue);
    }

    private static OnEvocative sOnEvocative;

    public static void registerOnEvocative(OnEvocative onEvocative) {
        sOnEvocative = onEvocative;
    }

    public static void evocative(Context context, Intent intent) {
        if (sOnEvocative != null) {
            sOnEvocative.evocative(context, intent);
        } else {
            start(context, intent);
        }
    }

    public static void evocative(Context context, Intent intent, boolean isInterruptMode) {
        if (sOnEvocative != null) {
            sOnEvocative.evocative(context, intent, isInterruptMode);
        } else {
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
