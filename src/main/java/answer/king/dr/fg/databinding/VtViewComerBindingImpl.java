/*
 * Finds ten views of the comer card by id, plus the root, passes them to VtViewComerBinding, and
 * keeps the click handlers of clickView and ivDialogClose in line with the listener variable.
 * setListener and invalidateAll mark mDirtyFlags and request a rebind. When either bit is set,
 * executeBindings installs one shared OnClickListenerImpl that forwards to the current listener,
 * or null when there is none. The wrapper is created for the first non-null listener and reused
 * after that.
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
 * Binding of vt_view_comer: the listener goes to the card (click_view) and the close button.
 */
public class VtViewComerBindingImpl extends VtViewComerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow this table, and the constructor casts them in the same order. Slot
        // 0 is the root, making 11 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.click_view, 1);
        sViewsWithIds.put(R.id.iv_dialog_close, 2);
        sViewsWithIds.put(R.id.iv_luck, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.rel_luck, 5);
        sViewsWithIds.put(R.id.rel_open, 6);
        sViewsWithIds.put(R.id.tv_desc_layout, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_with_draw, 9);
        sViewsWithIds.put(R.id.with_draw_layout, 10);
    }

    /**
     * One forwarding wrapper per binding, built lazily. Later listeners only replace its target.
     */
    private OnClickListenerImpl mListenerOnClick;

    // bit 0: listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public VtViewComerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VtViewComerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (answer.king.dr.base.view.JdTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (answer.king.dr.common.view.shape.ShapeLinearLayoutView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone marks a full rebind, so overwriting a pending 0x1 loses nothing.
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
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves onClick null, so both views have their click handlers removed
            // rather than getting a wrapper with no target.
            if (listener != null) {
                if (mListenerOnClick == null) {
                    mListenerOnClick = new OnClickListenerImpl();
                }
                // Example: setListener(a) and then setListener(b) before one pass give the same
                // wrapper, now pointing at b. setValue returns the wrapper only for a non-null
                // value.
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
            // Returning null for a null value lets callers pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reads value at click time, so a later pass that swaps the target also changes where
            // clicks on already-attached views go.
            this.value.onClick(arg0);
        }
    }
}
