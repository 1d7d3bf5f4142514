/*
 * Finds the dialog's views in one pass over the inflated tree, hands them to DiaUsePre2Binding,
 * and keeps the click listeners of the two agreement buttons in step with the listener variable.
 * setListener or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock and, if either bit was set, attaches
 * the current listener to both buttons. The only state is mDirtyFlags and the inherited mListener.
 */
package answer.king.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;

/**
 * Tagged views (binding_N) and the root (layout/dia_use_pre2_0) are found by tag, the others by id.
 * The listener variable (BR id 2) becomes the click listener of the tagged views.
 */
public class DiaUsePre2BindingImpl extends DiaUsePre2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 5 of the bindings array. Slots 1 and 2 come from binding
        // tags and slot 0 is the root, which gives the six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_desc2, 4);
        sViewsWithIds.put(R.id.cb_agreement, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DiaUsePre2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiaUsePre2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only for the lookup, so clearing them leaves each view's tag free
        // for other use.
        this.mboundView0.setTag(null);
        this.tvSureAgreement.setTag(null);
        this.tvDisagree.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass sets both buttons' listeners even if
        // setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing into them, because 0x2 alone already selects
            // every binding and a pending 0x1 adds nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (2 == variableId) {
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
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // 0x3 covers both bits. For example, setListener after construction leaves 0x3, and one
        // pass sets the listener once. A null listener removes the buttons' click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSureAgreement.setOnClickListener(listener);
            this.tvDisagree.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
