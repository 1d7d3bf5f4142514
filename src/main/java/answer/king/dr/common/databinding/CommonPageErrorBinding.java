/*
 * Binding type for layout common_page_error, which exposes no child views and no variables; it
 * gives callers a typed instance back from bind and inflate. Overloads without a component fetch
 * DataBindingUtil's default and forward to the deprecated overloads. Those pass this layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;

public abstract class CommonPageErrorBinding extends ViewDataBinding {
  /**
   * With no views to store, the constructor only hands its arguments to ViewDataBinding.
   */
  public CommonPageErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CommonPageErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPageErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from common_page_error, so that the binding produced for
    // that layout id is of this type.
    return (CommonPageErrorBinding)bind(component, view, R.layout.common_page_error);
  }

  @NonNull
  public static CommonPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and LayoutInflater ignores attachToRoot when no parent is given.
    return (CommonPageErrorBinding)inflateInternal(inflater, R.layout.common_page_error, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonPageErrorBinding)inflateInternal(inflater, R.layout.common_page_error, null, false, component);
  }
}
