/*
 * Abstract binding for the activity_red_gorup layout that exposes its FrameLayout as flLayout.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id and fills in
 * the default component from DataBindingUtil when none is passed. The bind overloads hand the view
 * and the same layout id to ViewDataBinding.bind. The concrete instance is
 * ActivityRedGorupBindingImpl, which DataBinderMapperImpl builds once the root tag matches.
 */
package answer.king.dr.rg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;

public abstract class ActivityRedGorupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLayout;

  public ActivityRedGorupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
  }

  @NonNull
  public static ActivityRedGorupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedGorupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRedGorupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedGorupBinding>inflateInternal(inflater, R.layout.activity_red_gorup, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRedGorupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedGorupBinding>inflateInternal(inflater, R.layout.activity_red_gorup, root, attachToRoot, component);
  }

  public static ActivityRedGorupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedGorupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id steers the lookup to the activity_red_gorup case, whose result
    // makes the cast hold.
    return (ActivityRedGorupBinding)bind(component, view, R.layout.activity_red_gorup);
  }
}
