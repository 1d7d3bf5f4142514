/*
 * Exposes the retention dialog's content text and its agree and decline labels, along with a
 * bindable click listener. The subclass implements the setter, and the getter returns the last
 * stored value or null.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dia_retent. Each view field is assigned once in the constructor.
 */
public abstract class DiaRetentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNotAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSureAgreement;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Arguments follow field-name order; all three are TextViews, so a wrong order would go
   * unnoticed.
   */
  protected DiaRetentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnNotAgree, TextView tvContent, TextView tvSureAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotAgree = btnNotAgree;
    this.tvContent = tvContent;
    this.tvSureAgreement = tvSureAgreement;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }
}
