/*
 * Declares the view fields for the red-packet layout and the static entry points that return a
 * bound instance of it. All inflate overloads end in inflateInternal with
 * R.layout.fragment_red_packet_layout, and both bind overloads end in the library bind call with
 * the same layout id. Callers therefore get the layout-specific subclass back as this abstract
 * type. When no component is given, DataBindingUtil.getDefaultComponent() is supplied. The sixteen
 * final fields are assigned once in the constructor and never change afterwards.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.common.view.SmartRelativeLayout;
import answer.king.dr.rg.R;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentRedPacketLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final LinearLayout llBCoinDrawal;

  @NonNull
  public final LinearLayout llBWithDrawal;

  @NonNull
  public final LinearLayout llWithDrawal;

  /**
   * LottieAnimationView from com.airbnb.lottie, exposed so callers can drive its animation
   * directly.
   */
  @NonNull
  public final LottieAnimationView lottieWall;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout redTag;

  @NonNull
  public final RelativeLayout rlBVersion;

  /**
   * Typed as the project's SmartRelativeLayout so its own methods are reachable without a cast.
   */
  @NonNull
  public final SmartRelativeLayout smartLayout;

  @NonNull
  public final TextView tvBCashPrice;

  @NonNull
  public final TextView tvCoinBPrice;

  @NonNull
  public final TextView tvWithDraw;

  @NonNull
  public final TextView tvWithDrawCoin;

  @NonNull
  public final TextView tvWithDrawProgress;

  @NonNull
  public final View viewBg;

  /**
   * Parameters follow field-name order, not the order of views in the layout. Several share a type
   * (three LinearLayouts, five TextViews), so a swapped argument compiles but wires the wrong
   * view. The constructor expects views already resolved from the inflated tree.
   */
  public FragmentRedPacketLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClose, ImageView ivRedPacket,
      LinearLayout llBCoinDrawal, LinearLayout llBWithDrawal, LinearLayout llWithDrawal,
      LottieAnimationView lottieWall, RecyclerView recyclerview, LinearLayout redTag,
      RelativeLayout rlBVersion, SmartRelativeLayout smartLayout, TextView tvBCashPrice,
      TextView tvCoinBPrice, TextView tvWithDraw, TextView tvWithDrawCoin,
      TextView tvWithDrawProgress, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.ivRedPacket = ivRedPacket;
    this.llBCoinDrawal = llBCoinDrawal;
    this.llBWithDrawal = llBWithDrawal;
    this.llWithDrawal = llWithDrawal;
    this.lottieWall = lottieWall;
    this.recyclerview = recyclerview;
    this.redTag = redTag;
    this.rlBVersion = rlBVersion;
    this.smartLayout = smartLayout;
    this.tvBCashPrice = tvBCashPrice;
    this.tvCoinBPrice = tvCoinBPrice;
    this.tvWithDraw = tvWithDraw;
    this.tvWithDrawCoin = tvWithDrawCoin;
    this.tvWithDrawProgress = tvWithDrawProgress;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller is responsible for placing the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentRedPacketLayoutBinding>inflateInternal(inflater, R.layout.fragment_red_packet_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPacketLayoutBinding>inflateInternal(inflater, R.layout.fragment_red_packet_layout, null, false, component);
  }

  public static FragmentRedPacketLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPacketLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from fragment_red_packet_layout, since the library looks up
    // the binding by that layout id before the cast.
    return (FragmentRedPacketLayoutBinding)bind(component, view, R.layout.fragment_red_packet_layout);
  }
}
