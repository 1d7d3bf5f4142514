/*
 * Second-step agreement dialog. It dims the background to 0.8, reports a show event and cannot be
 * cancelled by touching outside. The terms and privacy views post navigation events 1 and 2 and
 * leave the dialog open. Refuse only closes it. Any other click is passed to the registered
 * listener and then closes the dialog.
 */
package answer.king.dr.login.dialog;

import android.content.Context;
import android.view.View;

import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.login.R;
import answer.king.dr.login.databinding.LoginDiaWxLicBinding;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.track.CommonTracking;

public class LoginWxLicenseDialog extends BaseDialog<LoginDiaWxLicBinding> implements View.OnClickListener {

    /**
     * Optional; while null, other clicks just close the dialog.
     */
    private View.OnClickListener listener;

    public LoginWxLicenseDialog(Context context) {
        super(context);
        mDialog.getWindow().setDimAmount(0.8f);
        binding.setListener(this);
        CommonTracking.onUmEvent("newUser_agree_show");
        SysCommonTracking.extEvent(3110016);
    }

    @Override
    public int initContentView() {
        return R.layout.login_dia_wx_lic;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_xieyi) {
            EventBinder.getInstance().navEvent(1);
        } else if (id == R.id.tv_yinsi) {
            EventBinder.getInstance().navEvent(2);
        } else if (id == R.id.tv_refuse) {
            dismiss();
        } else {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }
}
