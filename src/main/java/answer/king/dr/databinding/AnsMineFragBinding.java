/*
 * Gives typed access to the mine-fragment views, including the user avatar and labels, money
 * labels, several row containers and an ad FrameLayout, each assigned once from constructor
 * arguments. It also declares one bindable variable, a View.OnClickListener stored in mListener.
 * The abstract setListener leaves it to AnsMineFragBindingImpl to decide how the listener reaches
 * views, while getListener returns whatever was last stored.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.ans_mine_frag. Each view field is assigned once in the constructor.
 */
public abstract class AnsMineFragBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFlowAd;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llFun;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llStepAndMoney;

  @NonNull
  public final RelativeLayout rlLxkf;

  @NonNull
  public final RelativeLayout rlWeather;

  @NonNull
  public final RelativeLayout rlWithDraw;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvMoneyNum;

  @NonNull
  public final TextView tvRedPoinit;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWeChatLogin;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views must arrive in field-name order. Several of the sixteen arguments share a type, so a
   * swapped pair would be accepted and assign the wrong view.
   */
  protected AnsMineFragBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFlowAd, ImageView ivMusic, ImageView ivSetting, ImageView ivUserIcon, LinearLayout llFun, LinearLayout llNews, LinearLayout llStepAndMoney, RelativeLayout rlLxkf, RelativeLayout rlWeather, RelativeLayout rlWithDraw, TextView tvMoneyDesc, TextView tvMoneyNum, TextView tvRedPoinit, TextView tvUserId, TextView tvUserName, TextView tvWeChatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFlowAd = flFlowAd;
    this.ivMusic = ivMusic;
    this.ivSetting = ivSetting;
    this.ivUserIcon = ivUserIcon;
    this.llFun = llFun;
    this.llNews = llNews;
    this.llStepAndMoney = llStepAndMoney;
    this.rlLxkf = rlLxkf;
    this.rlWeather = rlWeather;
    this.rlWithDraw = rlWithDraw;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvMoneyNum = tvMoneyNum;
    this.tvRedPoinit = tvRedPoinit;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWeChatLogin = tvWeChatLogin;
  }

  /**
   * Implementations store the listener and schedule a rebind to apply it.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }
}
