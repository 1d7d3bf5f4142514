/*
 * Declares the two button references and the listener variable of the login_logout_wx layout. A
 * subclass passes both views in and implements setListener.
 */
package answer.king.dr.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.view.shape.ShapeTextView;

/**
 * Binding for R.layout.login_logout_wx, the account-cancel confirmation.
 */
public abstract class LoginLogoutWxBinding extends ViewDataBinding {
    /**
     * Declared as ShapeTextView, so the view at this slot in the layout must be that type or the
     * subclass's cast fails.
     */
    @NonNull
    public final ShapeTextView tvCancelCancel;

    @NonNull
    public final TextView tvCancelSure;

    @Bindable
    protected View.OnClickListener mListener;

    protected LoginLogoutWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeTextView tvCancelCancel, TextView tvCancelSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancelCancel = tvCancelCancel;
        this.tvCancelSure = tvCancelSure;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
