/*
 * Form dialog for a phone number and a verification code, built from layout
 * wd_dia_bind_phone_number. onCreate sets the dialog as the layout's listener, and onClick
 * forwards each click to an optional caller listener after the base handling. The caller reads
 * trimmed input, changes the send-code TextView directly through getCodeText, and toggles the
 * commit button.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import answer.king.dr.wd.BR;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaBindPhoneNumberBinding;

import com.xlhd.basecommon.base.BaseDialog;

public class BindPhoneNumberDialog extends BaseDialog<WdDiaBindPhoneNumberBinding> {

    private View.OnClickListener clickListener;

    public BindPhoneNumberDialog(Context context) {
        super(context);
    }


    @Override
    public void onCreate() {
        binding.setVariable(BR.listener, this);
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_bind_phone_number;
    }

    @Override
    public void onClick(View v) {
        // Base click handling always runs first. The caller's listener runs only if
        // setOnClickListener gave a non-null one.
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

    public String getPhone() {
        return binding.editPhoneNumber.getText().toString().trim();
    }


    public String getCode() {
        return binding.editCode.getText().toString().trim();
    }

    public TextView getCodeText() {
        // This returns the live view rather than its text, so the caller can change the send-code
        // control itself.
        return binding.tvSendPhoneCode;
    }

    public void setSubmitEnabled(boolean isEnable) {
        // Exceptions from enabling the commit button are printed and swallowed rather than passed
        // back to the caller.
        try {
            binding.tvBindPhoneCommit.setEnabled(isEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
