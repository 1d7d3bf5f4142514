/*
 * Finds the gp card's four views by id, plus its root, hands them to VtViewGpBinding, and ties the
 * listener variable to clicks on clickView and ivDialogClose. setListener or invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings reads and zeroes the bits under the
 * lock and, if either bit was set, attaches a reused OnClickListenerImpl that forwards to the
 * listener, or null when the listener is null. ivCover and tvTitle get nothing from this class.
 */
package answer.king.dr.fg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.fg.BR;
import answer.king.dr.fg.R;

/**
 * Binding of vt_view_gp.
 */
public class VtViewGpBindingImpl extends VtViewGpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 4 and the root takes slot 0, matching the count of 5 passed to
        // mapBindings and the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_view, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_dialog_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    private OnClickListenerImpl mListenerOnClick;

    // bit 0: listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public VtViewGpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VtViewGpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass runs even when no listener is ever set, which
        // leaves both views with no click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.listener return false, so the caller learns the variable is not in
        // this layout. A value of the wrong type throws ClassCastException.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener listener = mListener;
        View.OnClickListener onClick = null;
        // Mask 0x3 runs the block for a changed listener, a full rebind or both, for example 0x2
        // from construction or 0x3 after an early setListener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listener != null) {
                if (mListenerOnClick == null) {
                    mListenerOnClick = new OnClickListenerImpl();
                }
                onClick = mListenerOnClick.setValue(listener);
            }
            this.clickView.setOnClickListener(onClick);
            this.ivDialogClose.setOnClickListener(onClick);
        }
    }

    // Forwards clicks to the bound listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
