/*
 * A deferred task that asks the GuideNewPersonalUtils singleton to show its confirm-info dialog
 * over whichever activity is on top when it runs.
 */
package answer.king.dr.app.launcher;

import answer.king.dr.utils.GuideNewPersonalUtils;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class GuideConfirmRunnable implements Runnable {
    public final LauncherEventBinder binder;

    public GuideConfirmRunnable(LauncherEventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        // The top activity is looked up when the task runs, after the 300 ms delay, not when the
        // task was posted.
        GuideNewPersonalUtils.Companion.getInstance().showConfirmInfoDialog(BaseCommonUtil.getTopActivity());
    }
}
