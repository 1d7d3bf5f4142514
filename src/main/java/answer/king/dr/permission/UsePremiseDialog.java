/*
 * Presents a consent dialog from dia_use_pre2 that touches outside do not close, with two texts
 * that each carry tappable user-agreement and privacy links, plus an agreement checkbox. The
 * confirm button reaches the external listener only when the checkbox is ticked. If it is not
 * ticked, a LoginWxLicenseDialog opens over the top activity with this dialog as its click
 * listener. A tv_agree click ticks the box and, 300 ms later, forwards the click and dismisses
 * this dialog. Dismissing this dialog always closes the license dialog first.
 */
package answer.king.dr.permission;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import answer.king.dr.R;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.databinding.DiaUsePre2Binding;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.helper.WebNavHelper;
import answer.king.dr.login.dialog.LoginWxLicenseDialog;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.utils.BaseCommonUtil;

public class UsePremiseDialog extends BaseDialog<DiaUsePre2Binding> {
    public UsePremiseDialog(@NonNull Context context) {
        super(context);

        int blueColor = ContextCompat.getColor(context, R.color.COLOR_32A5FD);
        // The app name comes from the application's labelRes, giving 欢迎使用 plus the name plus
        // ，我们将通过 as the fixed prefix.
        String contentStr = "欢迎使用" + context.getString(context.getApplicationInfo().labelRes) + "，我们将通过";

        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);

        // Spans are set on this second builder, so their offsets do not depend on how long the app
        // name is.
        SpannableStringBuilder builder1 = new SpannableStringBuilder("《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况以及您享有的相关权利。");
        ClickableSpan userClick = new ClickableSpan() {
            @Override

            public void onClick(@NonNull View widget) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserAgreement(mContext);
                CommonTrackingCategory.onSplashEvent("SplashPermissionUserClick");
            }

            /**
             * 去除下划线,设置颜色
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        };

        ClickableSpan protocolClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserPrivicy(mContext);
                CommonTrackingCategory.onSplashEvent("SplashPermissionPrivacyClick");
            }

            /**
             * 去除下划线,设置颜色
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        };

        //设置点击(需要设置两个)
        builder1.setSpan(userClick, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0 to 6 covers 《用户协议》, and 7 to 13 covers 《隐私政策》 after the single 和. The end index is
        // excluded in both.
        builder1.setSpan(protocolClick, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending carries both spans over, shifted by the prefix length. With a four-character
        // app name the prefix is 4 + 4 + 5 = 13 characters, so the first link lands at 13 to 19.
        builder.append(builder1);

        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(builder);
        //消除高亮
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
        binding.setListener(this);


        // The links in this resource string sit at fixed offsets 7 to 13 and 14 to 20, whatever
        // the string holds. Rewording or translating it moves the titles but not the links, and
        // text shorter than 20 characters makes setSpan throw.
        String wxLicenseDesc2 = mContext.getString(R.string.login_wx_desc2);
        SpannableString spannableString2 = new SpannableString(wxLicenseDesc2);
        ClickableSpan mUserClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserAgreement(mContext);
                CommonTrackingCategory.onSplashEvent("SplashPermissionUserClick");
            }

            /**
             * 去除下划线,设置颜色
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        };
        ClickableSpan mProtocolClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserPrivicy(mContext);
                CommonTrackingCategory.onSplashEvent("SplashPermissionPrivacyClick");
            }

            /**
             * 去除下划线,设置颜色
             */
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        };
        //设置点击(需要设置两个)
        spannableString2.setSpan(mUserClick, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(mProtocolClick, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Highlight and movement method are set as for tvContent, so taps on the spans work and
        // leave no colored highlight behind.
        binding.tvDesc2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDesc2.setHighlightColor(Color.TRANSPARENT);
        binding.tvDesc2.setText(spannableString2);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // The guide button event is logged on every press, whether or not the checkbox is ticked.
        if (view.getId() == R.id.tv_sure_agreement) {
            CommonTrackingCategory.onSplashEvent("SplashPermissionGuideBtnClick");
            if (!binding.cbAgreement.isChecked()) {
                //显示登录协议弹窗
                wxLicenseDialog = new LoginWxLicenseDialog(BaseCommonUtil.getTopActivity());
                wxLicenseDialog.setOnClickListener(this);
                wxLicenseDialog.show();
                // The listener is not told about an unticked confirm press.
                return;
            }
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        } else if (view.getId() == R.id.tv_agree) {
            // Ticking the box means a later press of tv_sure_agreement gets past the check.
            binding.cbAgreement.setChecked(true);
            // After a 300 ms delay on the shared handler, the listener receives the tv_agree view
            // rather than tv_sure_agreement, and then this dialog closes, which also closes the
            // license dialog.
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                    UsePremiseDialog.this.dismiss();
                }
            }, 300);
        } else {
            // Any other view is forwarded without the checkbox check.
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    /**
     * Holds the license dialog opened by the latest unticked confirm press, or null once
     * dismissWxLicenseDialog has run.
     */
    private LoginWxLicenseDialog wxLicenseDialog;

    /**
     * Clearing the field makes a second call do nothing.
     */
    private void dismissWxLicenseDialog() {
        if (wxLicenseDialog != null) {
            wxLicenseDialog.dismiss();
            wxLicenseDialog = null;
        }
    }

    @Override
    public void dismiss() {
        // The license dialog is closed before the base dismiss, so it does not stay on screen
        // after this dialog is gone.
        dismissWxLicenseDialog();
        super.dismiss();
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.dia_use_pre2;
    }

    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
