/*
 * Binds the vt_view_ans1 layout, exposing three ImageViews and four TextViews as final fields,
 * plus one bindable click listener. The listener is stored in mListener and getListener returns
 * it. setListener is abstract, so the concrete binding decides how to mark itself dirty and push
 * the listener to its views. The static bind and inflate overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated overloads, which bind or inflate
 * R.layout.vt_view_ans1 and cast the result to this type.
 */
package answer.king.dr.fg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.fg.R;

public abstract class VtViewAns1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvAq1Left;

  @NonNull
  public final TextView tvAq1Right;

  @NonNull
  public final TextView tvAqgTitle;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Set by the concrete setListener and may be null; a new value reaches the views only when the
   * pending bindings execute.
   */
  @Bindable
  public View.OnClickListener mListener;

  public VtViewAns1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, ImageView ivLogo, ImageView ivQuestion, TextView tvAq1Left,
      TextView tvAq1Right, TextView tvAqgTitle, TextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.ivLogo = ivLogo;
    this.ivQuestion = ivQuestion;
    this.tvAq1Left = tvAq1Left;
    this.tvAq1Right = tvAq1Right;
    this.tvAqgTitle = tvAqgTitle;
    this.tvQuestion = tvQuestion;
  }

  public abstract void setListener(@Nullable View.OnClickListener Listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public static VtViewAns1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VtViewAns1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VtViewAns1Binding bind(@NonNull View view, @Nullable Object component) {
    return (VtViewAns1Binding)bind(component, view, R.layout.vt_view_ans1);
  }

  @Deprecated
  @NonNull
  public static VtViewAns1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (VtViewAns1Binding)inflateInternal(inflater, R.layout.vt_view_ans1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, which leaves placement of the returned root
   * to the caller.
   */
  @NonNull
  public static VtViewAns1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VtViewAns1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (VtViewAns1Binding)inflateInternal(inflater, R.layout.vt_view_ans1, null, false, component);
  }
}
