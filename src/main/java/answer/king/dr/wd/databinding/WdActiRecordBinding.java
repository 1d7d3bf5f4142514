/*
 * Abstract data-binding class for the withdrawal record screen. It holds final references to four
 * views and three bindable variables. WdActiRecordBindingImpl supplies the views from mapBindings
 * and pushes the variables into them in executeBindings.
 */
package answer.king.dr.wd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.view.TitlebarLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.wd_acti_record: title bar, the total withdrawn and the paged list.
 */
public abstract class WdActiRecordBinding extends ViewDataBinding {
    /**
     * View references are assigned once in the constructor and stay fixed for the life of the
     * binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayour;

    @NonNull
    public final TitlebarLayout titlebarLayout;

    @NonNull
    public final TextView tvAmount;

    /**
     * These fields are written only by the subclass setters, and each write also sets a dirty bit
     * there.
     */
    @Bindable
    protected View.OnClickListener mListener;

    @Bindable
    protected TitlebarModel mTitleModel;

    @Bindable
    protected String mText;

    /**
     * The subclass passes a _localFieldCount of 0 because it observes no fields.
     */
    protected WdActiRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayour, TitlebarLayout titlebarLayout, TextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayour = smartRefreshLayour;
        this.titlebarLayout = titlebarLayout;
        this.tvAmount = tvAmount;
    }

    /**
     * In the subclass, the listener and the title model both go to titlebarLayout, and the text
     * goes to tvAmount.
     */
    public abstract void setListener(@Nullable View.OnClickListener listener);

    public abstract void setTitleModel(@Nullable TitlebarModel titleModel);

    public abstract void setText(@Nullable String text);
}
