/*
 * Wires the wd_dia_luc_complete layout to WdDiaLucCompleteBinding and applies the single listener
 * variable as the click handler of llSubmit. Construction runs mapBindings over a sixteen-slot
 * array, where slot 1 comes from a binding_1 tag and slots 2-15 from the id table. It then clears
 * the mapping tags and schedules the first pass. setListener and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * pushes mListener onto the view when either bit is set.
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
 * Slot 0 is the root (layout/wd_dia_luc_complete_0), slots 1 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class WdDiaLucCompleteBindingImpl extends WdDiaLucCompleteBinding {

    /**
     * Covers slots 2-15; slot 1 has no entry because llSubmit is found by its tag rather than its
     * id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_light, 2);
        sViewsWithIds.put(R.id.iv_title_bg, 3);
        sViewsWithIds.put(R.id.iv_title, 4);
        sViewsWithIds.put(R.id.iv_title_bg2, 5);
        sViewsWithIds.put(R.id.rel_dialog_content, 6);
        sViewsWithIds.put(R.id.rel_box, 7);
        sViewsWithIds.put(R.id.rel_box_content, 8);
        sViewsWithIds.put(R.id.tv_label_coin, 9);
        sViewsWithIds.put(R.id.tv_label_money, 10);
        sViewsWithIds.put(R.id.iv_bottom, 11);
        sViewsWithIds.put(R.id.lottie_finger, 12);
        sViewsWithIds.put(R.id.count_down_view, 13);
        sViewsWithIds.put(R.id.tv_skip, 14);
        sViewsWithIds.put(R.id.tv_tip, 15);
    }
    /**
     * All bits are set at first, so nothing reads as bound before the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WdDiaLucCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private WdDiaLucCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (answer.king.dr.base.view.CountDownView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        // The binding_1 tag is needed only while mapBindings runs; clearing it leaves the view's
        // tag empty, as the root's tag was left just above.
        this.llSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x2 alone already covers every binding and a
            // pending 0x1 adds nothing.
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
        // Only BR.listener is accepted and any other id returns false; for this id, a value that
        // is not an OnClickListener throws ClassCastException from the cast.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        // Assigned before the flag is raised, so the pass triggered below reads this value.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the listener property changed, then schedules
        // executeBindings.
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
            // Reading and clearing the flags under the lock means a setListener that arrives
            // during this pass sets bit 0x1 again and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: after setListener the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2. Only a snapshot of 0 skips the assignment,
        // and a null listener is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llSubmit.setOnClickListener(mListener);
        }
    }
}
