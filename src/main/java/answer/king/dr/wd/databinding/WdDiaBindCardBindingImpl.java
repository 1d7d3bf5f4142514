/*
 * Binds the ID-verification dialog's single listener. setListener stores it, sets bit 0x1 under
 * the lock and requests a rebind. executeBindings snapshots and clears the flags, then attaches
 * the listener to the submit view. The other views are only wired into the fields.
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
 * Slot 0 is the root (layout/wd_dia_bind_card_0), slots 1 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class WdDiaBindCardBindingImpl extends WdDiaBindCardBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-found views fill slots 2 to 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_auth_name, 2);
        sViewsWithIds.put(R.id.edit_auth_id, 3);
        sViewsWithIds.put(R.id.tv_error_tip, 4);
    }
    /**
     * All bits start set until invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WdDiaBindCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WdDiaBindCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name input comes from slot 2, the ID input from slot 3, the submit view from slot 1
        // and the tip from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Only the submit view and the root carry binding tags, so only they are cleared.
        this.tvBindAuthCommit.setTag(null);
        setRootTag(root);
        // The first pass attaches mListener even when it is still null.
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
        // Only the listener id is accepted; any other id returns false.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are cleared before applying, so a set that happens meanwhile is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 matches the listener bit or the everything bit. A null mListener clears the click
        // listener on the button.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBindAuthCommit.setOnClickListener(mListener);
        }
    }
}
