/*
 * Typed view holder for the wd_acti_main layout. It exposes the layout's views as final fields,
 * keeps three bindable variables (title model, click listener and WdMainRange data), and provides
 * static inflate and bind entry points. The setters are abstract, so writing a variable goes
 * through WdActiMainBindingImpl, which marks it dirty and pushes it into the views on the next
 * binding pass; the getters only return the stored field. The inflate and bind overloads that take
 * no component pass DataBindingUtil's default component to the overloads that do.
 */
package answer.king.dr.wd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.danmu.DanMuLayout;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.view.RippleView2;
import answer.king.dr.common.view.SmartRelativeLayout;
import answer.king.dr.common.view.TitlebarLayout;
import answer.king.dr.common.view.shape.ShapeLinearLayoutView;
import answer.king.dr.wd.R;
import answer.king.dr.wd.model.WdMainRange;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

public abstract class WdActiMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCoinUse;

  @NonNull
  public final CardView cvMoneyUse;

  @NonNull
  public final DanMuLayout danMuLayout;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ShapeLinearLayoutView llCoin;

  @NonNull
  public final ShapeLinearLayoutView llMoney;

  @NonNull
  public final TextRoundCornerProgressBar pbCoinUse;

  @NonNull
  public final TextRoundCornerProgressBar pbMoneyUse;

  @NonNull
  public final RippleView2 rvGetCoins;

  @NonNull
  public final SmartRelativeLayout smartLayout;

  @NonNull
  public final TitlebarLayout titlebarLayout;

  @NonNull
  public final TextView tvCoinLabel;

  @NonNull
  public final TextView tvCoinTip;

  @NonNull
  public final TextView tvMoneyLabel;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final RippleView2 tvWithdrawalSubmit;

  @NonNull
  public final ImageView viewTop;

  @NonNull
  public final LottieAnimationView wdGuiderHand;

  /**
   * Stored by setTitleModel and applied to titlebarLayout when the bindings run.
   */
  @Bindable
  public TitlebarModel mTitleModel;

  /**
   * A single click handler shared by the title bar and the clickable texts and buttons.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * Source of the balance, coin money and coin label texts; when it is null, those texts are set
   * to null.
   */
  @Bindable
  public WdMainRange mRange;

  /**
   * Receives the views that the subclass has already located, plus the number of observed local
   * fields, which the implementation passes as 0.
   */
  public WdActiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCoinUse, CardView cvMoneyUse, DanMuLayout danMuLayout, ImageView ivCoin,
      ImageView ivMoney, ShapeLinearLayoutView llCoin, ShapeLinearLayoutView llMoney,
      TextRoundCornerProgressBar pbCoinUse, TextRoundCornerProgressBar pbMoneyUse,
      RippleView2 rvGetCoins, SmartRelativeLayout smartLayout, TitlebarLayout titlebarLayout,
      TextView tvCoinLabel, TextView tvCoinTip, TextView tvMoneyLabel, TextView tvRule,
      RippleView2 tvWithdrawalSubmit, ImageView viewTop, LottieAnimationView wdGuiderHand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCoinUse = cvCoinUse;
    this.cvMoneyUse = cvMoneyUse;
    this.danMuLayout = danMuLayout;
    this.ivCoin = ivCoin;
    this.ivMoney = ivMoney;
    this.llCoin = llCoin;
    this.llMoney = llMoney;
    this.pbCoinUse = pbCoinUse;
    this.pbMoneyUse = pbMoneyUse;
    this.rvGetCoins = rvGetCoins;
    this.smartLayout = smartLayout;
    this.titlebarLayout = titlebarLayout;
    this.tvCoinLabel = tvCoinLabel;
    this.tvCoinTip = tvCoinTip;
    this.tvMoneyLabel = tvMoneyLabel;
    this.tvRule = tvRule;
    this.tvWithdrawalSubmit = tvWithdrawalSubmit;
    this.viewTop = viewTop;
    this.wdGuiderHand = wdGuiderHand;
  }

  public abstract void setTitleModel(@Nullable TitlebarModel titleModel);

  @Nullable
  public TitlebarModel getTitleModel() {
    return mTitleModel;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setRange(@Nullable WdMainRange range);

  @Nullable
  public WdMainRange getRange() {
    return mRange;
  }

  @NonNull
  public static WdActiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater semantics, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdActiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates wd_acti_main and returns the binding registered for that layout.
    return ViewDataBinding.<WdActiMainBinding>inflateInternal(inflater, R.layout.wd_acti_main, root, attachToRoot, component);
  }

  @NonNull
  public static WdActiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WdActiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<WdActiMainBinding>inflateInternal(inflater, R.layout.wd_acti_main, null, false, component);
  }

  public static WdActiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WdActiMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from wd_acti_main; the cast depends on that layout
    // id.
    return (WdActiMainBinding)bind(component, view, R.layout.wd_acti_main);
  }
}
