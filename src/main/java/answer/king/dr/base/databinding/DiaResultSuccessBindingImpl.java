/*
 * Connects the dia_result_success views to the listener and RewardResult values using a four-bit
 * dirty mask. The constructor finds every view in a 27-slot array, using the include table and the
 * id-to-slot table, and hands the slots to the superclass. It then registers the header binding
 * and schedules a full pass. Each setter stores its value, sets its own bit, notifies observers
 * and requests a rebind. executeBindings takes the flags and clears them under a lock, passes the
 * listener and tag to the header when their bits or the full-refresh bit are set, starts the
 * animations only on a full refresh, and finally runs the header's own pending bindings.
 */
package answer.king.dr.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import answer.king.dr.base.BR;
import answer.king.dr.base.R;
import answer.king.dr.common.base.CommonViewBinding;

public class DiaResultSuccessBindingImpl extends DiaResultSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 27 slots, indexes 0 to 26. Each view this class touches has exactly one slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Inside the root, slot 0, a single include of include_header_success is placed in slot 4.
        // The constructor casts that slot to IncludeHeaderSuccessBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_header_success"},
            new int[] {4},
            new int[] {R.layout.include_header_success});
        // These entries map view ids to slots 5 through 26. Slots 0 to 3 have no entry here and
        // are found through the binding tags on those views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.tv_new_red_packet_success_msg, 7);
        sViewsWithIds.put(R.id.ll_middle, 8);
        sViewsWithIds.put(R.id.rl_cash_layout, 9);
        sViewsWithIds.put(R.id.fl_one_head, 10);
        sViewsWithIds.put(R.id.iv_content_money, 11);
        sViewsWithIds.put(R.id.rel_anim_money, 12);
        sViewsWithIds.put(R.id.tv_cash_num, 13);
        sViewsWithIds.put(R.id.rl_coin_layout, 14);
        sViewsWithIds.put(R.id.fl_two_head, 15);
        sViewsWithIds.put(R.id.iv_content_coin, 16);
        sViewsWithIds.put(R.id.rel_anim_gold, 17);
        sViewsWithIds.put(R.id.tv_coin_num, 18);
        sViewsWithIds.put(R.id.rel_buttom, 19);
        sViewsWithIds.put(R.id.tv_submit_receive_happy, 20);
        sViewsWithIds.put(R.id.ll_we_chat_with_draw, 21);
        sViewsWithIds.put(R.id.tv_we_chat_with_draw, 22);
        sViewsWithIds.put(R.id.tv_we_chat_with_draw2, 23);
        sViewsWithIds.put(R.id.tv_time_down, 24);
        sViewsWithIds.put(R.id.iv_close_page, 25);
        sViewsWithIds.put(R.id.frame_banner, 26);
    }
    /**
     * The image views in slots 1 and 2 have no id, so this class is the only place that refers to
     * them. executeBindings rotates both.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks the root's view tree once and fills the slot array that the private
     * constructor consumes.
     */
    public DiaResultSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DiaResultSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the header, which is watched as localFieldId 0. The slot order
        // must match the superclass parameter order; for example, slot 0, the root, becomes
        // relDialogContent and slot 3 becomes the RippleView2.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (answer.king.dr.base.databinding.IncludeHeaderSuccessBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (answer.king.dr.common.view.RippleView2) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The binding tags were needed only to find these views during mapping. Clearing them
        // leaves the views' tags free.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.relDialogContent.setTag(null);
        this.tvSubmitReceiveHappyContinue.setTag(null);
        // Ties the header binding to this one so that it follows this binding's lifecycle.
        setContainedBinding(this.header);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Schedules the first pass. Without it, the animations would not start until something
        // else made the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8, instead of OR-ing it in, replaces the field's initial all-ones
                // value. Because 0x8 falls inside both the 0xa and 0xc masks, a full refresh
                // pushes the listener and the tag and also starts the animations.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts whether it sits in this binding's flags or in the header's.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, which tells the caller that this layout has no such
        // variable. A wrong object type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.tag == variableId) {
            setTag((answer.king.dr.base.bean.RewardResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR-ing keeps any other pending bits, such as a tag change made in the same frame.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        // Only schedules the pass. The views and the header change when executeBindings runs, not
        // on return.
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable answer.king.dr.base.bean.RewardResult Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so that its LiveData-based bindings follow the same
        // lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the header, field 0, is observed. Any other id reports that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((answer.king.dr.base.databinding.IncludeHeaderSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(answer.king.dr.base.databinding.IncludeHeaderSuccessBinding Header, int fieldId) {
        // Only a change to all of the header's properties sets bit 0x1. That bit is tested by
        // neither mask in executeBindings, so its effect is to trigger a pass that ends with the
        // header's own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means a setter that runs during
        // binding sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once means both checks below see the same values, even if a setter
        // runs at the same time.
        android.view.View.OnClickListener listener = mListener;
        answer.king.dr.base.bean.RewardResult tag = mTag;

        // 0xa is 0x2 or 0x8. After setListener alone the flags are 0x2, 0x2 & 0xa is nonzero, and
        // the header gets the listener. After setTag alone the flags are 0x4, 0x4 & 0xa is 0, and
        // this step is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.header.setListener(listener);
        }
        // 0xc is 0x4 or 0x8, so the tag is pushed on setTag or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.header.setTag(tag);
        }
        // Limited to the full-refresh bit, so changing only the listener or the tag does not
        // restart the rotation and breathing animations.
        if ((dirtyFlags & 0x8L) != 0) {
            CommonViewBinding.rotateSelf(this.mboundView1, 3000l);
            CommonViewBinding.rotateSelf(this.mboundView2, 3000l);
            CommonViewBinding.breatheAnim(this.tvSubmitReceiveHappyContinue, 300l);
        }
        // Runs the header's pending bindings right away, after this binding has passed it the
        // current listener and tag.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): listener
        flag 2 (0x4L): tag
        flag 3 (0x8L): null
    flag mapping end*/
}
