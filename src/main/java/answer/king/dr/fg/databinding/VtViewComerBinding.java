/*
 * Binds the vt_view_comer layout, exposing ten views as final fields and one bindable click
 * listener. ivDialogClose holds a FrameLayout and ivTitle a TextView, tvMoney is a JdTextView and
 * withDrawLayout a ShapeLinearLayoutView, so code using them must go by those types. setListener
 * is abstract and getListener returns mListener, so a concrete subclass must store the listener
 * and apply it. The static overloads that use the default component delegate to the deprecated
 * ones, which work against R.layout.vt_view_comer and cast the result.
 */
package answer.king.dr.fg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.view.JdTextView;
import answer.king.dr.common.view.shape.ShapeLinearLayoutView;
import answer.king.dr.fg.R;

public abstract class VtViewComerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final FrameLayout ivDialogClose;

  @NonNull
  public final ImageView ivLuck;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final RelativeLayout relLuck;

  @NonNull
  public final RelativeLayout relOpen;

  @NonNull
  public final LinearLayout tvDescLayout;

  @NonNull
  public final JdTextView tvMoney;

  @NonNull
  public final TextView tvWithDraw;

  @NonNull
  public final ShapeLinearLayoutView withDrawLayout;

  /**
   * Holds the last listener passed in, possibly null; getListener returns it unchanged.
   */
  @Bindable
  public View.OnClickListener mListener;

  /**
   * The view arguments map to fields in declaration order; the constructor only stores them and
   * does no view work.
   */
  public VtViewComerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clickView, FrameLayout ivDialogClose, ImageView ivLuck, TextView ivTitle,
      RelativeLayout relLuck, RelativeLayout relOpen, LinearLayout tvDescLayout,
      JdTextView tvMoney, TextView tvWithDraw, ShapeLinearLayoutView withDrawLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.ivDialogClose = ivDialogClose;
    this.ivLuck = ivLuck;
    this.ivTitle = ivTitle;
    this.relLuck = relLuck;
    this.relOpen = relOpen;
    this.tvDescLayout = tvDescLayout;
    this.tvMoney = tvMoney;
    this.tvWithDraw = tvWithDraw;
    this.withDrawLayout = withDrawLayout;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Expects a view inflated from vt_view_comer, since the component overload casts the bound
   * result to this type.
   */
  public static VtViewComerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VtViewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VtViewComerBinding bind(@NonNull View view, @Nullable Object component) {
    return (VtViewComerBinding)bind(component, view, R.layout.vt_view_comer);
  }

  @Deprecated
  @NonNull
  public static VtViewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VtViewComerBinding)inflateInternal(inflater, R.layout.vt_view_comer, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static VtViewComerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VtViewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (VtViewComerBinding)inflateInternal(inflater, R.layout.vt_view_comer, null, false, component);
  }
}
