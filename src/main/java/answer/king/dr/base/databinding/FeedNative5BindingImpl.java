/*
 * The constructor maps the inflated views into the bindings array, passes them to the base and
 * marks everything dirty. setFlowInfo, called directly or through setVariable, sets 0x1 and asks
 * for a rebind. executeBindings takes and clears the flags under the lock, then writes
 * flowInfo.btnText into btnDownload when either flag is set.
 */
package answer.king.dr.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import a.quick.answer.ad.model.FeedInfo;

import answer.king.dr.base.BR;
import answer.king.dr.base.R;

/**
 * Slot 0 is the root (layout/feed_native5_0), slot 1 the download button (binding_1), slots 2-4
 * the views found by id. Dirty flags: 0x1 flowInfo, 0x2 everything.
 */
public class FeedNative5BindingImpl extends FeedNative5Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fra_container, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedNative5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total number of slots, matching the highest index of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FeedNative5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        this.btnDownload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: the 0x2 bit alone forces a full rebind.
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
        // Tells listeners registered on the binding that flowInfo changed.
        notifyPropertyChanged(BR.flowInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the bind means a set made during the bind raises its flag again and
            // brings another pass.
            mDirtyFlags = 0;
        }
        FeedInfo flowInfo = mFlowInfo;
        // A null flowInfo gives a null text, which blanks the button.
        String btnText = flowInfo != null ? flowInfo.btnText : null;
        // 0x3 covers both the flowInfo flag and the full-rebind flag.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDownload, btnText);
        }
    }
}
