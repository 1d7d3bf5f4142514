/*
 * Holds the three views of the coin progress layout, a HorProbar and two TextViews, and offers the
 * inflate and bind entry points for include_coin_progress_layout. The inflate overloads funnel
 * into inflateInternal and the bind overloads into the library bind call. Each supplies
 * DataBindingUtil.getDefaultComponent() when no component is given. The constructor expects the
 * views already resolved from the inflated tree.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;
import answer.king.dr.rg.sign.view.HorProbar;

public abstract class IncludeCoinProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final HorProbar progressBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  /**
   * progressBar, tvName and tvProgress must be passed in that order. The two TextViews share a
   * type, so swapping them compiles but binds the wrong views.
   */
  public IncludeCoinProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorProbar progressBar, TextView tvName, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static IncludeCoinProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeCoinProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCoinProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCoinProgressLayoutBinding>inflateInternal(inflater, R.layout.include_coin_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeCoinProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCoinProgressLayoutBinding>inflateInternal(inflater, R.layout.include_coin_progress_layout, null, false, component);
  }

  public static IncludeCoinProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCoinProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from include_coin_progress_layout, because the cast relies
    // on the library returning the binding registered for that layout id.
    return (IncludeCoinProgressLayoutBinding)bind(component, view, R.layout.include_coin_progress_layout);
  }
}
