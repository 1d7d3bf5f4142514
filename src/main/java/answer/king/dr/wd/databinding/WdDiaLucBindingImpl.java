/*
 * Binds the wd_dia_luc layout's views to the WdDiaLucBinding fields and holds no variables, so
 * after construction its only work is tracking whether a pass is pending. The public constructor
 * walks the inflated tree once with mapBindings, which fills a ten-slot array from the root tag
 * and the id table below. The private constructor casts those slots into the superclass fields and
 * then schedules the first pass. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package answer.king.dr.wd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import answer.king.dr.wd.R;

/**
 * Slot 0 is the root (layout/wd_dia_luc_0), the others are found by id.
 */
public class WdDiaLucBindingImpl extends WdDiaLucBinding {

    /**
     * Maps view ids to array slots for mapBindings; the highest slot is 9, so the array passed
     * there has 10 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_title_bg, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.iv_title_bg2, 4);
        sViewsWithIds.put(R.id.iv_lucky0, 5);
        sViewsWithIds.put(R.id.iv_lucky1, 6);
        sViewsWithIds.put(R.id.iv_lucky2, 7);
        sViewsWithIds.put(R.id.iv_content1, 8);
        sViewsWithIds.put(R.id.iv_content2, 9);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public WdDiaLucBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private WdDiaLucBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException; for example, iv_title sits in slot 3 and is passed as a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // This layout has no variables, so every id is rejected.
        return false;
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
            // Clearing under the lock means a later invalidateAll sets the flag again and triggers
            // another pass; this pass binds nothing, so it only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
