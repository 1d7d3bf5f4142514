/*
 * Shows a consent dialog from dia_use_pre whose text opens with a welcome naming the app, followed
 * by a fixed passage holding two blue links: one to the user service agreement page and one to the
 * privacy page. A link tap calls setClickUrl on DelayAliveManager, navigates, and logs a tracking
 * event. Each button click goes to the base handler, logs an extra event for tv_sure_agreement,
 * and is passed to the optional listener. Touches outside the dialog do not close it, and there is
 * no checkbox gate.
 */
package answer.king.dr.permission;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import answer.king.dr.R;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.databinding.DiaUsePreBinding;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.helper.WebNavHelper;

import com.xlhd.basecommon.base.BaseDialog;

public class UsePrrDialog extends BaseDialog<DiaUsePreBinding> {
    public UsePrrDialog(@NonNull Context context) {
        super(context);
        int blueColor = ContextCompat.getColor(context, R.color.COLOR_32A5FD);
        // The prefix is 欢迎使用 plus the app name read through labelRes plus ，我们将通过, so its length
        // changes with the name.
        String contentStr = "欢迎使用" + context.getString(context.getApplicationInfo().labelRes) + "，我们将通过";

        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);

        // The spans are placed on this separate builder, so the offsets below count from its own
        // start rather than from the prefix.
        SpannableStringBuilder builder1 = new SpannableStringBuilder("《用户服务协议》和《隐私政策》，帮助你了解我们为你提供的服务，及收集、处理个人信息的方式。\n点击\"同意\"按钮代表你已同意前述协议及以下约定");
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
        builder1.setSpan(userClick, 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0 to 8 covers the eight characters of 《用户服务协议》, and 9 to 15 covers 《隐私政策》 after 和. The
        // end index is excluded in both.
        builder1.setSpan(protocolClick, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending carries both spans into the full text, shifted by the prefix length.
        builder.append(builder1);

        // LinkMovementMethod is what lets taps on the spans reach their onClick methods.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(builder);
        //消除高亮
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The guide event is logged for tv_sure_agreement only. Every click, this one included,
        // still reaches the listener.
        if (v.getId() == R.id.tv_sure_agreement) {
            CommonTrackingCategory.onSplashEvent("SplashPermissionGuideBtnClick");
        }
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.dia_use_pre;
    }

    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
