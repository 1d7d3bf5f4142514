/*
 * Exposes the views of layout base_view_gold4 as final typed fields: a holder image, eight icon
 * images and a content RelativeLayout. It also offers static bind and inflate entry points that
 * return an instance for that layout. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type. The constructor only
 * stores the view references a concrete subclass supplies; it neither looks them up nor checks
 * them.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;

public abstract class BaseViewGold4Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHolderGold;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final ImageView ivIcon8;

  @NonNull
  public final RelativeLayout relContent;

  /**
   * Views arrive already located, in the same order as the fields, and are stored as given; the
   * component, root and local field count go straight to ViewDataBinding.
   */
  public BaseViewGold4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHolderGold, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, ImageView ivIcon5, ImageView ivIcon6, ImageView ivIcon7,
      ImageView ivIcon8, RelativeLayout relContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHolderGold = ivHolderGold;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8 = ivIcon8;
    this.relContent = relContent;
  }

  public static BaseViewGold4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewGold4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from base_view_gold4, so that the binding
    // produced for that layout id is of this type.
    return (BaseViewGold4Binding)bind(component, view, R.layout.base_view_gold4);
  }

  @NonNull
  public static BaseViewGold4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseViewGold4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseViewGold4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and LayoutInflater only honours attachToRoot when a parent is given.
    return (BaseViewGold4Binding)inflateInternal(inflater, R.layout.base_view_gold4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseViewGold4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container until the caller adds it somewhere.
    return (BaseViewGold4Binding)inflateInternal(inflater, R.layout.base_view_gold4, null, false, component);
  }
}
