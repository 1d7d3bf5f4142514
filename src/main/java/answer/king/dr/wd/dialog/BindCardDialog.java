/*
 * Form dialog that collects a name and an ID card number from layout wd_dia_bind_card. onCreate
 * registers the dialog itself as the layout's listener variable, so clicks reach onClick. onClick
 * runs the base handling and then forwards the click to the caller's listener. The caller reads
 * the trimmed inputs through the getters and drives feedback through setErrorTip and
 * setSubmitEnabled.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.View;

import answer.king.dr.wd.BR;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaBindCardBinding;

import com.xlhd.basecommon.base.BaseDialog;

public class BindCardDialog extends BaseDialog<WdDiaBindCardBinding> {

    private View.OnClickListener clickListener;

    public BindCardDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        binding.setVariable(BR.listener, this);
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_bind_card;
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. The external listener, if one is set, sees the click
        // afterwards, and a null listener means only the base handling happens.
        super.onClick(v);
        if (null != clickListener) {
            clickListener.onClick(v);
        }
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public String getAuthName() {
        return binding.editAuthName.getText().toString().trim();
    }


    public String getAuthIdCard() {
        return binding.editAuthId.getText().toString().trim();
    }

    public void setErrorTip(String tipText, Boolean isVisible) {
        // isVisible is a boxed Boolean, so passing null throws NullPointerException on unboxing.
        if (isVisible) {
            binding.tvErrorTip.setText(tipText);
            binding.tvErrorTip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the tip but keeps its space, so the layout does not shift when the
            // tip toggles.
            binding.tvErrorTip.setVisibility(View.INVISIBLE);
        }
    }

    public void setSubmitEnabled(boolean isEnable) {
        // Any exception from the button is printed and swallowed, so a caller toggling the button
        // never sees a failure.
        try {
            binding.tvBindAuthCommit.setEnabled(isEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
