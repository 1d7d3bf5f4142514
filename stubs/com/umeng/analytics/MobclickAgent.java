// Stands in for UMeng analytics' event reporter (com.umeng.analytics.MobclickAgent). The served
// UMeng common jar can't be loaded on the JVM that runs the app here (its old bytecode fails
// verification), so this plain stand-in accepts the events and reports nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void reportError(Context context, String error) {
    }
}
