/*
 * Exposes the loading container and the progress description TextView of layout
 * common_page_loading as final fields. It also provides static bind and inflate entry points typed
 * to this class. The short overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated overloads. Those hand this layout id to ViewDataBinding's bind or inflateInternal
 * and cast the result. The constructor just stores the two views a subclass passes in, in
 * parameter order.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;

public abstract class CommonPageLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvProgressDesc;

  /**
   * llLoading and tvProgressDesc are kept exactly as passed; the superclass receives the
   * component, root and local field count.
   */
  public CommonPageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoading, TextView tvProgressDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoading = llLoading;
    this.tvProgressDesc = tvProgressDesc;
  }

  public static CommonPageLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPageLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view already inflated from common_page_loading, and the cast relies on the
    // binding produced for that layout being of this type.
    return (CommonPageLoadingBinding)bind(component, view, R.layout.common_page_loading);
  }

  @NonNull
  public static CommonPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null, as LayoutInflater ignores it
    // otherwise.
    return (CommonPageLoadingBinding)inflateInternal(inflater, R.layout.common_page_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the new root is detached and gets no parent
    // layout params.
    return (CommonPageLoadingBinding)inflateInternal(inflater, R.layout.common_page_loading, null, false, component);
  }
}
