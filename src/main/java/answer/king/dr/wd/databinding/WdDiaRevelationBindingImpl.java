/*
 * Connects the wd_dia_revelation layout to WdDiaRevelationBinding and hands the listener to
 * ivClosePage and tvTipSubmit. Construction maps four slots, the two clickable views by tag and
 * tv_coin_num by id, then clears the mapping tags, records this binding on the root and schedules
 * the first pass. setListener and invalidateAll raise bits in mDirtyFlags. executeBindings takes
 * and clears those bits under the lock, then reassigns the listener.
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
 * Slot 0 is the root (layout/wd_dia_revelation_0), slots 1-2 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class WdDiaRevelationBindingImpl extends WdDiaRevelationBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_coin_num takes slot 3 and slots 1 and 2 come from tags, so the array has four slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_coin_num, 3);
    }
    private long mDirtyFlags = -1L;

    public WdDiaRevelationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WdDiaRevelationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass parameters: ivClosePage from slot 1, tvCoinNum
        // from slot 3, tvTipSubmit from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // These tags only guide mapBindings, and clearing them leaves both views untagged.
        this.ivClosePage.setTag(null);
        this.tvTipSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        // Stored first, so the pass started by the request below reads this value.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The snapshot is 0x1 & 0x3 = 1 after setListener and 0x2 & 0x3 = 2 after invalidateAll;
        // both reapply the listener, while a zero snapshot leaves the views alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClosePage.setOnClickListener(mListener);
            this.tvTipSubmit.setOnClickListener(mListener);
        }
    }
}
