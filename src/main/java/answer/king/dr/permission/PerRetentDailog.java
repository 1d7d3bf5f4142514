/*
 * Shows a consent reminder dialog from dia_retent whose fixed sentence holds two blue,
 * underline-free links: one opens the user agreement page and the other opens the privacy page. A
 * tracking event is logged as soon as the dialog is constructed. Each link tap calls setClickUrl
 * on DelayAliveManager, navigates, then logs its own event. A button click goes to the base
 * handler first, logs an extra event for tv_sure_agreement, and is then passed to the optional
 * listener.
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
import answer.king.dr.databinding.DiaRetentBinding;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.helper.WebNavHelper;

import com.xlhd.basecommon.base.BaseDialog;

public class PerRetentDailog extends BaseDialog<DiaRetentBinding> {
    public PerRetentDailog(@NonNull Context context) {
        super(context);
        int blueColor = ContextCompat.getColor(context, R.color.COLOR_32A5FD);

        // Fires in the constructor, so an instance built but never shown still logs the show
        // event.
        CommonTrackingCategory.onSplashEvent("SplashDetainmentPopupShow");
        SpannableStringBuilder builder = new SpannableStringBuilder("需同意《用户协议》和《隐私政策》后我们才能继续为您提供服务");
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
        builder.setSpan(userClick, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets index the sentence's characters with the end excluded: 3 to 9 covers 《用户协议》
        // after the three-character 需同意, and 10 to 16 covers 《隐私政策》 after 和. Any change to the
        // sentence's wording means both ranges must be recounted.
        builder.setSpan(protocolClick, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the spans would still be drawn blue, but taps on them would
        // not reach their onClick.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(builder);
        //消除高亮
        binding.tvContent.setHighlightColor(Color.TRANSPARENT);
        binding.setListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the agreement button logs this extra event. Every click, this one included, still
        // goes on to the listener.
        if(v.getId() == R.id.tv_sure_agreement){
            CommonTrackingCategory.onSplashEvent("SplashDetainmentPopupBtnClick");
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
        return R.layout.dia_retent;
    }

    private View.OnClickListener clickListener;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
