/*
 * Exposes the message TextView of layout common_page_empty as a final field and provides static
 * bind and inflate entry points typed to this class. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass this layout
 * id to ViewDataBinding's bind or inflateInternal and cast the result.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;

public abstract class CommonPageEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  /**
   * tvMsg is stored as given; the concrete subclass passes the view it located in the inflated
   * tree.
   */
  public CommonPageEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  public static CommonPageEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPageEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from common_page_empty, so that the binding
    // produced for that layout id is this type.
    return (CommonPageEmptyBinding)bind(component, view, R.layout.common_page_empty);
  }

  @NonNull
  public static CommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonPageEmptyBinding)inflateInternal(inflater, R.layout.common_page_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root stays detached until the
    // caller adds it.
    return (CommonPageEmptyBinding)inflateInternal(inflater, R.layout.common_page_empty, null, false, component);
  }
}
