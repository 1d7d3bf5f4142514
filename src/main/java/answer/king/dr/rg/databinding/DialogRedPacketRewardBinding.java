/*
 * Exposes four views of dialog_red_packet_reward as public final fields and offers static
 * factories that either inflate that layout or bind a root that has already been inflated. The
 * non-deprecated inflate and bind overloads fetch the default component and delegate to the
 * deprecated overloads. Those pass the fixed layout id to inflateInternal or to the superclass
 * bind. DialogRedPacketRewardBindingImpl fills the fields through the constructor.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;

/**
 * Holds the id'd views of dialog_red_packet_reward, the red packet the user opens in the
 * red-packet chat.
 */
public abstract class DialogRedPacketRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in field-name order (imgBtn, imgClose, imgIcon, textTitle), so a caller must
   * follow that order, not the layout's slot order.
   */
  public DialogRedPacketRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBtn, ImageView imgClose, ImageView imgIcon, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtn = imgBtn;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DialogRedPacketRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedPacketRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast to DialogRedPacketRewardBinding relies on the layout id belonging to this binding
    // type.
    return ViewDataBinding.<DialogRedPacketRewardBinding>inflateInternal(inflater, R.layout.dialog_red_packet_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedPacketRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<DialogRedPacketRewardBinding>inflateInternal(inflater, R.layout.dialog_red_packet_reward, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static DialogRedPacketRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedPacketRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_red_packet_reward inflation.
    return (DialogRedPacketRewardBinding)bind(component, view, R.layout.dialog_red_packet_reward);
  }
}
