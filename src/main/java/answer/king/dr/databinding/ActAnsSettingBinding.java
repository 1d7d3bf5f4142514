/*
 * Holds typed references to the settings screen's title-bar area, user avatar and labels, option
 * rows, two switches and a divider view. All of them are passed in by a subclass and exposed as
 * public final fields. The class declares no data variables, so it only gives callers direct
 * access to the views; ActAnsSettingBindingImpl supplies the views and the binding lifecycle.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.act_ans_setting. Each view field is assigned once in the constructor.
 */
public abstract class ActAnsSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fraTitleBarLeft;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final RelativeLayout relNickName;

  @NonNull
  public final RelativeLayout relUpgrade;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAdRecommend;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlUserXy;

  @NonNull
  public final RelativeLayout rlYsYc;

  @NonNull
  public final Switch switchOpen;

  @NonNull
  public final Switch switchRealTime;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Typed as plain View, so only View methods are available on this divider without a cast.
   */
  @NonNull
  public final View viewNickNameLine;

  /**
   * Parameters follow field-name order rather than layout order. The caller must pass each view in
   * the matching position, because type checking cannot catch a swap among same-typed arguments
   * such as the seven RelativeLayouts.
   */
  protected ActAnsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fraTitleBarLeft, ImageView ivUserIcon, RelativeLayout relNickName, RelativeLayout relUpgrade, RelativeLayout rlAboutUs, RelativeLayout rlAdRecommend, RelativeLayout rlCancel, RelativeLayout rlUserXy, RelativeLayout rlYsYc, Switch switchOpen, Switch switchRealTime, TextView tvAppInfo, TextView tvLogout, TextView tvUserId, TextView tvUserName, TextView tvVersionName, View viewNickNameLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fraTitleBarLeft = fraTitleBarLeft;
    this.ivUserIcon = ivUserIcon;
    this.relNickName = relNickName;
    this.relUpgrade = relUpgrade;
    this.rlAboutUs = rlAboutUs;
    this.rlAdRecommend = rlAdRecommend;
    this.rlCancel = rlCancel;
    this.rlUserXy = rlUserXy;
    this.rlYsYc = rlYsYc;
    this.switchOpen = switchOpen;
    this.switchRealTime = switchRealTime;
    this.tvAppInfo = tvAppInfo;
    this.tvLogout = tvLogout;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVersionName = tvVersionName;
    this.viewNickNameLine = viewNickNameLine;
  }
}
