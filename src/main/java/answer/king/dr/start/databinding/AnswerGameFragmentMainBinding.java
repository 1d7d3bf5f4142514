/*
 * Holds typed references to the views of the answer_game_fragment_main layout and offers static
 * factories that inflate or bind that layout and return the holder. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its counterpart. The inflate
 * path then hands the layout id to ViewDataBinding.inflateInternal, and the bind path hands it to
 * ViewDataBinding.bind. A concrete subclass fills the final view fields once, through the
 * constructor, so callers read views directly from the fields instead of looking them up by id.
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
import answer.king.dr.start.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract: the shown subclass AnswerGameFragmentMainBindingImpl supplies the actual views by
 * mapping the inflated tree and passing each one to the constructor below.
 */
public abstract class AnswerGameFragmentMainBinding extends ViewDataBinding {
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

  /**
   * The shown subclass fills this from slot 0 of its mapped array, the only slot with no id entry
   * in its table, so this field holds the layout's root view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final RelativeLayout llLevel;

  @NonNull
  public final RelativeLayout llMiddle;

  @NonNull
  public final LinearLayout llNoWork;

  @NonNull
  public final ShapeLinearLayoutView llWithdrawal;

  @NonNull
  public final TextView loadData;

  @NonNull
  public final LottieAnimationView lottieWall;

  @NonNull
  public final ProgressBar progressBarLevel;

  @NonNull
  public final RelativeLayout rlBVersion;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView titleIndex;

  @NonNull
  public final TextView titleRightDesc;

  @NonNull
  public final AutoResizeTextView tvAnswerDesc;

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
  public final TextView tvWithDraw;

  @NonNull
  public final TextView tvWithDrawCoin;

  @NonNull
  public final TextView tvWithDrawProgress;

  @NonNull
  public final View viewBottomHolder;

  /**
   * Stores each view in its final field in parameter order. _localFieldCount tells ViewDataBinding
   * how many observable fields to track, and the shown subclass passes 0. Many parameters share a
   * type, such as answerOne and answerTwo as TextView, so swapping two arguments would still
   * compile but would bind the wrong views.
   */
  public AnswerGameFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerOne, TextView answerTwo, DanMuLayout danMuLayout, FrameLayout flCloseDm,
      FrameLayout flPlayMusic, ImageView isCloseMessage, ImageView isPlayMusic, ImageView ivATag,
      ImageView ivBMoney, ImageView ivBTag, ShapeableImageView ivBg, ImageView ivCloseDmImg,
      ImageView ivCloseMusicImg, LinearLayout llBCoinDrawal, LinearLayout llBWithDrawal,
      LinearLayout llBottom, LinearLayout llContent, LinearLayout llEnd, RelativeLayout llLevel,
      RelativeLayout llMiddle, LinearLayout llNoWork, ShapeLinearLayoutView llWithdrawal,
      TextView loadData, LottieAnimationView lottieWall, ProgressBar progressBarLevel,
      RelativeLayout rlBVersion, StatusBarView statusBarView, TextView titleIndex,
      TextView titleRightDesc, AutoResizeTextView tvAnswerDesc, ShapeableImageView tvAnswerTypeImg,
      TextView tvBCashPrice, TextView tvCoinBPrice, ShapeTextView tvLevel, StrokeTextView tvLevelName,
      TextView tvWithDraw, TextView tvWithDrawCoin, TextView tvWithDrawProgress, View viewBottomHolder) {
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
    this.progressBarLevel = progressBarLevel;
    this.rlBVersion = rlBVersion;
    this.statusBarView = statusBarView;
    this.titleIndex = titleIndex;
    this.titleRightDesc = titleRightDesc;
    this.tvAnswerDesc = tvAnswerDesc;
    this.tvAnswerTypeImg = tvAnswerTypeImg;
    this.tvBCashPrice = tvBCashPrice;
    this.tvCoinBPrice = tvCoinBPrice;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvWithDraw = tvWithDraw;
    this.tvWithDrawCoin = tvWithDrawCoin;
    this.tvWithDrawProgress = tvWithDrawProgress;
    this.viewBottomHolder = viewBottomHolder;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated view is added to root.
   * With a null root nothing is attached, and the XML layout parameters of the root element have
   * no parent to be resolved against.
   */
  @NonNull
  public static AnswerGameFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerGameFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.answer_game_fragment_main and returns its binding typed by
    // the explicit type argument; the deprecated component parameter lets a caller supply its own
    // binding component instead of the default.
    return ViewDataBinding.<AnswerGameFragmentMainBinding>inflateInternal(inflater, R.layout.answer_game_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static AnswerGameFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the chain ends with a null root and attachToRoot false, so the caller
    // must add getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnswerGameFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnswerGameFragmentMainBinding>inflateInternal(inflater, R.layout.answer_game_fragment_main, null, false, component);
  }

  /**
   * view must be the root of an already inflated answer_game_fragment_main layout, because the
   * lookup below is keyed by that layout id.
   */
  public static AnswerGameFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnswerGameFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so this cast holds only if the
    // binding produced for this layout id is this class or a subclass of it.
    return (AnswerGameFragmentMainBinding)bind(component, view, R.layout.answer_game_fragment_main);
  }
}
