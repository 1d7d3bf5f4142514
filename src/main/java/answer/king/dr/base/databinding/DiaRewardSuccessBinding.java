/*
 * Gives typed access to the views of the dia_reward_success layout in the same way: public final
 * view fields set once by the constructor, a bindable listener and RewardResult behind abstract
 * setters, and static inflate and bind factories fixed to this layout's id. The views include a
 * CountDownView, a Lottie animation view and a DinConDensedBoldTextView alongside ordinary image,
 * text and layout views. Overloads without a component fill in DataBindingUtil's default component
 * before inflating through ViewDataBinding.inflateInternal or binding an existing view.
 */
package answer.king.dr.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.R;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.view.CountDownView;
import answer.king.dr.common.view.DinConDensedBoldTextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * All view fields are non-null and final, so a subclass must supply every view through the
 * constructor. The view set cannot change after construction.
 */
public abstract class DiaRewardSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countDownView;

  /**
   * Like the result dialog, this layout holds an included header binding, not a plain view. A
   * subclass that runs the bindings is what would pass the listener and tag to it.
   */
  @NonNull
  public final IncludeHeaderSuccessBinding header;

  @NonNull
  public final ImageView ivBgRedPack;

  @NonNull
  public final ImageView ivCoinLight;

  @NonNull
  public final ImageView ivContentCoin;

  @NonNull
  public final ImageView ivContentMoney;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMoneyLight;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView ivSubmit2;

  @NonNull
  public final LinearLayout llRewardContent;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * A Lottie view, so animations are driven through the Lottie library's API and not through an
   * ordinary ImageView.
   */
  @NonNull
  public final LottieAnimationView lottieFinger;

  @NonNull
  public final RelativeLayout relAnimGold;

  @NonNull
  public final RelativeLayout relAnimMoney;

  @NonNull
  public final RelativeLayout relDialogContent;

  @NonNull
  public final DinConDensedBoldTextView tvRedPack;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  /**
   * The value a subclass reads when it runs bindings. Assigning it directly bypasses whatever
   * change tracking the abstract setter adds.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * Holds the RewardResult shown by this dialog and is read together with mListener.
   */
  @Bindable
  public RewardResult mTag;

  /**
   * _localFieldCount tells the base class how many observable child objects to track. The views
   * are taken as passed, with no checks.
   */
  public DiaRewardSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownView countDownView, IncludeHeaderSuccessBinding header, ImageView ivBgRedPack,
      ImageView ivCoinLight, ImageView ivContentCoin, ImageView ivContentMoney, ImageView ivHead,
      ImageView ivLight, ImageView ivMoneyLight, ImageView ivSubmit, ImageView ivSubmit2,
      LinearLayout llRewardContent, LinearLayout llSubmit, LottieAnimationView lottieFinger,
      RelativeLayout relAnimGold, RelativeLayout relAnimMoney, RelativeLayout relDialogContent,
      DinConDensedBoldTextView tvRedPack, TextView tvSelect, TextView tvSkip, TextView tvSubmit,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.header = header;
    this.ivBgRedPack = ivBgRedPack;
    this.ivCoinLight = ivCoinLight;
    this.ivContentCoin = ivContentCoin;
    this.ivContentMoney = ivContentMoney;
    this.ivHead = ivHead;
    this.ivLight = ivLight;
    this.ivMoneyLight = ivMoneyLight;
    this.ivSubmit = ivSubmit;
    this.ivSubmit2 = ivSubmit2;
    this.llRewardContent = llRewardContent;
    this.llSubmit = llSubmit;
    this.lottieFinger = lottieFinger;
    this.relAnimGold = relAnimGold;
    this.relAnimMoney = relAnimMoney;
    this.relDialogContent = relDialogContent;
    this.tvRedPack = tvRedPack;
    this.tvSelect = tvSelect;
    this.tvSkip = tvSkip;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Takes a RewardResult and belongs to the binding, not to android.view.View, so no view's tag
   * changes here.
   */
  public abstract void setTag(@Nullable RewardResult tag);

  @Nullable
  public RewardResult getTag() {
    return mTag;
  }

  @NonNull
  public static DiaRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with a null parent. The caller must attach
    // the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new tree is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.dia_reward_success here means these factories only ever inflate that layout.
    return ViewDataBinding.<DiaRewardSuccessBinding>inflateInternal(inflater, R.layout.dia_reward_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiaRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiaRewardSuccessBinding>inflateInternal(inflater, R.layout.dia_reward_success, null, false, component);
  }

  /**
   * Meant for a view inflated from dia_reward_success, because the result is cast to this type.
   */
  public static DiaRewardSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaRewardSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument reaches the base binding, and the layout id must match the view's
    // actual layout for the cast to hold.
    return (DiaRewardSuccessBinding)bind(component, view, R.layout.dia_reward_success);
  }
}
