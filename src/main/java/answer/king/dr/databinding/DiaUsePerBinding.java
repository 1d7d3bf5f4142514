/*
 * Exposes the dialog's single tvSure label and a bindable click listener. setListener is left
 * abstract for the subclass, and getListener returns the last stored value or null.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dia_use_per. Each view field is assigned once in the constructor.
 */
public abstract class DiaUsePerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSure;

  /**
   * Stays null until the subclass's setListener runs.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DiaUsePerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSure = tvSure;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }
}
