/*
 * Abstract binding for the phone-binding dialog. It exposes the phone and code inputs and the two
 * action views, plus one bindable click listener that the subclass applies to both action views.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_bind_phone_number: phone and SMS code inputs, send-code and submit.
 */
public abstract class WdDiaBindPhoneNumberBinding extends ViewDataBinding {
    /**
     * Inputs are read through these fields only; no variable writes their text.
     */
    @NonNull
    public final EditText editCode;

    @NonNull
    public final EditText editPhoneNumber;

    @NonNull
    public final TextView tvBindPhoneCommit;

    @NonNull
    public final TextView tvSendPhoneCode;

    /**
     * One listener serves both the send-code view and the submit view.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Views are passed in alphabetical order of their names.
     */
    protected WdDiaBindPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editCode, EditText editPhoneNumber, TextView tvBindPhoneCommit, TextView tvSendPhoneCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editCode = editCode;
        this.editPhoneNumber = editPhoneNumber;
        this.tvBindPhoneCommit = tvBindPhoneCommit;
        this.tvSendPhoneCode = tvSendPhoneCode;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
