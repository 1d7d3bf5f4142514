/*
 * Abstract data binding for the rules dialog: it holds the rules TextView and the bindable text,
 * and leaves setText to the concrete binding, which stores the string and schedules the rebind
 * that writes it into tvRuleText.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wd_dia_rule, the withdrawal rules text.
 */
public abstract class WdDiaRuleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRuleText;

    @Bindable
    protected String mText;

    protected WdDiaRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvRuleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRuleText = tvRuleText;
    }

    public abstract void setText(@Nullable String text);
}
