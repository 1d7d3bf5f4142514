/*
 * Binds a reward-success dialog layout to a click listener and a RewardResult, and passes both on
 * to an included header binding. The setters record each change as a bit in mDirtyFlags and
 * request a rebind. executeBindings later copies and clears those bits under the lock, reads the
 * RewardResult once, and updates only the view groups whose bits are set. The header is held as a
 * contained binding, so invalidation, pending-work checks, the lifecycle owner and execution are
 * all passed down to it, and a change it reports sets bit 0x1 here. The rotating lights and the
 * pulsing submit area start only on a full invalidation.
 */
package answer.king.dr.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.BR;
import answer.king.dr.base.R;
import answer.king.dr.common.view.DinConDensedBoldTextView;

public class DiaRewardSuccessBindingImpl extends DiaRewardSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 23 slots. Slot 0, the root, contains one included layout,
        // inflated from include_header_success, whose binding is stored in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            23);
        sIncludes.setIncludes(0,
            new String[] {"include_header_success"},
            new int[] {10},
            new int[] {R.layout.include_header_success});
        // Maps the ids of views that have no binding expression to fixed slots 11 to 22, so
        // mapBindings can place them by id. The lower slots are filled from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_red_pack, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.ll_reward_content, 13);
        sViewsWithIds.put(R.id.iv_content_money, 14);
        sViewsWithIds.put(R.id.iv_content_coin, 15);
        sViewsWithIds.put(R.id.tv_select, 16);
        sViewsWithIds.put(R.id.tv_tip, 17);
        sViewsWithIds.put(R.id.count_down_view, 18);
        sViewsWithIds.put(R.id.tv_skip, 19);
        sViewsWithIds.put(R.id.lottie_finger, 20);
        sViewsWithIds.put(R.id.rel_anim_gold, 21);
        sViewsWithIds.put(R.id.rel_anim_money, 22);
    }
    // views
    @NonNull
    private final DinConDensedBoldTextView tvRewardNum;
    // listeners
    private OnClickListenerImpl clickHandler;

    public DiaRewardSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 23-element array indexed by slot. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DiaRewardSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the header binding, handled in
        // onFieldChange. Slot 5 is not passed up because it is kept here as the private field
        // tvRewardNum.
        super(bindingComponent, root, 1
            , (answer.king.dr.base.view.CountDownView) bindings[18]
            , (answer.king.dr.base.databinding.IncludeHeaderSuccessBinding) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // Registers the header as a child binding, so its field changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.header);
        // Clearing the tags removes the binding markers that mapBindings read, which frees the
        // views' tag slots for other uses.
        this.ivCoinLight.setTag(null);
        this.ivLight.setTag(null);
        this.ivMoneyLight.setTag(null);
        this.ivSubmit.setTag(null);
        this.ivSubmit2.setTag(null);
        this.llSubmit.setTag(null);
        this.tvRewardNum = (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[5];
        this.tvRewardNum.setTag(null);
        this.relDialogContent.setTag(null);
        this.tvRedPack.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the full-invalidation bit. Each mask tested in
                // executeBindings (0xa, 0xc and 0x8) contains 0x8, so every view group is rebound
                // and the animations start.
                mDirtyFlags = 0x8L;
        }
        // The header is invalidated as well, so its own views are rebound in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included header reports
            // pending bindings of its own.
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
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id changes nothing and returns false. A value of the
        // wrong type for a known id fails at the cast.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so both bindings observe against one lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header binding, the only observed field given the count of
                // 1 passed to the constructor.
                return headerFieldChanged((answer.king.dr.base.databinding.IncludeHeaderSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean headerFieldChanged(answer.king.dr.base.databinding.IncludeHeaderSuccessBinding HeaderObj, int fieldId) {
        // Only a change reported as BR._all sets the header bit 0x1 and returns true. Any other
        // field id returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Stores the listener, sets bit 0x2, notifies observers of BR.listener and schedules a
        // rebind. No view changes until executeBindings runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable answer.king.dr.base.bean.RewardResult Tag) {
        // Stores the RewardResult, sets bit 0x4, notifies observers of BR.tag and schedules a
        // rebind.
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        java.lang.String tagRewardNumDesc = null;
        boolean coinDouble = false;
        java.lang.String tagBtnText = null;
        answer.king.dr.base.bean.RewardResult tag = mTag;
        answer.king.dr.base.databinding.DiaRewardSuccessBindingImpl.OnClickListenerImpl listenerJavaLangObjectNullOnClickListenerImpl = null;
        java.lang.String tagRewardBonusDesc = null;
        boolean tagNotLoginStepConversion = false;
        int tagCoinDoubleViewVISIBLEViewGONE = 0;
        int tagNotLoginStepConversionViewVISIBLEViewGONE = 0;

        // 0xa means the listener changed (0x2) or a full invalidation happened (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                if (listener != null) {
                    // read listener::onClick
                    {
                        // One wrapper is created lazily and reused across binds. When listener is
                        // null this block is skipped and the local stays null, so llSubmit loses
                        // its click handler.
                        if (clickHandler == null) {
                            clickHandler = new OnClickListenerImpl();
                        }
                        listenerJavaLangObjectNullOnClickListenerImpl = clickHandler.setValue(listener);
                    }
                }
        }
        // 0xc means the tag changed (0x4) or a full invalidation happened (0x8). With a null tag
        // every read is skipped: the texts become null and both submit images become GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                if (tag != null) {
                    // read tag.coinDouble
                    coinDouble = tag.isCoinDouble();
                    // read tag.notLoginStepConversion
                    tagNotLoginStepConversion = tag.isNotLoginStepConversion();
                    // read tag.btnText
                    tagBtnText = tag.getBtnText();
                    // read tag.rewardBonusDesc
                    tagRewardBonusDesc = tag.getRewardBonusDesc();
                    // read tag.rewardNumDesc
                    tagRewardNumDesc = tag.getRewardNumDesc();
                }
            if((dirtyFlags & 0xcL) != 0) {
                // Example: coinDouble true sets 0x20 and later yields VISIBLE; false sets 0x10 and
                // yields GONE.
                if(coinDouble) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(tagNotLoginStepConversion) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read coinDouble ? View.VISIBLE : View.GONE
                tagCoinDoubleViewVISIBLEViewGONE = ((coinDouble) ? (View.VISIBLE) : (View.GONE));
                // read notLoginStepConversion ? View.VISIBLE : View.GONE
                tagNotLoginStepConversionViewVISIBLEViewGONE = ((tagNotLoginStepConversion) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The header receives the same listener and tag as this layout, so one handler serves
            // clicks in both.
            this.header.setListener(listener);
            this.llSubmit.setOnClickListener(((android.view.View.OnClickListener) listenerJavaLangObjectNullOnClickListenerImpl));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.header.setTag(tag);
            // ivSubmit is shown only when notLoginStepConversion is true, and ivSubmit2 only when
            // coinDouble is true. For example, a tag with coinDouble true and
            // notLoginStepConversion false shows ivSubmit2 and hides ivSubmit.
            this.ivSubmit.setVisibility(tagNotLoginStepConversionViewVISIBLEViewGONE);
            this.ivSubmit2.setVisibility(tagCoinDoubleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardNum, tagRewardNumDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedPack, tagRewardBonusDesc);
            // tvSubmit goes through CommonViewBinding.setText rather than the standard
            // TextViewBindingAdapter.
            answer.king.dr.common.base.CommonViewBinding.setText(this.tvSubmit, tagBtnText);
        }
        // Runs only on a full invalidation, that is, the first bind or an explicit invalidateAll.
        // A later listener or tag change therefore does not restart the rotations or the pulse.
        if ((dirtyFlags & 0x8L) != 0) {

            answer.king.dr.common.base.CommonViewBinding.rotateSelf(this.ivCoinLight, 3000L);
            answer.king.dr.common.base.CommonViewBinding.rotateSelf(this.ivLight, 3000L);
            answer.king.dr.common.base.CommonViewBinding.rotateSelf(this.ivMoneyLight, 3000L);
            answer.king.dr.common.base.CommonViewBinding.breatheAnim(this.llSubmit, 600L);
        }
        // Runs the header's pending bindings after this layout's own, within the same pass.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the latest listener; onClick forwards each click to it.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear the view's click handler
            // instead of installing a wrapper that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): listener
        flag 2 (0x4L): tag
        flag 3 (0x8L): null
        flag 4 (0x10L): coinDouble ? View.VISIBLE : View.GONE
        flag 5 (0x20L): coinDouble ? View.VISIBLE : View.GONE
        flag 6 (0x40L): notLoginStepConversion ? View.VISIBLE : View.GONE
        flag 7 (0x80L): notLoginStepConversion ? View.VISIBLE : View.GONE
    flag mapping end*/
}
