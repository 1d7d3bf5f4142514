/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.CommonToast.
 */
package com.xlhd.basecommon.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class CommonToast {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** A short toast on the main thread; empty text shows nothing. */
    public static void showToast(String msg) {
        final Application app = BaseCommonUtil.getApp();
        if (app == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
