// Stands in for the ad SDK's (a.quick.answer.ad) AdGet: promoted-app start and the checks for the ad
// networks' own activities (there are none here).
package a.quick.answer.ad.utils;

import android.app.Activity;

public class AdGet {

    /** Promotes no app here. */
    public static void startFission(int outside_open, int adUserId) {
    }

    /** Whether the activity is an ad network's full-screen video. */
    public static boolean isGdtFsVideo(Activity activity) {
        return false;
    }

    /** Whether the activity is an ad network's guide page. */
    public static boolean isRoGuide(Activity activity) {
        return false;
    }
}
