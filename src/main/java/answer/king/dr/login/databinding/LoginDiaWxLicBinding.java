/*
 * Declares four text-view references and the listener variable of the login_dia_wx_lic layout.
 * LoginDiaWxLicBindingImpl fills them from its mapped view array and sets the listener on all
 * four.
 */
package answer.king.dr.login.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.login_dia_wx_lic: the two terms links, refuse and accept.
 */
public abstract class LoginDiaWxLicBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvXieyi;

    @NonNull
    public final TextView tvYinsi;

    /**
     * Written only through setListener, which marks it dirty and raises BR.listener.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Subclasses must pass the views as agree, refuse, xieyi, yinsi.
     */
    protected LoginDiaWxLicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAgree, TextView tvRefuse, TextView tvXieyi, TextView tvYinsi) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvRefuse = tvRefuse;
        this.tvXieyi = tvXieyi;
        this.tvYinsi = tvYinsi;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
