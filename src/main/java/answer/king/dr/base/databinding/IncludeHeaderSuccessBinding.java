/*
 * Declares the binding for the include_header_success layout. It exposes each header view as a
 * final field, holds two bindable variables (a click listener and a RewardResult), and offers
 * static inflate and bind factories. Subclasses implement setListener and setTag to store the
 * value and schedule a rebind; the getters return the last stored value. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the include_header_success layout id. When no
 * component is given, DataBindingUtil's default component is used.
 */
package answer.king.dr.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.R;
import answer.king.dr.base.bean.RewardResult;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public abstract class IncludeHeaderSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCoin;

  @NonNull
  public final CardView cvMoney;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final RoundCornerProgressBar processBarCoin;

  @NonNull
  public final RoundCornerProgressBar processBarMoney;

  @NonNull
  public final RelativeLayout relHeaderCoinContent;

  @NonNull
  public final RelativeLayout relHeaderMoneyContent;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvCoinDesc2;

  @NonNull
  public final TextView tvCoinLabel;

  @NonNull
  public final TextView tvCoinProgress;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvMoneyDesc2;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvMoneyProgress;

  @NonNull
  public final TextView tvMoneyTitle;

  /**
   * Read by the implementation's executeBindings when it rebinds. The implementation's setListener
   * writes this field and marks it dirty.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * The RewardResult that supplies the header's titles and descriptions. It is written by setTag,
   * and a null value clears those texts on the next bind.
   */
  @Bindable
  public RewardResult mTag;

  /**
   * Stores views already located by the subclass. _localFieldCount tells ViewDataBinding how many
   * local fields are observed.
   */
  public IncludeHeaderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCoin, CardView cvMoney, ImageView ivCoin, ImageView ivMoney,
      RoundCornerProgressBar processBarCoin, RoundCornerProgressBar processBarMoney,
      RelativeLayout relHeaderCoinContent, RelativeLayout relHeaderMoneyContent,
      TextView tvCoinDesc, TextView tvCoinDesc2, TextView tvCoinLabel, TextView tvCoinProgress,
      TextView tvCoinTitle, TextView tvMoneyDesc, TextView tvMoneyDesc2, TextView tvMoneyLabel,
      TextView tvMoneyProgress, TextView tvMoneyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCoin = cvCoin;
    this.cvMoney = cvMoney;
    this.ivCoin = ivCoin;
    this.ivMoney = ivMoney;
    this.processBarCoin = processBarCoin;
    this.processBarMoney = processBarMoney;
    this.relHeaderCoinContent = relHeaderCoinContent;
    this.relHeaderMoneyContent = relHeaderMoneyContent;
    this.tvCoinDesc = tvCoinDesc;
    this.tvCoinDesc2 = tvCoinDesc2;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoinProgress = tvCoinProgress;
    this.tvCoinTitle = tvCoinTitle;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvMoneyDesc2 = tvMoneyDesc2;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvMoneyProgress = tvMoneyProgress;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  /**
   * Implementations store the listener and request a rebind. The click targets are updated on the
   * next executeBindings, not at once.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the RewardResult and request a rebind. The texts change only when the
   * bind runs.
   */
  public abstract void setTag(@Nullable RewardResult tag);

  @Nullable
  public RewardResult getTag() {
    return mTag;
  }

  /**
   * attachToRoot follows the usual LayoutInflater meaning: when true, the inflated header is added
   * to root.
   */
  @NonNull
  public static IncludeHeaderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHeaderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHeaderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates include_header_success through inflateInternal with the given component and returns
    // the binding created for it.
    return ViewDataBinding.<IncludeHeaderSuccessBinding>inflateInternal(inflater, R.layout.include_header_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeHeaderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderSuccessBinding>inflateInternal(inflater, R.layout.include_header_success, null, false, component);
  }

  /**
   * Binds a view that has already been inflated from include_header_success, using the default
   * component.
   */
  public static IncludeHeaderSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeHeaderSuccessBinding)bind(component, view, R.layout.include_header_success);
  }
}
