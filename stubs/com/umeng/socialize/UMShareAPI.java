// Stands in for UMeng share's UMShareAPI (com.umeng.socialize): the third-party sign-in the app's
// UmSdk wrapper calls. A plain stand-in: the platform counts as installed and the user as one who
// approved; the ids it answers are made from the device's Android id.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    /** Signs in on the platform and hands back the user's profile (uid, openid, unionid, name, gender, iconurl). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = id == null || id.isEmpty() ? "0" : id;
        Map<String, String> data = new HashMap<>();
        data.put("uid", "union_" + device);
        data.put("unionid", "union_" + device);
        data.put("openid", "open_" + device);
        data.put("name", "用户" + device.substring(Math.max(0, device.length() - 4)));
        data.put("gender", "男");
        data.put("iconurl", "");
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** Drops the sign-in of the platform. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
        });
    }
}
