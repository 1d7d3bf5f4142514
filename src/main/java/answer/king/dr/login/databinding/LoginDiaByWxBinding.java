/*
 * Declares the typed view references and the listener variable of the login_dia_by_wx layout.
 * LoginDiaByWxBindingImpl fills the fields from its mapped view array and applies the listener
 * when bindings execute.
 */
package answer.king.dr.login.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.login_dia_by_wx: the terms text, the consent box and the login button.
 */
public abstract class LoginDiaByWxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvBtnLogin;

    @NonNull
    public final TextView tvDesc2;

    /**
     * Written only through setListener, which also raises BR.listener so the change gets bound.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Subclasses must pass the views in this order: check box, login button, description.
     */
    protected LoginDiaByWxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox cbAgreement, TextView tvBtnLogin, TextView tvDesc2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.tvBtnLogin = tvBtnLogin;
        this.tvDesc2 = tvDesc2;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
