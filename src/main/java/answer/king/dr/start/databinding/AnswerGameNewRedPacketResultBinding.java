/*
 * Exposes the eight id'd views of the answer_game_new_red_packet_result layout as final fields and
 * provides the static entry points that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads hand an existing
 * view to ViewDataBinding.bind with the same id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views, so the concrete
 * subclass decides which slot goes to which field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.common.view.shape.ShapeFrameLayoutView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnswerGameNewRedPacketResultBinding extends ViewDataBinding {
    @NonNull
    public final ShapeFrameLayoutView flStepChange;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LottieAnimationView lottieHand;
    @NonNull
    public final ImageView lottieLuckyBox;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceDesc;
    /**
     * Parameters are in alphabetical order of field name, not layout order. tvPrice and
     * tvPriceDesc share a type, so passing them swapped still compiles but puts each view in the
     * other's field.
     */
    public AnswerGameNewRedPacketResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ShapeFrameLayoutView flStepChange, LinearLayout llPrice,
        LottieAnimationView lottieHand, ImageView lottieLuckyBox, RecyclerView recyclerview,
        RelativeLayout rlHead, TextView tvPrice, TextView tvPriceDesc) {
        // The subclass shown passes 0 here, since no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.flStepChange = flStepChange;
        this.llPrice = llPrice;
        this.lottieHand = lottieHand;
        this.lottieLuckyBox = lottieLuckyBox;
        this.recyclerview = recyclerview;
        this.rlHead = rlHead;
        this.tvPrice = tvPrice;
        this.tvPriceDesc = tvPriceDesc;
    }

    @NonNull
    public static AnswerGameNewRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AnswerGameNewRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view detached, so layout params on the
        // layout's root element are not resolved against any parent.
        return ViewDataBinding.<AnswerGameNewRedPacketResultBinding>inflateInternal(inflater, answer.king.dr.start.R.layout.answer_game_new_red_packet_result, null, false, component);
    }

    @NonNull
    public static AnswerGameNewRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AnswerGameNewRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, its layout params are resolved against root, and attachToRoot true
        // also adds the inflated view to it.
        return ViewDataBinding.<AnswerGameNewRedPacketResultBinding>inflateInternal(inflater, answer.king.dr.start.R.layout.answer_game_new_red_packet_result, root, attachToRoot, component);
    }

    public static AnswerGameNewRedPacketResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AnswerGameNewRedPacketResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the binding produced for this layout id is of this type, which needs
        // view to be the root of answer_game_new_red_packet_result.
        return (AnswerGameNewRedPacketResultBinding)bind(component, view, answer.king.dr.start.R.layout.answer_game_new_red_packet_result);
    }
}
