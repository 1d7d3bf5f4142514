/*
 * Binds the record screen's three variables. Each setter stores its value, ORs its bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings takes and clears the
 * flags in one locked step and then touches only the views whose own bit or the everything bit is
 * set.
 */
package answer.king.dr.wd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import answer.king.dr.wd.BR;
import answer.king.dr.wd.R;

/**
 * Slot 0 is the root (layout/wd_acti_record_0), slots 1-2 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 titleModel, 0x4 text, 0x8 everything.
 */
public class WdActiRecordBindingImpl extends WdActiRecordBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 and 4 of the five-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layour, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    /**
     * Starting at -1 means every bit is set, so hasPendingBindings is true before the
     * constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public WdActiRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WdActiRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must hold the matching view type, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (answer.king.dr.common.view.TitlebarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these two views.
        this.titlebarLayout.setTag(null);
        this.tvAmount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies all three variables, even while they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. Unknown ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
            return true;
        } else if (BR.titleModel == variableId) {
            setTitleModel((answer.king.dr.common.model.TitlebarModel) variable);
            return true;
        } else if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setTitleModel(@Nullable answer.king.dr.common.model.TitlebarModel titleModel) {
        this.mTitleModel = titleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it means a setter called during this pass marks its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the listener bit 0x1 or the everything bit 0x8. After only setText the flags are
        // 0x4, so only the 0xc test below passes and only tvAmount is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            answer.king.dr.common.view.TitlebarLayout.setBinding(this.titlebarLayout, mListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            answer.king.dr.common.base.CommonViewBinding.setTitlebarModel(this.titlebarLayout, mTitleModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, mText);
        }
    }
}
