/*
 * Abstract binding for the result dialog. It holds nine views and two bindable variables: text for
 * the amount and a click listener.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_get_result: the amount and three progress rows revealed in turn.
 */
public abstract class WdDiaGetResultBinding extends ViewDataBinding {
    /**
     * View references are fixed at construction; only tvAmount and llGotIt are written by the
     * binding.
     */
    @NonNull
    public final FrameLayout fl1;

    @NonNull
    public final FrameLayout fl2;

    @NonNull
    public final FrameLayout fl3;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llGotIt;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvDesc3;

    @NonNull
    public final TextView tvGotIt;

    /**
     * In the subclass the text goes to tvAmount.
     */
    @Bindable
    protected String mText;

    /**
     * In the subclass the listener goes only to llGotIt; ivClose and tvGotIt get none from the
     * binding.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Parameters follow alphabetical order of the field names.
     */
    protected WdDiaGetResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fl1, FrameLayout fl2, FrameLayout fl3, ImageView iv3, ImageView ivClose, LinearLayout llGotIt, TextView tvAmount, TextView tvDesc3, TextView tvGotIt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl1 = fl1;
        this.fl2 = fl2;
        this.fl3 = fl3;
        this.iv3 = iv3;
        this.ivClose = ivClose;
        this.llGotIt = llGotIt;
        this.tvAmount = tvAmount;
        this.tvDesc3 = tvDesc3;
        this.tvGotIt = tvGotIt;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
