/*
 * Abstract binding of title_bar: keeps the root RelativeLayout and the two bindable variables,
 * whose setters the implementation supplies so it can mark dirty flags and rebind. inflate and
 * bind both go through DataBindingUtil's default component to build the implementation; the
 * getters return the last value set, or null before any set.
 */
package answer.king.dr.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;
import answer.king.dr.common.model.TitlebarModel;

/**
 * Binding for title_bar: the model (title, back icon, close button, right text) and the click
 * listener of its buttons.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  /**
   * The root of the layout, slot 0 of the implementation's mapping.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  @Bindable
  protected TitlebarModel mTitlebarModel;

  @Bindable
  protected View.OnClickListener mListener;

  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitleBar = rlTitleBar;
  }

  public abstract void setTitlebarModel(@Nullable TitlebarModel titlebarModel);

  @Nullable
  public TitlebarModel getTitlebarModel() {
    return mTitlebarModel;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the inflated view is not added to root; root only supplies layout
    // parameters.
    return (TitleBarBinding) inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBarBinding bind(@NonNull View view) {
    // The view must come from title_bar, since that layout id is what the cast to TitleBarBinding
    // relies on.
    return (TitleBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.title_bar);
  }
}
