/*
 * Wraps new_red_packet_success_enter_layout with no view fields, so callers reach its content only
 * through the root the superclass keeps. The static inflate overloads create the layout, either
 * attached to a parent or standalone, and the bind overloads wrap a root that has already been
 * inflated. Each non-deprecated overload fetches the default component and forwards to a
 * deprecated one. That overload passes the fixed layout id to inflateInternal or to the superclass
 * bind.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;

/**
 * Binding of new_red_packet_success_enter_layout, which has no id'd views.
 */
public abstract class NewRedPacketSuccessEnterLayoutBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are forwarded, because no views are stored.
   */
  public NewRedPacketSuccessEnterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static NewRedPacketSuccessEnterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the result to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRedPacketSuccessEnterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRedPacketSuccessEnterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewRedPacketSuccessEnterLayoutBinding>inflateInternal(inflater, R.layout.new_red_packet_success_enter_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewRedPacketSuccessEnterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<NewRedPacketSuccessEnterLayoutBinding>inflateInternal(inflater, R.layout.new_red_packet_success_enter_layout, null, false, component);
  }

  /**
   * Uses the default component to wrap an existing root instead of inflating a new one.
   */
  public static NewRedPacketSuccessEnterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewRedPacketSuccessEnterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a new_red_packet_success_enter_layout inflation.
    return (NewRedPacketSuccessEnterLayoutBinding)bind(component, view, R.layout.new_red_packet_success_enter_layout);
  }
}
