/*
 * Holds typed references to three views of the wd_dia_prompt layout and a bindable click listener
 * that an implementing subclass applies. The constructor only stores the views it is given.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_prompt, the withdrawal-condition tip.
 */
public abstract class WdDiaPromptBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClosePage;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTipSubmit;

    /**
     * setListener's implementation writes this field, and it is read when bindings execute.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected WdDiaPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClosePage, TextView tvDesc, TextView tvTipSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClosePage = ivClosePage;
        this.tvDesc = tvDesc;
        this.tvTipSubmit = tvTipSubmit;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
