/*
 * Abstract holder for the dialog layout's three views and its listener variable.
 * DiaUsePreBindingImpl supplies the views through the protected constructor and implements
 * setListener, which is the only writer of the mListener that getListener returns.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dia_use_pre. Each view field is assigned once in the constructor.
 */
public abstract class DiaUsePreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvSureAgreement;

  /**
   * Null until setListener runs; getListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DiaUsePreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvDisagree, TextView tvSureAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvSureAgreement = tvSureAgreement;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }
}
