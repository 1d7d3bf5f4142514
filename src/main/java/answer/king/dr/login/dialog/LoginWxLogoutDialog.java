/*
 * Confirmation dialog over login_logout_wx. Every click its binding delivers is passed to an
 * optional listener, and then the dialog closes. The binding puts the same listener on both the
 * cancel and sure views, so the listener must tell them apart by view id.
 */
package answer.king.dr.login.dialog;

import android.content.Context;
import android.view.View;

import answer.king.dr.login.R;
import answer.king.dr.login.databinding.LoginLogoutWxBinding;

import com.xlhd.basecommon.base.BaseDialog;

public class LoginWxLogoutDialog extends BaseDialog<LoginLogoutWxBinding> implements View.OnClickListener {

    private View.OnClickListener listener;

    public LoginWxLogoutDialog(Context context) {
        super(context);
        binding.setListener(this);
    }

    @Override
    public int initContentView() {
        return R.layout.login_logout_wx;
    }


    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing. With no listener a
        // click only closes it.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
