/*
 * Shows a guide dialog to a new user. Constructing it logs a show event to both tracking systems
 * and routes the answer button to the dialog's own onClick. A tap there logs a click event and
 * passes control to AnswerDialogManager.enterGuider, while any other click falls through to
 * BaseDialog. Taps outside the dialog do not cancel it.
 */
package answer.king.dr.start.dialog;

import android.content.Context;
import android.view.View;

import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.start.R;
import answer.king.dr.start.databinding.AnswerGameDialogGuiderBinding;
import answer.king.dr.start.manager.AnswerDialogManager;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.track.CommonTracking;

public class AnswerGameGuiderDialog extends BaseDialog<AnswerGameDialogGuiderBinding> {


    public AnswerGameGuiderDialog(Context context) {
        super(context);
        // The dialog is its own click listener, so this tap reaches onClick below.
        binding.tvToAnswer.setOnClickListener(this);
        CommonTracking.onUmEvent("newUser_cashOut_show_0");
        SysCommonTracking.extEvent(3110001);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int initContentView() {
        return R.layout.answer_game_dialog_guider;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_to_answer) {
            CommonTracking.onUmEvent("newUser_cashOut_click_0");
            SysCommonTracking.extEvent(3110002);
            // The dialog does not dismiss itself here, so what happens next is left to the
            // manager's guider flow.
            AnswerDialogManager.getInstance().enterGuider();
        } else {
            super.onClick(view);
        }
    }
}
