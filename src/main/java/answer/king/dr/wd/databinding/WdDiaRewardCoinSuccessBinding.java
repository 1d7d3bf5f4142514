/*
 * Holds typed references to eight views of the wd_dia_reward_coin_success layout, including a
 * LottieAnimationView, plus a bindable click listener that an implementing subclass applies. The
 * constructor stores the views it receives, already cast, in final fields.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for R.layout.wd_dia_reward_coin_success, the withdrawal-success popup.
 */
public abstract class WdDiaRewardCoinSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivRibbon;

    @NonNull
    public final LottieAnimationView lottieFinger;

    @NonNull
    public final RelativeLayout relDialogContent;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSubmit;

    /**
     * setListener's implementation writes this field, and it is applied to tvSubmit when bindings
     * execute.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Views arrive in alphabetical order of field names, which differs from the slot order the
     * subclass uses.
     */
    protected WdDiaRewardCoinSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAvatar, ImageView ivRibbon, LottieAnimationView lottieFinger, RelativeLayout relDialogContent, TextView tvBalance, TextView tvMoney, TextView tvNickname, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivRibbon = ivRibbon;
        this.lottieFinger = lottieFinger;
        this.relDialogContent = relDialogContent;
        this.tvBalance = tvBalance;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
