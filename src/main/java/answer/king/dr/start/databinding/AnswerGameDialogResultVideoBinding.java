/*
 * Declares the binding type for the reward-video result layout. It holds thirteen public final
 * view fields, assigned once in the constructor, so callers reach the views directly. Two inflate
 * overloads and one bind method each cast the base class result to this type for
 * answer_game_dialog_result_video. Callers needing the coin and cash views read these fields after
 * inflation.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.DinConDensedBoldTextView;
import answer.king.dr.start.R;

/**
 * Binding for answer_game_dialog_result_video (the reward-video result overlay): the coin and cash rows, their
 * icons and the layers the coins fly from. No variables.
 */
public abstract class AnswerGameDialogResultVideoBinding extends ViewDataBinding {
    /**
     * The non-null promise holds only while the layout keeps this id, because the constructor
     * stores whatever the id lookup found.
     */
    @NonNull
    public final FrameLayout frameCoin;

    @NonNull
    public final FrameLayout frameMoney;

    @NonNull
    public final ImageView ivContentCoin;

    @NonNull
    public final ImageView ivContentMoney;

    /**
     * Both animation layers are RelativeLayouts. Views placed in them for the coin or cash
     * animation follow RelativeLayout positioning.
     */
    @NonNull
    public final RelativeLayout relAnimGold;

    @NonNull
    public final RelativeLayout relAnimMoney;

    @NonNull
    public final RelativeLayout relDialogContent;

    /**
     * The id in the layout must be a DinConDensedBoldTextView, or building the binding fails on
     * the cast.
     */
    @NonNull
    public final DinConDensedBoldTextView tvCoinDesc;

    @NonNull
    public final TextView tvCoinDesc2;

    @NonNull
    public final DinConDensedBoldTextView tvMoneyDesc;

    @NonNull
    public final TextView tvMoneyDesc2;

    @NonNull
    public final View viewPadding;

    @NonNull
    public final View viewTextPadding;

    /**
     * The subclass passes its slots in this exact order. Two fields of the same type, such as
     * tvCoinDesc2 and tvMoneyDesc2, would be swapped silently if the orders drifted apart.
     */
    protected AnswerGameDialogResultVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameCoin, FrameLayout frameMoney, ImageView ivContentCoin, ImageView ivContentMoney, RelativeLayout relAnimGold, RelativeLayout relAnimMoney, RelativeLayout relDialogContent, DinConDensedBoldTextView tvCoinDesc, TextView tvCoinDesc2, DinConDensedBoldTextView tvMoneyDesc, TextView tvMoneyDesc2, View viewPadding, View viewTextPadding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameCoin = frameCoin;
        this.frameMoney = frameMoney;
        this.ivContentCoin = ivContentCoin;
        this.ivContentMoney = ivContentMoney;
        this.relAnimGold = relAnimGold;
        this.relAnimMoney = relAnimMoney;
        this.relDialogContent = relDialogContent;
        this.tvCoinDesc = tvCoinDesc;
        this.tvCoinDesc2 = tvCoinDesc2;
        this.tvMoneyDesc = tvMoneyDesc;
        this.tvMoneyDesc2 = tvMoneyDesc2;
        this.viewPadding = viewPadding;
        this.viewTextPadding = viewTextPadding;
    }

    /**
     * The parent supplies layout params. The inflated tree is added to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static AnswerGameDialogResultVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (AnswerGameDialogResultVideoBinding) inflateInternal(inflater, R.layout.answer_game_dialog_result_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the layout_ attributes on the XML root have nothing to resolve against.
     */
    @NonNull
    public static AnswerGameDialogResultVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return (AnswerGameDialogResultVideoBinding) inflateInternal(inflater, R.layout.answer_game_dialog_result_video, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated answer_game_dialog_result_video, since the lookup
     * uses that layout id.
     */
    public static AnswerGameDialogResultVideoBinding bind(@NonNull View view) {
        return (AnswerGameDialogResultVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.answer_game_dialog_result_video);
    }
}
