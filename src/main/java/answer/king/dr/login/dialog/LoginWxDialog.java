/*
 * Consent dialog shown before WeChat binding. The constructor registers the dialog as its own
 * layout listener, makes two ranges of the description clickable (each posts navigation event 1 or
 * 2), and reports a show event. The first change of the agreement checkbox is reported once. The
 * login button opens LoginWxLicenseDialog if the box is unchecked; that dialog forwards other
 * clicks back here, where tv_agree checks the box, binds after 300 ms and closes this dialog.
 */
package answer.king.dr.login.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.login.BR;
import answer.king.dr.login.R;
import answer.king.dr.login.databinding.LoginDiaByWxBinding;
import answer.king.dr.login.manager.WxLoginManager;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;

public class LoginWxDialog extends BaseDialog<LoginDiaByWxBinding> implements View.OnClickListener {

    /**
     * Guards the agreement-click report so it fires at most once per dialog instance. Any checkbox
     * change sets it, whether checking or unchecking.
     */
    public boolean privacyAgreed = false;
    private String from;


    public LoginWxDialog(@NonNull Context context, String from) {
        super(context);
        this.from = from;
        // Routes every click in the layout to onClick below.
        binding.setVariable(BR.listener, this);
        String content = mContext.getString(R.string.login_wx_desc2);
        final int color = ContextCompat.getColor(mContext, R.color.color_32A5FD);
        SpannableString ss = new SpannableString(content);
        ClickableSpan spanA = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventBinder.getInstance().navEvent(1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
                ds.setColor(color); // 设置文本颜色
            }
        };
        ClickableSpan spanB = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                EventBinder.getInstance().navEvent(2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false); // 去除下划线
                ds.setColor(color); // 设置文本颜色

            }
        };
        // The offsets 7–13 and 14–20 are fixed character positions in login_wx_desc2. If that text
        // changes, these must move with it. An end past the text length makes setSpan throw
        // IndexOutOfBoundsException.
        ss.setSpan(spanA, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置spanA跳转
        ss.setSpan(spanB, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置spanB跳转
        // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod.
        binding.tvDesc2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDesc2.setHighlightColor(Color.TRANSPARENT); //这里控制点击超链接背景颜色
        binding.tvDesc2.setText(ss);
        CommonTracking.onUmEvent("newUser_agree_privacy_windows_show");
        SysCommonTracking.extEvent(3110013);
        privacyAgreed = false;
        // Checking the box from code in onClick also triggers this listener, so the agreement
        // event is reported there too if it has not been reported yet.
        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!privacyAgreed) {
                    CommonTracking.onUmEvent("newUser_agree_privacy_click");
                    SysCommonTracking.extEvent(3110014);
                    privacyAgreed = true;
                }
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.login_dia_by_wx;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_btn_login) {
            CommonTracking.onUmEvent("newUser_agree_privacy_button_click");
            SysCommonTracking.extEvent(3110015);
            // The license dialog gets this dialog as its listener, so its forwarded clicks, such
            // as tv_agree, return to this method.
            if (!binding.cbAgreement.isChecked()) {
                LoginWxLicenseDialog mWxLicenseDialog = new LoginWxLicenseDialog(BaseCommonUtil.getTopActivity());
                mWxLicenseDialog.setOnClickListener(this);
                mWxLicenseDialog.show();
            } else {
                // The "dialog" tag marks a bind started from this dialog with the box already
                // checked. The original source is passed along unchanged.
                WxLoginManager.getInstance().wxBind(BaseCommonUtil.getTopActivity(), "dialog", from);
            }
        } else if (id == R.id.tv_agree) {
            CommonTracking.onUmEvent("newUser_agree_click");
            SysCommonTracking.extEvent(3110017);
            // The box is checked before the delayed bind, so the dialog shows the agreed state
            // during the 300 ms wait. The bind is tagged "dialog_license", and this dialog is
            // dismissed inside the same delayed task.
            binding.cbAgreement.setChecked(true);
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    WxLoginManager.getInstance().wxBind(BaseCommonUtil.getTopActivity(), "dialog_license", from);
                    dismiss();
                }
            }, 300);
        }
    }
}
