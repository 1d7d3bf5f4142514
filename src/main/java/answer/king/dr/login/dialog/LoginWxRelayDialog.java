/*
 * Dialog over login_logout_dia_wx that passes each click to an optional listener and then
 * dismisses itself. When CommonConfig.isNature() is true, it replaces the layout's title with
 * fixed text and its description with the logout_title string. Otherwise the layout's own texts
 * stay.
 */
package answer.king.dr.login.dialog;

import android.content.Context;
import android.view.View;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.login.R;
import answer.king.dr.login.databinding.LoginLogoutDiaWxBinding;

import com.xlhd.basecommon.base.BaseDialog;

public class LoginWxRelayDialog extends BaseDialog<LoginLogoutDiaWxBinding> implements View.OnClickListener {

    private View.OnClickListener listener;

    public LoginWxRelayDialog(Context context) {
        super(context);
        binding.setListener(this);
        if (CommonConfig.isNature()){
            String content = mContext.getResources().getString(R.string.logout_title);
            binding.tvTitle.setText("提示");
            binding.tvDesc.setText(content);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.login_logout_dia_wx;
    }


    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, so it can still read the dialog's views. A null
        // listener means the click only closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
