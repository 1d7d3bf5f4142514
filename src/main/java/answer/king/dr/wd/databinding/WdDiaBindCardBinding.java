/*
 * Abstract binding for the ID-verification dialog. It exposes two EditTexts and two TextViews as
 * final fields, plus one bindable click listener that the subclass applies.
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
 * Binding for R.layout.wd_dia_bind_card: name and ID number inputs, error tip, submit.
 */
public abstract class WdDiaBindCardBinding extends ViewDataBinding {
    /**
     * Inputs and the error tip are reached only through these fields; no variable writes to them.
     */
    @NonNull
    public final EditText editAuthId;

    @NonNull
    public final EditText editAuthName;

    @NonNull
    public final TextView tvBindAuthCommit;

    @NonNull
    public final TextView tvErrorTip;

    /**
     * Set through setListener; in the subclass it goes only to tvBindAuthCommit.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Views are passed in alphabetical order, not layout order.
     */
    protected WdDiaBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText editAuthId, EditText editAuthName, TextView tvBindAuthCommit, TextView tvErrorTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editAuthId = editAuthId;
        this.editAuthName = editAuthName;
        this.tvBindAuthCommit = tvBindAuthCommit;
        this.tvErrorTip = tvErrorTip;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
