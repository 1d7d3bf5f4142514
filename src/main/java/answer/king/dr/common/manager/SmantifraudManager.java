/*
 * Initializes the SmAntiFraud SDK, but only in the app's main process, and exposes the SDK's
 * device ID. getCurProcessName finds the running process whose pid matches this one and returns
 * its name. Because it returns null on any failure, initialization is then skipped.
 */
package answer.king.dr.common.manager;

import android.app.ActivityManager;
import android.content.Context;

import com.ishumei.smantifraud.SmAntiFraud;

public class SmantifraudManager {
    public static void init(final Context mContext, final String CHANNEL_ID, String ORGANIZATION,
                            String PUBLICKEY, String AIUNFO_KEY) throws Exception {
        // The main process is named after the package, so secondary processes skip SDK creation.
        if (mContext.getPackageName().equals(getCurProcessName(mContext))) {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            option.setOrganization(ORGANIZATION);
            option.setAppId(CHANNEL_ID);
            option.setPublicKey(PUBLICKEY);
            option.setAinfoKey(AIUNFO_KEY);
            SmAntiFraud.create(mContext, option);
        }
    }

    public static String getDeviceId() {
        String deviceId = SmAntiFraud.getDeviceId();
        return deviceId;
    }

    private static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The process list is scanned for this pid. An exception, including a null list, is
            // swallowed and leads to the null return below.
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;//包括包名
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
