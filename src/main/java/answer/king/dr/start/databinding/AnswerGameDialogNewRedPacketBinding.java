/*
 * Abstract data-binding class for the answer_game_dialog_new_red_packet layout. It keeps final
 * references to seventeen of the layout's views and one bindable click listener. Instances come
 * from bind or from the inflate overloads. The overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts, which cast the base
 * helper's result to this type. A subclass supplies the views through the constructor and decides
 * how setListener applies the listener.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.start.R;
import answer.king.dr.start.view.AnswerRepackGuideView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("deprecation")
public abstract class AnswerGameDialogNewRedPacketBinding extends ViewDataBinding {

    /**
     * This and the following fields are assigned once in the constructor and never change for the
     * life of the binding.
     */
    @NonNull
    public final CardView frameBanner;

    @NonNull
    public final ImageView ivBgYellow;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final ShapeableImageView ivIcon;

    @NonNull
    public final ImageView ivOpenMsg;

    @NonNull
    public final ImageView ivRedPacketClose;

    /**
     * llData is declared as a RelativeLayout, so the element behind this field must be a
     * RelativeLayout or the subclass's cast fails.
     */
    @NonNull
    public final RelativeLayout llData;

    @NonNull
    public final LinearLayout llMiddleOne;

    @NonNull
    public final LottieAnimationView lottieHand;

    @NonNull
    public final RelativeLayout relOne;

    /**
     * relTwo uses the custom AnswerRepackGuideView type, so the layout element behind it must be
     * that view class.
     */
    @NonNull
    public final AnswerRepackGuideView relTwo;

    @NonNull
    public final RelativeLayout rlHeadLayout;

    @NonNull
    public final RelativeLayout rlHeadTop;

    @NonNull
    public final ShapeTextView tvClose;

    @NonNull
    public final ShapeTextView tvOpenTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * viewLine is declared as a TextView, so the element behind it must be a TextView.
     */
    @NonNull
    public final TextView viewLine;

    /**
     * Holds the listener that was last passed to setListener. It is null until one is set, and
     * getListener returns it as is.
     */
    @Bindable
    public View.OnClickListener mListener;

    /**
     * _localFieldCount goes straight to the base class, and each view is stored exactly as
     * received. A subclass must therefore pass all seventeen views in this parameter order.
     */
    public AnswerGameDialogNewRedPacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView frameBanner, ImageView ivBgYellow, ImageView ivDesc,
            ShapeableImageView ivIcon, ImageView ivOpenMsg,
            ImageView ivRedPacketClose, RelativeLayout llData,
            LinearLayout llMiddleOne, LottieAnimationView lottieHand,
            RelativeLayout relOne, AnswerRepackGuideView relTwo,
            RelativeLayout rlHeadLayout, RelativeLayout rlHeadTop, ShapeTextView tvClose,
            ShapeTextView tvOpenTag, TextView tvTitle, TextView viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBanner = frameBanner;
        this.ivBgYellow = ivBgYellow;
        this.ivDesc = ivDesc;
        this.ivIcon = ivIcon;
        this.ivOpenMsg = ivOpenMsg;
        this.ivRedPacketClose = ivRedPacketClose;
        this.llData = llData;
        this.llMiddleOne = llMiddleOne;
        this.lottieHand = lottieHand;
        this.relOne = relOne;
        this.relTwo = relTwo;
        this.rlHeadLayout = rlHeadLayout;
        this.rlHeadTop = rlHeadTop;
        this.tvClose = tvClose;
        this.tvOpenTag = tvOpenTag;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * Implementations store the listener and schedule a rebind. Passing null is allowed by the
     * annotation.
     */
    public abstract void setListener(@Nullable View.OnClickListener Listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    public static AnswerGameDialogNewRedPacketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnswerGameDialogNewRedPacketBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base helper creates the binding for this layout id, and the cast assumes the result
        // is of this type.
        return (AnswerGameDialogNewRedPacketBinding)bind(component, view, R.layout.answer_game_dialog_new_red_packet);
    }

    @NonNull
    public static AnswerGameDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerGameDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // A non-null root with attachToRoot false lends its layout params without adding the view
        // to it.
        return (AnswerGameDialogNewRedPacketBinding)inflateInternal(inflater, R.layout.answer_game_dialog_new_red_packet, root, attachToRoot, component);
    }

    @NonNull
    public static AnswerGameDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerGameDialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must place the root view
        // itself.
        return (AnswerGameDialogNewRedPacketBinding)inflateInternal(inflater, R.layout.answer_game_dialog_new_red_packet, null, false, component);
    }

}
