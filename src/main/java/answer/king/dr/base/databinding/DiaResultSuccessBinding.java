/*
 * Gives typed access to the views of the dia_result_success layout: each view that has an ID
 * becomes a public final field, filled once by the constructor and never reassigned. It also holds
 * two bindable values, a click listener and a RewardResult, whose setters are abstract, so a
 * concrete subclass decides how changes reach the views. Static inflate overloads without a
 * component fill in DataBindingUtil's default component and end in ViewDataBinding.inflateInternal
 * with this layout's id. The bind overloads do the same for a view tree that is already inflated.
 */
package answer.king.dr.base.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.R;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.common.view.RippleView2;

/**
 * Every view field below is marked non-null, so the constructor expects each matching view to
 * exist in the inflated layout.
 */
public abstract class DiaResultSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flOneHead;

  @NonNull
  public final FrameLayout flTwoHead;

  @NonNull
  public final CardView frameBanner;

  /**
   * A nested binding for the included header layout, not a plain view; the listener and tag values
   * are passed on to it.
   */
  @NonNull
  public final IncludeHeaderSuccessBinding header;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivContentCoin;

  @NonNull
  public final ImageView ivContentMoney;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llWeChatWithDraw;

  @NonNull
  public final RelativeLayout relAnimGold;

  @NonNull
  public final RelativeLayout relAnimMoney;

  @NonNull
  public final RelativeLayout relButtom;

  @NonNull
  public final RelativeLayout relDialogContent;

  @NonNull
  public final RelativeLayout rlCashLayout;

  @NonNull
  public final RelativeLayout rlCoinLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvCashNum;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvNewRedPacketSuccessMsg;

  @NonNull
  public final TextView tvSubmitReceiveHappy;

  @NonNull
  public final RippleView2 tvSubmitReceiveHappyContinue;

  @NonNull
  public final TextView tvTimeDown;

  @NonNull
  public final TextView tvWeChatWithDraw;

  @NonNull
  public final TextView tvWeChatWithDraw2;

  /**
   * The subclass reads this value when bindings run. Assigning the field directly skips the dirty
   * flag and the rebind request that setListener performs, so the views would not update.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * Read together with mListener during binding. Like that field, it should be changed through
   * setTag so that a rebind is scheduled.
   */
  @Bindable
  public RewardResult mTag;

  /**
   * The views arrive already cast from the subclass's slot array. _localFieldCount is the number
   * of observable child objects the base class tracks; the implementing subclass passes 1, for the
   * header.
   */
  public DiaResultSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flOneHead, FrameLayout flTwoHead, CardView frameBanner,
      IncludeHeaderSuccessBinding header, ImageView ivBg, ImageView ivClosePage,
      ImageView ivContentCoin, ImageView ivContentMoney, LinearLayout llMiddle,
      LinearLayout llWeChatWithDraw, RelativeLayout relAnimGold, RelativeLayout relAnimMoney,
      RelativeLayout relButtom, RelativeLayout relDialogContent, RelativeLayout rlCashLayout,
      RelativeLayout rlCoinLayout, RelativeLayout rlHead, TextView tvCashNum, TextView tvCoinNum,
      TextView tvNewRedPacketSuccessMsg, TextView tvSubmitReceiveHappy,
      RippleView2 tvSubmitReceiveHappyContinue, TextView tvTimeDown, TextView tvWeChatWithDraw,
      TextView tvWeChatWithDraw2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flOneHead = flOneHead;
    this.flTwoHead = flTwoHead;
    this.frameBanner = frameBanner;
    this.header = header;
    this.ivBg = ivBg;
    this.ivClosePage = ivClosePage;
    this.ivContentCoin = ivContentCoin;
    this.ivContentMoney = ivContentMoney;
    this.llMiddle = llMiddle;
    this.llWeChatWithDraw = llWeChatWithDraw;
    this.relAnimGold = relAnimGold;
    this.relAnimMoney = relAnimMoney;
    this.relButtom = relButtom;
    this.relDialogContent = relDialogContent;
    this.rlCashLayout = rlCashLayout;
    this.rlCoinLayout = rlCoinLayout;
    this.rlHead = rlHead;
    this.tvCashNum = tvCashNum;
    this.tvCoinNum = tvCoinNum;
    this.tvNewRedPacketSuccessMsg = tvNewRedPacketSuccessMsg;
    this.tvSubmitReceiveHappy = tvSubmitReceiveHappy;
    this.tvSubmitReceiveHappyContinue = tvSubmitReceiveHappyContinue;
    this.tvTimeDown = tvTimeDown;
    this.tvWeChatWithDraw = tvWeChatWithDraw;
    this.tvWeChatWithDraw2 = tvWeChatWithDraw2;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind as well as store the
   * value.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * This takes a RewardResult and belongs to the binding, not to android.view.View, so it does not
   * touch any view's tag.
   */
  public abstract void setTag(@Nullable RewardResult tag);

  @Nullable
  public RewardResult getTag() {
    return mTag;
  }

  @NonNull
  public static DiaResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiaResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null it supplies layout parameters, and attachToRoot chooses whether the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this class to dia_result_success; inflating any other
    // layout through these factories is not possible.
    return ViewDataBinding.<DiaResultSuccessBinding>inflateInternal(inflater, R.layout.dia_result_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiaResultSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DiaResultSuccessBinding>inflateInternal(inflater, R.layout.dia_result_success, null, false, component);
  }

  /**
   * Intended for a view whose tree was inflated from dia_result_success. The result is cast to
   * this type, so the view must belong to that layout.
   */
  public static DiaResultSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaResultSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiaResultSuccessBinding)bind(component, view, R.layout.dia_result_success);
  }
}
