/*
 * Binds the vt_con layout, whose only exposed view is a RelativeLayout held in relContent. Callers
 * get an instance by inflating the layout or by binding a view that was already inflated. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * marked deprecated, and those do the actual bind or inflate against R.layout.vt_con and cast the
 * result to this type.
 */
package answer.king.dr.fg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.fg.R;

public abstract class VtConBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relContent;

  public VtConBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relContent = relContent;
  }

  /**
   * Binds a view that was already inflated from vt_con; the cast in the component overload expects
   * a view from that layout.
   */
  public static VtConBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VtConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VtConBinding bind(@NonNull View view, @Nullable Object component) {
    return (VtConBinding)bind(component, view, R.layout.vt_con);
  }

  @Deprecated
  @NonNull
  public static VtConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VtConBinding)inflateInternal(inflater, R.layout.vt_con, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static VtConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VtConBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (VtConBinding)inflateInternal(inflater, R.layout.vt_con, null, false, component);
  }
}
