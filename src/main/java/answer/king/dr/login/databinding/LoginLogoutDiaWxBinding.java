/*
 * Declares the four text views and the listener variable of the login_logout_dia_wx layout.
 * LoginLogoutDiaWxBindingImpl fills the fields and sets the listener only on the two buttons.
 */
package answer.king.dr.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.login_logout_dia_wx, the logout confirmation.
 */
public abstract class LoginLogoutDiaWxBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLogoutCancel;

    @NonNull
    public final TextView tvLogoutSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written only through setListener, which marks it dirty and raises BR.listener.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Subclasses must pass the views as description, cancel, confirm, title.
     */
    protected LoginLogoutDiaWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDesc, TextView tvLogoutCancel, TextView tvLogoutSure, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDesc = tvDesc;
        this.tvLogoutCancel = tvLogoutCancel;
        this.tvLogoutSure = tvLogoutSure;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
