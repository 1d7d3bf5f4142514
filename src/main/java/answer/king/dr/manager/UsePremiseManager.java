/*
 * Shows and dismisses several permission-related dialogs and keeps one reference per dialog type,
 * so a show call while that dialog is visible does nothing. showUsePremise picks between two
 * dialog classes by channel, and dismissUsePremise closes all four.
 */
package answer.king.dr.manager;

import android.content.Context;
import android.view.View;

import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.permission.PerRetentDailog;
import answer.king.dr.permission.PerUseDialog;
import answer.king.dr.permission.UsePremiseDialog;
import answer.king.dr.permission.UsePrrDialog;

import com.xlhd.basecommon.track.CommonTracking;

public class UsePremiseManager {

    private UsePremiseDialog usePremiseDialog;
    private PerUseDialog perUseDialog;
    private UsePrrDialog usePrrDialog;
    private PerRetentDailog retentionDialog;

    public void dismissRetentionDailog() {
        if (retentionDialog != null) {
            retentionDialog.dismiss();
        }
    }

    /**
     * Clears the three references after dismissing so the next show builds a fresh dialog; the
     * retention dialog is dismissed but its reference is kept.
     */
    public void dismissUsePremise() {

        if (usePrrDialog != null) {
            usePrrDialog.dismiss();
            usePrrDialog = null;
        }

        if (usePremiseDialog != null) {
            usePremiseDialog.dismiss();
            usePremiseDialog = null;
        }

        if (perUseDialog != null) {
            perUseDialog.dismiss();
            perUseDialog = null;
        }

        dismissRetentionDailog();
    }

    public void showPermission(Context context, View.OnClickListener onClickListener) {
        if (perUseDialog != null && perUseDialog.isShowing()) {
            return;
        }

        // A new dialog is created only when none is showing, so a single reference is tracked.
        perUseDialog = new PerUseDialog(context);
        perUseDialog.setOnClickListener(onClickListener);
        perUseDialog.show();

        // The early return above skips this event when the dialog is already showing.
        CommonTracking.onUmEvent("SplashGrantPopupShow");
    }

    public void showRetentionDailog(Context context, View.OnClickListener onClickListener) {

        // Any guide, use or retention dialog from this manager is closed first.
        dismissUsePremise();

        if (retentionDialog != null && retentionDialog.isShowing()) {
            return;
        }

        retentionDialog = new PerRetentDailog(context);
        retentionDialog.setOnClickListener(onClickListener);
        retentionDialog.show();
    }

    public void showUsePremise(Context context, View.OnClickListener onClickListener) {

        // Channel 20000 gets UsePremiseDialog and every other channel gets UsePrrDialog; each type
        // has its own showing guard.
        if (CommonUtils.getChannel() == 20000) {

            if (usePremiseDialog != null && usePremiseDialog.isShowing()) {
                return;
            }

            usePremiseDialog = new UsePremiseDialog(context);
            usePremiseDialog.setOnClickListener(onClickListener);
            usePremiseDialog.show();
        } else {
            if (usePrrDialog != null && usePrrDialog.isShowing()) {
                return;
            }

            usePrrDialog = new UsePrrDialog(context);
            usePrrDialog.setOnClickListener(onClickListener);
            usePrrDialog.show();
        }

        // Reached only when a new dialog was shown, because both guards return before this point.
        CommonTrackingCategory.onSplashEvent("SplashPermissionGuidePopupShow");

        SysCommonTracking.extEvent(10005);
    }
}
