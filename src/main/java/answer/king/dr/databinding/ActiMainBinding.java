/*
 * Declares the typed view holder for the acti_main layout. It holds sixteen public final view
 * references and static factories that either inflate R.layout.acti_main or attach to a view that
 * is already inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id. When no component is given, the default binding
 * component is passed. A concrete subclass supplies the view instances through the constructor. No
 * bindable variables are declared, so callers get only view references from this type.
 */
package answer.king.dr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;

public abstract class ActiMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRedFour;

  @NonNull
  public final ImageView ivRedOne;

  @NonNull
  public final ImageView ivRedTwo;

  @NonNull
  public final RadioButton rbTab0;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioButton rbTab4;

  @NonNull
  public final RadioButton rbTab5;

  @NonNull
  public final RadioButton rbTab6;

  @NonNull
  public final RadioButton rbTab7;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relTwo;

  @NonNull
  public final RadioGroup rgBottom;

  @NonNull
  public final RelativeLayout rlFive;

  @NonNull
  public final View viewTabBg;

  /**
   * Takes each view already looked up by the subclass, in a fixed order. Several parameters share
   * a type (eight RadioButtons, three ImageViews, three RelativeLayouts), so a swapped argument
   * would still compile but would point a field at the wrong view.
   */
  public ActiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRedFour, ImageView ivRedOne, ImageView ivRedTwo, RadioButton rbTab0,
      RadioButton rbTab1, RadioButton rbTab2, RadioButton rbTab3, RadioButton rbTab4,
      RadioButton rbTab5, RadioButton rbTab6, RadioButton rbTab7, RelativeLayout relContainer,
      RelativeLayout relTwo, RadioGroup rgBottom, RelativeLayout rlFive, View viewTabBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRedFour = ivRedFour;
    this.ivRedOne = ivRedOne;
    this.ivRedTwo = ivRedTwo;
    this.rbTab0 = rbTab0;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rbTab4 = rbTab4;
    this.rbTab5 = rbTab5;
    this.rbTab6 = rbTab6;
    this.rbTab7 = rbTab7;
    this.relContainer = relContainer;
    this.relTwo = relTwo;
    this.rgBottom = rgBottom;
    this.rlFive = rlFive;
    this.viewTabBg = viewTabBg;
  }

  @NonNull
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that fills in the default binding component and delegates to the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActiMainBinding>inflateInternal(inflater, R.layout.acti_main, null, false, component);
  }

  @NonNull
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the two-argument form, but the caller chooses the parent and whether the inflated
    // root is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActiMainBinding>inflateInternal(inflater, R.layout.acti_main, root, attachToRoot, component);
  }

  public static ActiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view using the acti_main id and casts the result to
    // this type, so the view must come from that layout.
    return (ActiMainBinding)bind(component, view, R.layout.acti_main);
  }
}
