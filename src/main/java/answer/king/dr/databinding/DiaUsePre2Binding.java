/*
 * Abstract holder for the agreement dialog's five views and its click-listener variable.
 * DiaUsePre2BindingImpl passes in the views it has found through the protected constructor and
 * implements setListener. getListener only reads back the field that this implementation writes.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dia_use_pre2. Each view field is assigned once in the constructor.
 */
public abstract class DiaUsePre2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvSureAgreement;

  /**
   * Written only by the subclass's setListener, so it stays null until a listener is set and
   * getListener returns null before then.
   */
  @Bindable
  protected View.OnClickListener mListener;

  protected DiaUsePre2Binding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgreement, TextView tvContent, TextView tvDesc2, TextView tvDisagree, TextView tvSureAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.tvContent = tvContent;
    this.tvDesc2 = tvDesc2;
    this.tvDisagree = tvDisagree;
    this.tvSureAgreement = tvSureAgreement;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }
}
