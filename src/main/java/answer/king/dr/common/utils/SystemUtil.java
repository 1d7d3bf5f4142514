/*
 * Wraps three system-level calls: opening this app's details page in the system settings, putting
 * an activity into sticky immersive mode, and, on Android P only, setting a field of the current
 * ActivityThread through reflection. Each call catches its own exceptions and only prints them, so
 * callers never get an error back.
 */
package answer.king.dr.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SystemUtil {

    /**
     * Opens the system page of this app's details (permissions and so on).
     */
    public static void appSettingDetail(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            // A non-activity context such as the application needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full screen: hides the navigation bar until the user swipes it in.
     */
    public static void hideNavigationBar(Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            // With IMMERSIVE_STICKY a swipe shows the bar for a moment and it hides again, and
            // LAYOUT_HIDE_NAVIGATION lays the content out as if the bar were gone, so the content
            // does not jump.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android P shows a warning dialog about hidden API use; this marks the warning as already shown.
     */
    public static void closeAndroidPDialog() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            return;
        }
        try {
            Class<?> packageClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is a separate try, so a failure in the lookup above does not stop the flag from
        // being set.
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            // currentActivityThread is static, so invoke takes null as its target.
            Object thread = current.invoke(null);
            Field shown = activityThread.getDeclaredField("mHiddenApiWarningShown");
            shown.setAccessible(true);
            shown.setBoolean(thread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
