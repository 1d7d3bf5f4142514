/*
 * Manages the answer-game dialogs from one process-wide instance, created lazily through a holder
 * class. The guide, reward-result and withdraw-privilege dialogs are kept in fields so a later
 * call can close the same instance. Each show method checks the activity first. The guide and
 * privilege dialogs are skipped while one is already showing, and results replace any earlier
 * result of either style. A preference flag stored through MMKVUtil records, across launches,
 * whether the withdraw guide has succeeded.
 */
package answer.king.dr.start.manager;

import a.quick.answer.ad.listener.OnAggregationListener;

import android.app.Activity;
import android.view.View;

import answer.king.dr.common.base.BaseAdAssistant;
import answer.king.dr.start.config.AnswerConfig;
import answer.king.dr.start.dialog.AnswerGameGuiderDialog;
import answer.king.dr.start.dialog.AnswerGameNewUserRedPackDialog;
import answer.king.dr.start.dialog.AnswerGameResultDialog;
import answer.king.dr.start.dialog.AnswerGameResultDig;
import answer.king.dr.start.dialog.AnswerGameVideoResultDialog;
import answer.king.dr.start.dialog.AnswerGameWdPrivilegeDialog;

import com.xlhd.basecommon.utils.MMKVUtil;

/**
 * Opens and closes the answer-game dialogs, so the tab and the other screens share one instance of
 * each (guide, new-user red packet, reward results, withdraw privilege).
 */
public class AnswerDialogManager {
    /**
     * Storage key for the persisted flag. Renaming it makes every existing install read false
     * again.
     */
    private static final String KEY_WD_GUIDER_SUCCESS = "answer_wd_guider_success";

    /**
     * A reference is kept only for dialogs that are dismissed later. The new-user red-packet and
     * video-result dialogs are created and not stored.
     */
    private AnswerGameGuiderDialog guiderDialog;
    private AnswerGameResultDialog resultDialog;
    private AnswerGameResultDig resultDig;
    private AnswerGameWdPrivilegeDialog privilegeDialog;

    /**
     * Holder idiom: INSTANCE is built when Holder is first touched, that is on the first
     * getInstance call. JVM class initialization runs this once.
     */
    private static class Holder {
        private static final AnswerDialogManager INSTANCE = new AnswerDialogManager();
    }

    public static AnswerDialogManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Caches the feed ad of the result dialog (position 4, scene 4002), which it uses when ready.
     */
    public void preload() {
        // Any exception from the ad layer is printed and swallowed, so a failed preload never
        // stops the caller.
        try {
            BaseAdAssistant.getInstance().preloadAd(4, 4002, new OnAggregationListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new-user guide shows only until the first guided answer is given.
     */
    public void showGuider(Activity activity) {
        // Also skipped while a guide is already showing, so repeated calls cannot stack two
        // guides.
        if (activity == null || activity.isFinishing() || !AnswerConfig.isFirst() || isGuiderDialogShow()) {
            return;
        }
        guiderDialog = new AnswerGameGuiderDialog(activity);
        guiderDialog.show();
    }

    /**
     * "Go answer": the guide closes and the hand on the quiz points at the guided option.
     */
    public void enterGuider() {
        // The field is cleared after dismissing, so isGuiderDialogShow turns false and showGuider
        // can build a new guide.
        if (guiderDialog != null) {
            guiderDialog.dismiss();
            guiderDialog = null;
        }
    }

    public boolean isGuiderDialogShow() {
        return guiderDialog != null && guiderDialog.isShowing();
    }

    public void showNewUserRedPack(Activity activity, Runnable runnable) {
        if (activity == null || activity.isFinishing()) {
            // With no usable activity, the runnable runs right away, so the caller's next step
            // still happens.
            if (runnable != null) runnable.run();
            return;
        }
        new AnswerGameNewUserRedPackDialog(activity, runnable).show();
    }

    public void showResult(Activity activity, int coin, float cash, View coinTarget, View cashTarget) {
        // Runs before the activity check, so an earlier result closes even when no new one can be
        // shown.
        dismissResult();
        if (activity == null || activity.isFinishing()) return;
        resultDialog = new AnswerGameResultDialog(activity, coin, cash, coinTarget, cashTarget);
    }

    public void showResult2(Activity activity, int coin, float cash, int answerCount, View.OnClickListener listener) {
        // Closes both result styles first. Only one result dialog is tracked at any time.
        dismissResult();
        if (activity == null || activity.isFinishing()) return;
        resultDig = new AnswerGameResultDig(activity, coin, cash, answerCount, listener);
        resultDig.show();
    }

    /**
     * Safe to call with nothing open; each field is checked and then nulled.
     */
    public void dismissResult() {
        if (resultDialog != null) {
            resultDialog.dismiss();
            resultDialog = null;
        }
        if (resultDig != null) {
            resultDig.dismiss();
            resultDig = null;
        }
    }

    /**
     * The dialog closes itself after 2.6 s and then runs the runnable; without an activity the
     * runnable runs at once.
     */
    public void showVideoResult(Activity activity, int coin, float cash, View coinTarget, View cashTarget, Runnable runnable) {
        if (activity == null || activity.isFinishing()) {
            // Same fallback as the red packet: the caller's follow-up runs at once when the dialog
            // cannot be created.
            if (runnable != null) runnable.run();
            return;
        }
        new AnswerGameVideoResultDialog(activity, coin, cash, coinTarget, cashTarget, runnable);
    }

    public boolean isPrivilegeDialogShowing() {
        return privilegeDialog != null && privilegeDialog.isShowing();
    }

    public boolean isWdGuiderSuccess() {
        // Reads false until markWdGuiderSuccess has stored true under the key.
        return MMKVUtil.get(KEY_WD_GUIDER_SUCCESS, false);
    }

    public void markWdGuiderSuccess() {
        MMKVUtil.set(KEY_WD_GUIDER_SUCCESS, true);
    }

    public void showWdPrivilegeDialog(Activity activity, View.OnClickListener listener) {
        // A second request while the dialog shows is ignored, and its listener is never attached.
        if (activity == null || activity.isFinishing() || isPrivilegeDialogShowing()) {
            return;
        }
        privilegeDialog = new AnswerGameWdPrivilegeDialog(activity);
        // Attached before show, so the button already has its action when the dialog appears.
        privilegeDialog.setOnClickListener(listener);
        privilegeDialog.show();
    }

    public void dismissPrivilegeDialog() {
        // Clearing the field makes isPrivilegeDialogShowing false, so a later offer can open a new
        // dialog.
        if (privilegeDialog != null) {
            privilegeDialog.dismiss();
            privilegeDialog = null;
        }
    }
}
