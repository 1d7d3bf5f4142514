/*
 * Declares the view fields for the red-packet chat layout and the static entry points that return
 * a bound instance of it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_red_packet_chat_layout, and every bind overload ends in the library bind call
 * with that same layout id, so callers get the layout-specific subclass back as this abstract
 * type. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * fields are final and set once in the constructor, so they point at the same views for the
 * binding's whole lifetime.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.rg.R;
import answer.king.dr.rg.redgroup.view.AutoScrollChatRecyclerView;

public abstract class FragmentRedPacketChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout llBCoinDrawal;

  @NonNull
  public final LinearLayout llBWithDrawal;

  @NonNull
  public final LinearLayout llWithDrawal;

  @NonNull
  public final LinearLayout llayoutBottom;

  @NonNull
  public final LinearLayout llayoutHint;

  @NonNull
  public final RelativeLayout llayoutTitle;

  /**
   * Typed as the project's AutoScrollChatRecyclerView, so callers reach its own methods without a
   * cast.
   */
  @NonNull
  public final AutoScrollChatRecyclerView recyclerview;

  @NonNull
  public final LinearLayout redBoxContainer;

  @NonNull
  public final RelativeLayout rlBVersion;

  @NonNull
  public final ShapeTextView textRedBoxCountDown;

  @NonNull
  public final TextView textRedTitle;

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
   * Arguments arrive in field-name order, not layout order. A caller must pass each cast view into
   * the matching position, because a swap between two LinearLayout or two TextView parameters
   * still compiles and binds the wrong view. _localFieldCount sizes the library's observable-field
   * tracking.
   */
  public FragmentRedPacketChatLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClose, LinearLayout llBCoinDrawal,
      LinearLayout llBWithDrawal, LinearLayout llWithDrawal, LinearLayout llayoutBottom,
      LinearLayout llayoutHint, RelativeLayout llayoutTitle, AutoScrollChatRecyclerView recyclerview,
      LinearLayout redBoxContainer, RelativeLayout rlBVersion, ShapeTextView textRedBoxCountDown,
      TextView textRedTitle, TextView tvBCashPrice, TextView tvCoinBPrice, TextView tvWithDraw,
      TextView tvWithDrawCoin, TextView tvWithDrawProgress, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.llBCoinDrawal = llBCoinDrawal;
    this.llBWithDrawal = llBWithDrawal;
    this.llWithDrawal = llWithDrawal;
    this.llayoutBottom = llayoutBottom;
    this.llayoutHint = llayoutHint;
    this.llayoutTitle = llayoutTitle;
    this.recyclerview = recyclerview;
    this.redBoxContainer = redBoxContainer;
    this.rlBVersion = rlBVersion;
    this.textRedBoxCountDown = textRedBoxCountDown;
    this.textRedTitle = textRedTitle;
    this.tvBCashPrice = tvBCashPrice;
    this.tvCoinBPrice = tvCoinBPrice;
    this.tvWithDraw = tvWithDraw;
    this.tvWithDrawCoin = tvWithDrawCoin;
    this.tvWithDrawProgress = tvWithDrawProgress;
    this.viewBg = viewBg;
  }

  @NonNull
  public static FragmentRedPacketChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any DataBindingComponent registered through DataBindingUtil
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedPacketChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPacketChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_red_packet_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRedPacketChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedPacketChatLayoutBinding>inflateInternal(inflater, R.layout.fragment_red_packet_chat_layout, null, false, component);
  }

  public static FragmentRedPacketChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedPacketChatLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_red_packet_chat_layout, since
    // the library lookup by layout id picks the matching subclass.
    return (FragmentRedPacketChatLayoutBinding)bind(component, view, R.layout.fragment_red_packet_chat_layout);
  }
}
