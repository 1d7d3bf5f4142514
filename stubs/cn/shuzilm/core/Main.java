// Stands in for Shuzilm's device-id SDK (cn.shuzilm.core.Main). A plain stand-in: it asks no server;
// the device id it answers is the device's Android id, and the device has no OAID ("").
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class Main {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String answer = id == null ? "" : id;
        MAIN.post(() -> listener.handler(answer));
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        MAIN.post(() -> listener.handler(""));
    }
}
