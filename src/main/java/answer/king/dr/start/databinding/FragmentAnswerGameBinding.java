/*
 * Declares typed handles to the 46 id'd views of the fragment_answer_game layout and the static
 * ways to get a binding for it. Each public final field is assigned once in the constructor, which
 * a concrete subclass calls with the views it mapped from the layout. The inflate overloads
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a root
 * view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Nothing here reads or
 * writes view state.
 */
package answer.king.dr.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.danmu.DanMuLayout;
import answer.king.dr.base.view.AutoResizeTextView;
import answer.king.dr.base.view.StatusBarView;
import answer.king.dr.common.view.StrokeTextView;
import answer.king.dr.common.view.shape.ShapeLinearLayoutView;
import answer.king.dr.common.view.shape.ShapeTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentAnswerGameBinding extends ViewDataBinding {
    /**
     * Fields are declared in the same sorted order as the constructor parameters. A view added to
     * the layout needs a field here, a parameter at its sorted position and a matching assignment.
     */
    @NonNull
    public final TextView answerOne;
    @NonNull
    public final TextView answerTwo;
    @NonNull
    public final DanMuLayout danMuLayout;
    @NonNull
    public final FrameLayout flCloseDm;
    @NonNull
    public final FrameLayout flPlayMusic;
    @NonNull
    public final ImageView isCloseMessage;
    @NonNull
    public final ImageView isPlayMusic;
    @NonNull
    public final ImageView ivATag;
    @NonNull
    public final ImageView ivBMoney;
    @NonNull
    public final ImageView ivBTag;
    @NonNull
    public final ShapeableImageView ivBg;
    @NonNull
    public final ImageView ivCloseDmImg;
    @NonNull
    public final ImageView ivCloseMusicImg;
    @NonNull
    public final LinearLayout llBCoinDrawal;
    @NonNull
    public final LinearLayout llBWithDrawal;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llEnd;
    /**
     * llLevel and llMiddle are declared as RelativeLayout. The field type, not the name prefix,
     * gives the view class, so treating either as a LinearLayout fails.
     */
    @NonNull
    public final RelativeLayout llLevel;
    @NonNull
    public final RelativeLayout llMiddle;
    @NonNull
    public final LinearLayout llNoWork;
    /**
     * Typed as the common module's ShapeLinearLayoutView, so the layout must keep that class for
     * this view or the subclass cast fails.
     */
    @NonNull
    public final ShapeLinearLayoutView llWithdrawal;
    @NonNull
    public final TextView loadData;
    @NonNull
    public final LottieAnimationView lottieWall;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBarLevel;
    @NonNull
    public final RelativeLayout rlBVersion;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final StatusBarView statusBarView;
    @NonNull
    public final TextView titleIndex;
    @NonNull
    public final TextView titleRightDesc;
    @NonNull
    public final TextView tvAddCorrectNum;
    @NonNull
    public final TextView tvAddRewardDesc;
    @NonNull
    public final TextView tvAddRewardNum;
    @NonNull
    public final AutoResizeTextView tvAnswerDesc;
    /**
     * This field is a ShapeableImageView, so image calls apply to it, not text calls.
     */
    @NonNull
    public final ShapeableImageView tvAnswerTypeImg;
    @NonNull
    public final TextView tvBCashPrice;
    @NonNull
    public final TextView tvCoinBPrice;
    @NonNull
    public final ShapeTextView tvLevel;
    @NonNull
    public final StrokeTextView tvLevelName;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvSureTopicNum;
    @NonNull
    public final TextView tvWithDraw;
    @NonNull
    public final TextView tvWithDrawCoin;
    @NonNull
    public final TextView tvWithDrawProgress;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewBottomHolder;
    /**
     * Parameters follow ASCII order of field names, so uppercase sorts before lowercase: ivBMoney
     * and ivBTag come before ivBg, and llBWithDrawal before llBottom. Many parameters share a
     * type, TextView above all, so passing two of them swapped compiles and puts each view in the
     * wrong field.
     */
    public FragmentAnswerGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView answerOne, TextView answerTwo, DanMuLayout danMuLayout, FrameLayout flCloseDm,
        FrameLayout flPlayMusic, ImageView isCloseMessage, ImageView isPlayMusic, ImageView ivATag,
        ImageView ivBMoney, ImageView ivBTag, ShapeableImageView ivBg, ImageView ivCloseDmImg,
        ImageView ivCloseMusicImg, LinearLayout llBCoinDrawal, LinearLayout llBWithDrawal,
        LinearLayout llBottom, LinearLayout llContent, LinearLayout llEnd, RelativeLayout llLevel,
        RelativeLayout llMiddle, LinearLayout llNoWork, ShapeLinearLayoutView llWithdrawal,
        TextView loadData, LottieAnimationView lottieWall, ProgressBar progressBar,
        ProgressBar progressBarLevel, RelativeLayout rlBVersion, RelativeLayout rlBottom,
        StatusBarView statusBarView, TextView titleIndex, TextView titleRightDesc,
        TextView tvAddCorrectNum, TextView tvAddRewardDesc, TextView tvAddRewardNum,
        AutoResizeTextView tvAnswerDesc, ShapeableImageView tvAnswerTypeImg, TextView tvBCashPrice,
        TextView tvCoinBPrice, ShapeTextView tvLevel, StrokeTextView tvLevelName, TextView tvProgress,
        TextView tvSureTopicNum, TextView tvWithDraw, TextView tvWithDrawCoin,
        TextView tvWithDrawProgress, View viewBottomHolder) {
        // _localFieldCount sizes the base class's tracking of observable fields; it is fixed by
        // the subclass, not by callers of inflate.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerOne = answerOne;
        this.answerTwo = answerTwo;
        this.danMuLayout = danMuLayout;
        this.flCloseDm = flCloseDm;
        this.flPlayMusic = flPlayMusic;
        this.isCloseMessage = isCloseMessage;
        this.isPlayMusic = isPlayMusic;
        this.ivATag = ivATag;
        this.ivBMoney = ivBMoney;
        this.ivBTag = ivBTag;
        this.ivBg = ivBg;
        this.ivCloseDmImg = ivCloseDmImg;
        this.ivCloseMusicImg = ivCloseMusicImg;
        this.llBCoinDrawal = llBCoinDrawal;
        this.llBWithDrawal = llBWithDrawal;
        this.llBottom = llBottom;
        this.llContent = llContent;
        this.llEnd = llEnd;
        this.llLevel = llLevel;
        this.llMiddle = llMiddle;
        this.llNoWork = llNoWork;
        this.llWithdrawal = llWithdrawal;
        this.loadData = loadData;
        this.lottieWall = lottieWall;
        this.progressBar = progressBar;
        this.progressBarLevel = progressBarLevel;
        this.rlBVersion = rlBVersion;
        this.rlBottom = rlBottom;
        this.statusBarView = statusBarView;
        this.titleIndex = titleIndex;
        this.titleRightDesc = titleRightDesc;
        this.tvAddCorrectNum = tvAddCorrectNum;
        this.tvAddRewardDesc = tvAddRewardDesc;
        this.tvAddRewardNum = tvAddRewardNum;
        this.tvAnswerDesc = tvAnswerDesc;
        this.tvAnswerTypeImg = tvAnswerTypeImg;
        this.tvBCashPrice = tvBCashPrice;
        this.tvCoinBPrice = tvCoinBPrice;
        this.tvLevel = tvLevel;
        this.tvLevelName = tvLevelName;
        this.tvProgress = tvProgress;
        this.tvSureTopicNum = tvSureTopicNum;
        this.tvWithDraw = tvWithDraw;
        this.tvWithDrawCoin = tvWithDrawCoin;
        this.tvWithDrawProgress = tvWithDrawProgress;
        this.viewBottomHolder = viewBottomHolder;
    }

    @NonNull
    public static FragmentAnswerGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAnswerGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root's layout params are not resolved
        // against a parent. Callers that need those params should use the overload that takes
        // root.
        return ViewDataBinding.<FragmentAnswerGameBinding>inflateInternal(inflater, answer.king.dr.start.R.layout.fragment_answer_game, null, false, component);
    }

    @NonNull
    public static FragmentAnswerGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAnswerGameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null, its layout params apply, and attachToRoot true also adds the
        // inflated view to root before the binding is returned.
        return ViewDataBinding.<FragmentAnswerGameBinding>inflateInternal(inflater, answer.king.dr.start.R.layout.fragment_answer_game, root, attachToRoot, component);
    }

    public static FragmentAnswerGameBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere. The view must be the root of fragment_answer_game for
        // the layout id lookup below to produce this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAnswerGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id given here matching the layout the view came from.
        return (FragmentAnswerGameBinding)bind(component, view, answer.king.dr.start.R.layout.fragment_answer_game);
    }
}
