/*
 * Implements the feed container binding with one slot: the root view itself is the FrameLayout
 * handed up as fraContainer. setFlowInfo stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings only zeroes the flags, so the rebind touches no view. hasPendingBindings reports
 * true from construction until that pass runs.
 */
package answer.king.dr.fg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import a.quick.answer.ad.model.FeedInfo;

import answer.king.dr.fg.BR;

/**
 * Slot 0 is the root FrameLayout (layout/feed_native8_0). Dirty flags: 0x1 flowInfo, 0x2
 * everything.
 */
public class FeedNative8BindingImpl extends FeedNative8Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2.
     * Either way, hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FeedNative8BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map and no include, so the only slot is 0, the tagged root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private FeedNative8BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the lookup tag on the container, which is also the root.
        this.fraContainer.setTag(null);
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
        if (BR.flowInfo == variableId) {
            setFlowInfo((FeedInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFlowInfo(@Nullable FeedInfo flowInfo) {
        this.mFlowInfo = flowInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flowInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view shows flowInfo; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
