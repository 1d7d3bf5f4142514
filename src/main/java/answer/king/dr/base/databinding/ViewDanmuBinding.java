/*
 * Binds the view_danmu layout to a typed object whose only view field is the DmSurfaceView
 * danmakuContainerRoom. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those call ViewDataBinding.inflateInternal with
 * R.layout.view_danmu, and the binding runtime builds the concrete binding for that layout id.
 * bind(View) wraps a view that is already inflated, through the same layout id.
 */
package answer.king.dr.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.R;
import answer.king.dr.base.danmu.DmSurfaceView;

public abstract class ViewDanmuBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view mapped out of the layout, and never reassigned.
   */
  @NonNull
  public final DmSurfaceView danmakuContainerRoom;

  public ViewDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DmSurfaceView danmakuContainerRoom) {
    // _localFieldCount is passed through unchanged; the implementation passes 0 because the layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.danmakuContainerRoom = danmakuContainerRoom;
  }

  @NonNull
  public static ViewDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Callers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // added to root and the binding still wraps the layout's own root.
    return ViewDataBinding.<ViewDanmuBinding>inflateInternal(inflater, R.layout.view_danmu, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Callers should use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewDanmuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout params until it is added
    // to a parent.
    return ViewDataBinding.<ViewDanmuBinding>inflateInternal(inflater, R.layout.view_danmu, null, false, component);
  }

  public static ViewDanmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Callers should use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ViewDanmuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding runtime which binding to build for the given view, and the
    // result is cast to this type.
    return (ViewDanmuBinding)bind(component, view, R.layout.view_danmu);
  }
}
