/*
 * Exposes the permission-grant dialog's llDevice container and tvSureGrant label, plus a bindable
 * click listener. The subclass implements its abstract setter, and the getter returns the last
 * stored value or null.
 */
package answer.king.dr.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dia_per_grant. Each view field is assigned once in the constructor.
 */
public abstract class DiaPerGrantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final TextView tvSureGrant;

  @Bindable
  protected View.OnClickListener mListener;

  /**
   * llDevice comes before tvSureGrant to match the field order, not the layout's slot order.
   */
  protected DiaPerGrantBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDevice, TextView tvSureGrant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDevice = llDevice;
    this.tvSureGrant = tvSureGrant;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }
}
