/*
 * Connects the wd_dia_reward_coin layout to WdDiaRewardCoinBinding and gives one click listener to
 * five views: ivClosePage, tvAWithdraw, tvMoneyTx, tvCoinTx and tvSubmitReceiveHappy. mapBindings
 * fills nineteen slots, those five from the binding_1 to binding_5 tags and slots 6-18 from the id
 * table. After construction clears the tags and schedules a pass, setListener and invalidateAll
 * only mark mDirtyFlags and call requestRebind. executeBindings snapshots and clears the flags and
 * reassigns the listener on all five views together.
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
 * Slot 0 is the root (layout/wd_dia_reward_coin_0), slots 1-5 are the views tagged binding_N, the others are found by id.
 * Dirty flags: 0x1 listener, 0x2 everything.
 */
public class WdDiaRewardCoinBindingImpl extends WdDiaRewardCoinBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps slots 6-18 by id; the highest slot, 18, is why mapBindings gets an array of 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_dialog_content, 6);
        sViewsWithIds.put(R.id.tv_coin_num, 7);
        sViewsWithIds.put(R.id.rel_a_money, 8);
        sViewsWithIds.put(R.id.iv_a_money, 9);
        sViewsWithIds.put(R.id.tv_a_money, 10);
        sViewsWithIds.put(R.id.tv_a_money2, 11);
        sViewsWithIds.put(R.id.tv_with_draw_progress, 12);
        sViewsWithIds.put(R.id.rl_b_version, 13);
        sViewsWithIds.put(R.id.tv_b_cash_price, 14);
        sViewsWithIds.put(R.id.iv_coin, 15);
        sViewsWithIds.put(R.id.tv_coin_b_price, 16);
        sViewsWithIds.put(R.id.tv_coin_b_price2, 17);
        sViewsWithIds.put(R.id.rel_anim_gold, 18);
    }
    private long mDirtyFlags = -1L;

    public WdDiaRewardCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private WdDiaRewardCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: ivClosePage is slot 1 but the second
        // argument, and tvCoinTx (slot 4) is passed before tvMoneyTx (slot 3). Adjacent TextView
        // parameters would accept each other's slot without a cast error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the binding_1 to binding_5 tags; the root's tag was cleared just above.
        this.ivClosePage.setTag(null);
        this.tvAWithdraw.setTag(null);
        this.tvMoneyTx.setTag(null);
        this.tvCoinTx.setTag(null);
        this.tvSubmitReceiveHappy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 with 0x2, which already reapplies the listener.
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
        // Rejects every other id with false; a value that is not an OnClickListener throws from
        // the cast.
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
            // OR keeps a pending 0x2 from invalidateAll in place.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled, and the views keep the old
        // listener until executeBindings runs.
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
            // The snapshot and reset happen together under the lock, so a setListener during this
            // pass raises bit 0x1 again for a later pass.
            mDirtyFlags = 0;
        }
        // For example, flags of 0x1 after setListener give 0x1 & 0x3 = 1, and all five views are
        // updated, while flags of 0 skip the block. There is no per-view check, so the five views
        // always share one listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivClosePage.setOnClickListener(mListener);
            this.tvAWithdraw.setOnClickListener(mListener);
            this.tvMoneyTx.setOnClickListener(mListener);
            this.tvCoinTx.setOnClickListener(mListener);
            this.tvSubmitReceiveHappy.setOnClickListener(mListener);
        }
    }
}
