package answer.king.dr.common.manager;

import android.app.Activity;

/**
 * The version check of the launch: the page goes on through the listener once no update is
 * offered, or the user has put it off.
 */
public class VersionUpdateCheckerManager {
    /** Checked by the launch. */
    public static final int TYPE_LAUNCH = 1;
    private final VersionUpdateChecker checker = new VersionUpdateChecker();
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void checkVersion(Activity activity, VersionUpdateChecker.OnUpdateCheckerListener listener) {
        checker.setOnUpdateCheckerListener(listener);
        checker.checkUpdate(this.activity != null ? this.activity : activity, TYPE_LAUNCH);
    }

    public void onResume() {
        checker.onResume();
    }

    public void dismiss() {
        checker.dismiss();
    }
}
