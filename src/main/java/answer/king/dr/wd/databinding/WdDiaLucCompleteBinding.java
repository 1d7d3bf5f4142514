/*
 * Holds typed references to fifteen views of the wd_dia_luc_complete layout plus one bindable
 * click listener, and leaves it to a subclass to apply that listener to views. The subclass finds
 * and casts each view and passes it to the constructor, which stores it once; ViewDataBinding
 * keeps the root view and the observed-field count. Callers set the listener through setListener,
 * whose implementation records it and asks for a rebind.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.view.CountDownView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for R.layout.wd_dia_luc_complete, the cash-back box.
 */
public abstract class WdDiaLucCompleteBinding extends ViewDataBinding {
    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final TextView ivTitle;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final ImageView ivTitleBg2;

    @NonNull
    public final LinearLayout llSubmit;

    @NonNull
    public final LottieAnimationView lottieFinger;

    @NonNull
    public final RelativeLayout relBox;

    @NonNull
    public final RelativeLayout relBoxContent;

    @NonNull
    public final RelativeLayout relDialogContent;

    @NonNull
    public final TextView tvLabelCoin;

    @NonNull
    public final TextView tvLabelMoney;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTip;

    /**
     * The subclass reads this during executeBindings; it is marked bindable so that
     * notifyPropertyChanged(BR.listener) reaches observers of this binding.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0. Views arrive in alphabetical order of field names, not slot order, so a subclass
     * must match this order exactly.
     */
    protected WdDiaLucCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CountDownView countDownView, ImageView ivBottom, ImageView ivLight, TextView ivTitle, ImageView ivTitleBg, ImageView ivTitleBg2, LinearLayout llSubmit, LottieAnimationView lottieFinger, RelativeLayout relBox, RelativeLayout relBoxContent, RelativeLayout relDialogContent, TextView tvLabelCoin, TextView tvLabelMoney, TextView tvSkip, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
        this.ivBottom = ivBottom;
        this.ivLight = ivLight;
        this.ivTitle = ivTitle;
        this.ivTitleBg = ivTitleBg;
        this.ivTitleBg2 = ivTitleBg2;
        this.llSubmit = llSubmit;
        this.lottieFinger = lottieFinger;
        this.relBox = relBox;
        this.relBoxContent = relBoxContent;
        this.relDialogContent = relDialogContent;
        this.tvLabelCoin = tvLabelCoin;
        this.tvLabelMoney = tvLabelMoney;
        this.tvSkip = tvSkip;
        this.tvTip = tvTip;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind; null is accepted and
     * is later applied to the view as-is.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
