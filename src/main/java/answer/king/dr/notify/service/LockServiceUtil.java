/*
 * Starts LockNotificationService as a foreground service on O and later, or as a plain service
 * earlier. The start is skipped when the service already appears alive.
 */
package answer.king.dr.notify.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.squareup.module.legacy.util.ServiceChecker;

public class LockServiceUtil {
    /**
     * Skips only when mDestroyed is false and ServiceChecker also reports the service running; if
     * either check fails, the service is started. A null context is ignored.
     */
    public static void startFixedNotificationService(Context context) {
        if (context == null) {
            return;
        }
        if (!LockNotificationService.mDestroyed && ServiceChecker.isServiceRunning(context, LockNotificationService.class.getName())) {
            return;
        }

        startFixedNotificationServiceFast(context);
    }

    /**
     * Starts without checks; startForegroundService requires the service to call startForeground,
     * which onCreate does, and any exception from the start is swallowed.
     */
    public static void startFixedNotificationServiceFast(Context context) {
        Intent intent = new Intent(context, LockNotificationService.class);
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            if (sdkInt < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                context.startForegroundService(intent);
            }
        } catch (Exception ex) {
        }
    }

}
