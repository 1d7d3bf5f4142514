package answer.king.dr.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;

/**
 * Binding for view_recall, the page shown while the rewarded video is brought back. No views or
 * variables are exposed.
 */
public abstract class ViewRecallBinding extends ViewDataBinding {

  protected ViewRecallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewRecallBinding bind(@NonNull View view) {
    return (ViewRecallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_recall);
  }
}
