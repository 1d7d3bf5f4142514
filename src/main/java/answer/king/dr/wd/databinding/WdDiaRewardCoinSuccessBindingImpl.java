/*
 * Connects the wd_dia_reward_coin_success layout to WdDiaRewardCoinSuccessBinding and applies the
 * listener to tvSubmit alone. mapBindings fills nine slots, tvSubmit from its binding_1 tag and
 * slots 2-8 from the id table. The constructor then clears the mapping tags, records the binding
 * on the root and schedules a pass. Later, setListener and invalidateAll raise bits in mDirtyFlags
 * and call requestRebind, and executeBindings clears them and reassigns the listener.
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
 * Slot 0 is the root (layout/wd_dia_reward_coin_success_0), slots 1 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class WdDiaRewardCoinSuccessBindingImpl extends WdDiaRewardCoinSuccessBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps slots 2-8 by id; with the root and the tagged tvSubmit, the array needs nine
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_dialog_content, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.iv_ribbon, 7);
        sViewsWithIds.put(R.id.lottie_finger, 8);
    }
    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public WdDiaRewardCoinSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WdDiaRewardCoinSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvSubmit is passed last though it sits in slot 1, because the superclass lists its views
        // by name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Only tvSubmit carried a binding tag, so it is the only child whose tag is cleared.
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; until that pass runs, tvSubmit has
        // no click listener from this binding.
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
        // Accepts BR.listener only; other ids return false, so callers can tell the variable is
        // not used here.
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
            // OR keeps any pending 0x2, so a full pass still follows.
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
            // Clearing inside the lock pairs with the OR in setListener, so a change made after
            // the snapshot is kept for the next pass.
            mDirtyFlags = 0;
        }
        // After construction the snapshot is 0x2 and 0x2 & 0x3 = 2, so tvSubmit receives mListener
        // even while it is still null; after setListener, 0x1 & 0x3 = 1 does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSubmit.setOnClickListener(mListener);
        }
    }
}
