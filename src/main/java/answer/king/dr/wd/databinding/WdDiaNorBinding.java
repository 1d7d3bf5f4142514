/*
 * Holds typed references to six views of the wd_dia_nor layout and one bindable click listener,
 * which an implementing subclass applies to the views. The subclass finds and casts the views and
 * passes them in once through the constructor.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_nor, the ordinary withdrawal choice.
 */
public abstract class WdDiaNorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final LinearLayout llVideoSubmit;

    @NonNull
    public final TextView tvOrdinarySubmit;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * setListener's implementation writes this field and marks it dirty; executeBindings reads it.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Takes views in alphabetical order of field names, and the subclass must pass them in that
     * order.
     */
    protected WdDiaNorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLight, LinearLayout llVideoSubmit, TextView tvOrdinarySubmit, TextView tvSkip, TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLight = ivLight;
        this.llVideoSubmit = llVideoSubmit;
        this.tvOrdinarySubmit = tvOrdinarySubmit;
        this.tvSkip = tvSkip;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
