/*
 * Abstract binding of view_wd_privilege: exposes the loading panel, the result panel and the
 * count-down text as public final fields, and the layout declares no variables, so callers switch
 * the panels and set the text on these views directly. inflate goes through DataBindingUtil's
 * default component, which builds the implementation that fills these fields.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;
import answer.king.dr.common.view.shape.ShapeLinearLayoutView;

/**
 * Binding for view_wd_privilege, the banner of the automatic withdrawal: a loading panel with its
 * count-down text, then a result panel.
 */
public abstract class ViewWdPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoading;

  /**
   * A ShapeLinearLayoutView from this module rather than a plain LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayoutView llResult;

  @NonNull
  public final TextView tvLoading;

  protected ViewWdPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoading, ShapeLinearLayoutView llResult, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoading = llLoading;
    this.llResult = llResult;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static ViewWdPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached and root only supplies layout
    // parameters.
    return (ViewWdPrivilegeBinding) inflateInternal(inflater, R.layout.view_wd_privilege, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
