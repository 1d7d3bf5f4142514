/*
 * Abstract data-binding class for the answer_game_dialog_result2 layout. It keeps final references
 * to thirty of that layout's views and declares no bindable variable or setter, so callers change
 * the dialog only by working on these views directly. Instances come from bind on an already
 * inflated view or from the inflate overloads. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts call
 * the ViewDataBinding base helpers with this layout id and cast the result to this type. A
 * subclass maps the views and hands them to the constructor.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.DinConDensedBoldTextView;
import answer.king.dr.start.R;

@SuppressWarnings("deprecation")
public abstract class AnswerGameDialogResult2Binding extends ViewDataBinding {

    /**
     * fraFeed is declared as a CardView, so the layout element behind this field must be a
     * CardView or the subclass's cast fails.
     */
    @NonNull
    public final CardView fraFeed;

    /**
     * frameCoin and frameMoney are FrameLayouts, so the elements behind them must be FrameLayouts.
     */
    @NonNull
    public final FrameLayout frameCoin;

    @NonNull
    public final FrameLayout frameMoney;

    @NonNull
    public final ImageView ivContentCoin;

    @NonNull
    public final ImageView ivContentMoney;

    @NonNull
    public final ImageView ivTagCoin;

    @NonNull
    public final ImageView ivTagMoney;

    @NonNull
    public final ImageView ivTitle;

    /**
     * These four fields are LinearLayouts, so the layout elements behind them must be
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout llBCoinDrawal;

    @NonNull
    public final LinearLayout llBWithDrawal;

    @NonNull
    public final LinearLayout llContinuousDesc;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final LinearLayout llResult2PlayVideo;

    /**
     * relAnimGold, relAnimMoney, relDialogContent and rlBVersion must all be RelativeLayouts in
     * the layout.
     */
    @NonNull
    public final RelativeLayout relAnimGold;

    @NonNull
    public final RelativeLayout relAnimMoney;

    @NonNull
    public final RelativeLayout relDialogContent;

    @NonNull
    public final RelativeLayout rlBVersion;

    @NonNull
    public final TextView tvAddCorrectNum;

    @NonNull
    public final TextView tvAddRewardDesc;

    @NonNull
    public final TextView tvAddRewardNum;

    @NonNull
    public final TextView tvBCashPrice;

    @NonNull
    public final TextView tvCoinBPrice;

    /**
     * tvCoinDesc uses the custom DinConDensedBoldTextView type, unlike tvCoinDesc2, which is a
     * plain TextView.
     */
    @NonNull
    public final DinConDensedBoldTextView tvCoinDesc;

    @NonNull
    public final TextView tvCoinDesc2;

    /**
     * tvMoneyDesc likewise uses DinConDensedBoldTextView, while tvMoneyDesc2 stays a plain
     * TextView.
     */
    @NonNull
    public final DinConDensedBoldTextView tvMoneyDesc;

    @NonNull
    public final TextView tvMoneyDesc2;

    @NonNull
    public final TextView tvResut2Ok;

    /**
     * viewHolder, viewPadding and viewTextPadding are typed only as View, so any widget class in
     * the layout satisfies the cast. Callers can only use the methods of View on them unless they
     * cast the field themselves.
     */
    @NonNull
    public final View viewHolder;

    @NonNull
    public final View viewPadding;

    @NonNull
    public final View viewTextPadding;

    /**
     * _localFieldCount is passed to the base class untouched. Every view argument is stored as
     * received, so a subclass must supply the thirty views in this exact parameter order. Swapping
     * two views of the same type would compile but bind the wrong widget.
     */
    public AnswerGameDialogResult2Binding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView fraFeed, FrameLayout frameCoin,
            FrameLayout frameMoney, ImageView ivContentCoin, ImageView ivContentMoney,
            ImageView ivTagCoin, ImageView ivTagMoney, ImageView ivTitle,
            LinearLayout llBCoinDrawal, LinearLayout llBWithDrawal,
            LinearLayout llContinuousDesc, LinearLayout llDesc, LinearLayout llResult2PlayVideo,
            RelativeLayout relAnimGold, RelativeLayout relAnimMoney,
            RelativeLayout relDialogContent, RelativeLayout rlBVersion, TextView tvAddCorrectNum,
            TextView tvAddRewardDesc, TextView tvAddRewardNum, TextView tvBCashPrice,
            TextView tvCoinBPrice, DinConDensedBoldTextView tvCoinDesc, TextView tvCoinDesc2,
            DinConDensedBoldTextView tvMoneyDesc, TextView tvMoneyDesc2, TextView tvResut2Ok,
            View viewHolder, View viewPadding, View viewTextPadding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fraFeed = fraFeed;
        this.frameCoin = frameCoin;
        this.frameMoney = frameMoney;
        this.ivContentCoin = ivContentCoin;
        this.ivContentMoney = ivContentMoney;
        this.ivTagCoin = ivTagCoin;
        this.ivTagMoney = ivTagMoney;
        this.ivTitle = ivTitle;
        this.llBCoinDrawal = llBCoinDrawal;
        this.llBWithDrawal = llBWithDrawal;
        this.llContinuousDesc = llContinuousDesc;
        this.llDesc = llDesc;
        this.llResult2PlayVideo = llResult2PlayVideo;
        this.relAnimGold = relAnimGold;
        this.relAnimMoney = relAnimMoney;
        this.relDialogContent = relDialogContent;
        this.rlBVersion = rlBVersion;
        this.tvAddCorrectNum = tvAddCorrectNum;
        this.tvAddRewardDesc = tvAddRewardDesc;
        this.tvAddRewardNum = tvAddRewardNum;
        this.tvBCashPrice = tvBCashPrice;
        this.tvCoinBPrice = tvCoinBPrice;
        this.tvCoinDesc = tvCoinDesc;
        this.tvCoinDesc2 = tvCoinDesc2;
        this.tvMoneyDesc = tvMoneyDesc;
        this.tvMoneyDesc2 = tvMoneyDesc2;
        this.tvResut2Ok = tvResut2Ok;
        this.viewHolder = viewHolder;
        this.viewPadding = viewPadding;
        this.viewTextPadding = viewTextPadding;
    }

    public static AnswerGameDialogResult2Binding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component and delegates to the deprecated overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnswerGameDialogResult2Binding bind(@NonNull View view,
            @Nullable Object component) {
        // The base helper creates the binding for this layout id, and the cast assumes the result
        // is an AnswerGameDialogResult2Binding.
        return (AnswerGameDialogResult2Binding)bind(component, view, R.layout.answer_game_dialog_result2);
    }

    @NonNull
    public static AnswerGameDialogResult2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the same root and attach flag, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerGameDialogResult2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lends its layout params to the inflated view
        // without adding the view to root. With attachToRoot true, the view is also added to root.
        return (AnswerGameDialogResult2Binding)inflateInternal(inflater, R.layout.answer_game_dialog_result2, root, attachToRoot, component);
    }

    @NonNull
    public static AnswerGameDialogResult2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: uses the default component and delegates to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerGameDialogResult2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, so the root view has no parent and the
        // caller must add it to a container itself.
        return (AnswerGameDialogResult2Binding)inflateInternal(inflater, R.layout.answer_game_dialog_result2, null, false, component);
    }

}
