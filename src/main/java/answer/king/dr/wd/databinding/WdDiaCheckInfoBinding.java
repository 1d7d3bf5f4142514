/*
 * Abstract binding for the check-info dialog. It holds ten views as final fields, including a
 * CountDownView and two submit views, plus one bindable click listener.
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

import answer.king.dr.base.view.CountDownView;

/**
 * Binding for R.layout.wd_dia_check_info, the new-user guide's withdrawal confirmation.
 */
public abstract class WdDiaCheckInfoBinding extends ViewDataBinding {
    /**
     * All ten view fields are assigned once in the constructor.
     */
    @NonNull
    public final CountDownView countDownView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLight;

    @NonNull
    public final LinearLayout llVideoSubmit;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvOrdinarySubmit;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * In the subclass it goes to llVideoSubmit and tvOrdinarySubmit; tvSkip and the other views
     * get no listener from the binding.
     */
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * The subclass passes the views in alphabetical order, each cast from its own slot.
     */
    protected WdDiaCheckInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CountDownView countDownView, ImageView ivAvatar, ImageView ivLight, LinearLayout llVideoSubmit, TextView tvMoney, TextView tvNickname, TextView tvOrdinarySubmit, TextView tvSkip, TextView tvTip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownView = countDownView;
        this.ivAvatar = ivAvatar;
        this.ivLight = ivLight;
        this.llVideoSubmit = llVideoSubmit;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvOrdinarySubmit = tvOrdinarySubmit;
        this.tvSkip = tvSkip;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
