/*
 * Binds the vt_view_ans2 layout, exposing a RelativeLayout, two ShapeTextViews, two ImageViews and
 * a title TextView as final fields, plus one bindable click listener. The listener lives in
 * mListener and getListener reads it back. setListener is abstract, so the concrete binding
 * decides how a change marks itself dirty and reaches the views. The static overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * bind or inflate R.layout.vt_view_ans2 and cast the result to this type.
 */
package answer.king.dr.fg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.fg.R;

public abstract class VtViewAns2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final ShapeTextView fastRipple;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ShapeTextView tvTimerCountdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last listener given to setListener, possibly null; the views pick it up only when
   * the concrete binding executes its pending bindings.
   */
  @Bindable
  public View.OnClickListener mListener;

  public VtViewAns2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clickView, ShapeTextView fastRipple, ImageView ivDialogClose, ImageView ivLogo,
      ShapeTextView tvTimerCountdown, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.fastRipple = fastRipple;
    this.ivDialogClose = ivDialogClose;
    this.ivLogo = ivLogo;
    this.tvTimerCountdown = tvTimerCountdown;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * The view must come from vt_view_ans2 for the cast in the component overload to succeed.
   */
  public static VtViewAns2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VtViewAns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VtViewAns2Binding bind(@NonNull View view, @Nullable Object component) {
    return (VtViewAns2Binding)bind(component, view, R.layout.vt_view_ans2);
  }

  @Deprecated
  @NonNull
  public static VtViewAns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VtViewAns2Binding)inflateInternal(inflater, R.layout.vt_view_ans2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied and
   * the caller attaches the root.
   */
  @NonNull
  public static VtViewAns2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VtViewAns2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VtViewAns2Binding)inflateInternal(inflater, R.layout.vt_view_ans2, null, false, component);
  }
}
