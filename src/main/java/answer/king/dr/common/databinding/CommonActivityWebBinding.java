/*
 * Exposes the progress bar, title bar layout and web view of layout common_activity_web as final
 * fields. It also holds two bindable variables, a TitlebarModel and a click listener, whose
 * setters a concrete subclass supplies. The getters return the stored fields directly. Static bind
 * and inflate overloads resolve to ViewDataBinding's bind or inflateInternal with this layout id,
 * and take the component from DataBindingUtil when none is passed.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.view.MyTbsWebView;
import answer.king.dr.common.view.TitlebarLayout;

public abstract class CommonActivityWebBinding extends ViewDataBinding {
  /**
   * Held here so getTitleModel can return it. The subclass setter stores the value and schedules a
   * rebind that pushes it into the title bar.
   */
  @Bindable
  public TitlebarModel mTitleModel;

  @Bindable
  public View.OnClickListener mListener;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitlebarLayout titlebarLayout;

  @NonNull
  public final MyTbsWebView webView;

  /**
   * The three views are stored as given, in parameter order; the remaining arguments go straight
   * to ViewDataBinding.
   */
  public CommonActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TitlebarLayout titlebarLayout, MyTbsWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titlebarLayout = titlebarLayout;
    this.webView = webView;
  }

  /**
   * Left abstract so the implementation can set its own dirty bit and request a rebind whenever
   * the listener changes.
   */
  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setTitleModel(@Nullable TitlebarModel model);

  @Nullable
  public TitlebarModel getTitleModel() {
    return mTitleModel;
  }

  public static CommonActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from common_activity_web, so that the binding
    // produced for that layout id is of this type.
    return (CommonActivityWebBinding)bind(component, view, R.layout.common_activity_web);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonActivityWebBinding)inflateInternal(inflater, R.layout.common_activity_web, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent ViewGroup and does not attach, leaving placement of the root to the caller.
    return (CommonActivityWebBinding)inflateInternal(inflater, R.layout.common_activity_web, null, false, component);
  }
}
