/*
 * Declares the binding for the view_count_down_text layout, whose only bound view is the text view
 * tvTime. Its static inflate and bind factories resolve to inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is passed. It declares no
 * bindable variables, so callers set the time text directly on tvTime.
 */
package answer.king.dr.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.R;

public abstract class ViewCountDownTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  /**
   * Stores the single located TextView. _localFieldCount is passed on as the number of observed
   * local fields.
   */
  public ViewCountDownTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewCountDownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCountDownTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_count_down_text with the given component. attachToRoot decides whether the
    // result is added to root.
    return ViewDataBinding.<ViewCountDownTextBinding>inflateInternal(inflater, R.layout.view_count_down_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewCountDownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountDownTextBinding>inflateInternal(inflater, R.layout.view_count_down_text, null, false, component);
  }

  /**
   * Binds a view already inflated from view_count_down_text, using the default component.
   */
  public static ViewCountDownTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCountDownTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCountDownTextBinding)bind(component, view, R.layout.view_count_down_text);
  }
}
