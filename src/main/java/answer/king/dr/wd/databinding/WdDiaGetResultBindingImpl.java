/*
 * Binds the result dialog's amount text and click listener. setText sets bit 0x1 and setListener
 * sets bit 0x2, each under the lock before requesting a rebind. executeBindings snapshots and
 * clears the flags, then updates only what is marked: the text of tvAmount, the click listener of
 * llGotIt, or both when the everything bit 0x4 is set.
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
 * Slot 0 is the root (layout/wd_dia_get_result_0), slots 1-2 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 text, 0x2 listener, 0x4 everything.
 */
public class WdDiaGetResultBindingImpl extends WdDiaGetResultBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 3 to 9 of the ten-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl1, 3);
        sViewsWithIds.put(R.id.fl2, 4);
        sViewsWithIds.put(R.id.fl3, 5);
        sViewsWithIds.put(R.id.iv3, 6);
        sViewsWithIds.put(R.id.tv_desc3, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.tv_got_it, 9);
    }
    /**
     * All bits start set until invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public WdDiaGetResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WdDiaGetResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvAmount comes from slot 1 and llGotIt from slot 2, the tagged views; the rest follow
        // the id map.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding tags of the two bound views.
        this.tvAmount.setTag(null);
        this.llGotIt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing, so any earlier bits fold into the everything
            // bit.
            mDirtyFlags = 0x4L;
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
        // Text and listener ids are accepted; any other id returns false.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        } else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            // Locked because executeBindings clears the same field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x2 is separate from the text bit, so a listener change does not touch tvAmount.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot is taken and cleared before any view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the text bit or the everything bit. After only setListener the flags are 0x2, so
        // this test fails and only llGotIt is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, mText);
        }
        // 0x6 is the listener bit or the everything bit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.llGotIt.setOnClickListener(mListener);
        }
    }
}
