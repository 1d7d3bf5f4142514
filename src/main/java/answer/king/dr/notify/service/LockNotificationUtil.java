/*
 * Static helpers for notification channels and permission checks. On O and later it creates three
 * low-importance channels. It reads a channel's importance, falling back to IMPORTANCE_DEFAULT,
 * and reports a channel as disabled only at IMPORTANCE_NONE. Per-channel "opened" flags are stored
 * in the "#CONF_NT" preferences under "channelId_" plus the id. The app-op check for posting uses
 * reflection on AppOpsManager.
 */
package answer.king.dr.notify.service;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LockNotificationUtil {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isOpPostNotificationAllowed(Context context) {

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (mAppOps == null) {
            return true;
        }

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = AppOpsManager.class;
            Method checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow", new Class[]{int.class, int.class, String.class});
            Field opPostNotificationValue = appOpsClass
                    .getDeclaredField("OP_POST_NOTIFICATION");
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg)
                    == AppOpsManager.MODE_ALLOWED);
        } catch (NoSuchMethodException | NoSuchFieldException | IllegalAccessException
                | InvocationTargetException e) {
            return true;
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("#CONF_NT", 0);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel_core = new NotificationChannel(Channel_Id_Core, "#CORE",
                NotificationManager.IMPORTANCE_LOW);
        NotificationChannel notificationChannel_tools = new NotificationChannel(Channel_Id_Tools, "#TOOLS",
                NotificationManager.IMPORTANCE_LOW);
        NotificationChannel notificationChannel_recommend = new NotificationChannel(Channel_Id_Recommend, "#RECOMMEND",
                NotificationManager.IMPORTANCE_LOW);

        notificationChannel_core.setDescription("#DESCRIPTION");
        notificationChannel_tools.setDescription("#DESCRIPTION");
        notificationChannel_recommend.setDescription("#DESCRIPTION");

        if (nm != null) {
            nm.createNotificationChannel(notificationChannel_core);
            nm.createNotificationChannel(notificationChannel_tools);
            nm.createNotificationChannel(notificationChannel_recommend);
        }
    }

    /**
     * Below O, with no manager or with an unregistered channel, this returns IMPORTANCE_DEFAULT,
     * so those cases never read as disabled.
     */
    public static int getChannelImportance(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return NotificationManager.IMPORTANCE_DEFAULT;
        }
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return NotificationManager.IMPORTANCE_DEFAULT;
        }
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
        return notificationChannel == null ? NotificationManager.IMPORTANCE_DEFAULT : notificationChannel.getImportance();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isChannelDisabled(Context context, String channelId) {
        return getChannelImportance(context, channelId) == NotificationManager.IMPORTANCE_NONE;
    }

    private static final String APP_NOTIFICATION = "app_notification";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean lastChannelOpened(Context context, String channelId) {
        String key = CHANNEL_ID_PREFIX + channelId;
        SharedPreferences preferences = getPreferences(context);
        boolean b = preferences.getBoolean(key, true);
        return b;
    }

    private static final String CHANNEL_ID_PREFIX = "channelId_";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void setChannelOpened(Context context, String channelId, boolean opened) {
        String key = CHANNEL_ID_PREFIX + channelId;
        // apply writes asynchronously, but later reads in the same process see the new value.
        getPreferences(context).edit().putBoolean(key, opened).apply();
    }

    /**
     * Used by LockNotificationService for its fixed notification and group.
     */
    public static final String Channel_Id_Core = "Channel_Id_Core";

    public static final String Channel_Id_Tools = "Channel_Id_Tools";

    public static final String Channel_Id_Recommend = "Channel_Id_Recommend";
}
