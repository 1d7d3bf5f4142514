/*
 * The constructor maps the inflated tree into a four-slot array, casts three slots into the base
 * fields, clears the binding tags and schedules a first bind. setListener and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock and then applies the listener.
 */
package answer.king.dr.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import answer.king.dr.login.BR;
import answer.king.dr.login.R;

/**
 * Slot 0 is the root (layout/login_dia_by_wx_0), slots 1 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class LoginDiaByWxBindingImpl extends LoginDiaByWxBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression, so mapBindings places them by id in
        // fixed slots: cb_agreement in slot 2 and tv_desc2 in slot 3.
        sViewsWithIds.put(R.id.cb_agreement, 2);
        sViewsWithIds.put(R.id.tv_desc2, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public LoginDiaByWxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoginDiaByWxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the check box, slot 1 the login button and slot 3 the description. This
        // must match the base constructor's parameter order, or the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.tvBtnLogin.setTag(null);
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
        // Mask 0x3 matches both a new listener and a full invalidate. Only tvBtnLogin gets the
        // listener, and a null listener removes its click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvBtnLogin.setOnClickListener(mListener);
        }
    }
}
