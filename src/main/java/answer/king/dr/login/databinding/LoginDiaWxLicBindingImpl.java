/*
 * The constructor maps the inflated tree into a five-slot array, casts slots 1-4 into the four
 * text views, clears their binding tags and schedules a first bind. Setting the listener or
 * invalidating sets dirty bits and requests a rebind. executeBindings swaps the flags to 0 under
 * the lock and then wires the listener.
 */
package answer.king.dr.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import answer.king.dr.login.BR;

/**
 * Slot 0 is the root (layout/login_dia_wx_lic_0), slots 1-4 are the views tagged binding_N.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class LoginDiaWxLicBindingImpl extends LoginDiaWxLicBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each mapped view carries a binding tag, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    /**
     * All bits are set at first, so a pending bind is reported before anything has run.
     */
    private long mDirtyFlags = -1L;

    public LoginDiaWxLicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LoginDiaWxLicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is tvAgree, 3 tvRefuse, 1 tvXieyi and 2 tvYinsi. A different slot order would
        // attach each view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.tvXieyi.setTag(null);
        this.tvYinsi.setTag(null);
        this.tvRefuse.setTag(null);
        this.tvAgree.setTag(null);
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
        // All four views share one listener, so its onClick has to branch on the clicked view's
        // id. Passing null removes the click handler from all four.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvXieyi.setOnClickListener(mListener);
            this.tvYinsi.setOnClickListener(mListener);
            this.tvRefuse.setOnClickListener(mListener);
            this.tvAgree.setOnClickListener(mListener);
        }
    }
}
