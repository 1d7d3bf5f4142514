/*
 * Abstract data binding for one withdrawal-history row: it holds the money, time and title
 * TextViews and the bindable WdRecordInfo row. setTag is abstract, so storing the row and filling
 * the three views is left to the concrete subclass, and callers bind a row only through that
 * method.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.wd.model.WdRecordInfo;

/**
 * Binding for R.layout.wd_item_record, one row of the withdrawal history.
 */
public abstract class WdItemRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected WdRecordInfo mTag;

    protected WdItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvMoney, TextView tvTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public abstract void setTag(@Nullable WdRecordInfo tag);
}
