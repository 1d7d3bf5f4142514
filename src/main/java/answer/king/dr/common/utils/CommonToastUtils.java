/*
 * Shows a short toast for a message from any thread: a call made off the main thread posts itself
 * to the shared main-thread handler of CommonUtils and runs again there.
 */
package answer.king.dr.common.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread.
 */
public class CommonToastUtils {

    public static void showToast(final String msg) {
        if (TextUtils.isEmpty(msg) || Utils.getApp() == null) {
            return;
        }
        // A toast is made on the main looper, so the posted retry passes this check and reaches
        // the show below.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
