/*
 * Binds the include_header_success views to a click listener and a RewardResult. setListener and
 * setTag set dirty bits 0x1 and 0x2 and request a rebind. executeBindings then copies and clears
 * the bits under the lock, installs one shared click wrapper on the coin and money areas and
 * labels, and copies the titles and descriptions from the RewardResult. The labels' pulse
 * animation starts only on a full invalidation (bit 0x4). The binding observes no fields, so
 * onFieldChange never marks anything dirty.
 */
package answer.king.dr.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.BR;
import answer.king.dr.base.R;

public class IncludeHeaderSuccessBindingImpl extends IncludeHeaderSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no nested includes. The ids below place the views that have no binding
        // expression into slots 11 to 18.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_money, 11);
        sViewsWithIds.put(R.id.cv_money, 12);
        sViewsWithIds.put(R.id.process_bar_money, 13);
        sViewsWithIds.put(R.id.tv_money_progress, 14);
        sViewsWithIds.put(R.id.iv_coin, 15);
        sViewsWithIds.put(R.id.cv_coin, 16);
        sViewsWithIds.put(R.id.process_bar_coin, 17);
        sViewsWithIds.put(R.id.tv_coin_progress, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickHandler;

    public IncludeHeaderSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: 0 is the root RelativeLayout, 1 to 10 are found from binding tags,
        // and 11 to 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The root in slot 0 is kept privately
        // in rootLayout instead of being passed to the superclass.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[17]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding markers left on the views after mapBindings has used them.
        this.rootLayout.setTag(null);
        this.relHeaderCoinContent.setTag(null);
        this.relHeaderMoneyContent.setTag(null);
        this.tvCoinDesc.setTag(null);
        this.tvCoinDesc2.setTag(null);
        this.tvCoinLabel.setTag(null);
        this.tvCoinTitle.setTag(null);
        this.tvMoneyDesc.setTag(null);
        this.tvMoneyDesc2.setTag(null);
        this.tvMoneyLabel.setTag(null);
        this.tvMoneyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x4. That bit is part of the masks 0x5 and 0x6 and
                // of the animation check, so every group is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id returns false and changes nothing.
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
            // Bit 0x1 makes the next bind reinstall the click wrapper on all four targets.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable answer.king.dr.base.bean.RewardResult Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x2 makes the next bind reread every text from the new RewardResult.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps changes made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        answer.king.dr.base.databinding.IncludeHeaderSuccessBindingImpl.OnClickListenerImpl listenerJavaLangObjectNullOnClickListenerImpl = null;
        answer.king.dr.base.bean.RewardResult tag = mTag;
        android.text.Spanned tagCoinTitle = null;
        android.text.SpannableStringBuilder tagIntegralDesc = null;
        android.text.SpannableStringBuilder tagBalanceDesc = null;
        android.text.SpannableString tagMoneyTitle = null;

        // 0x5 means the listener changed (0x1) or a full invalidation happened (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                if (listener != null) {
                    // read listener::onClick
                    {
                        // One wrapper is created lazily and reused. With a null listener the local
                        // stays null, so the next step clears all four click handlers.
                        if (clickHandler == null) {
                            clickHandler = new OnClickListenerImpl();
                        }
                        listenerJavaLangObjectNullOnClickListenerImpl = clickHandler.setValue(listener);
                    }
                }
        }
        // 0x6 means the tag changed (0x2) or a full invalidation happened. A null tag leaves all
        // four values null, which clears the texts.
        if ((dirtyFlags & 0x6L) != 0) {



                if (tag != null) {
                    // read tag.integralDesc
                    tagIntegralDesc = tag.getIntegralDesc();
                    // read tag.balanceDesc
                    tagBalanceDesc = tag.getBalanceDesc();
                    // read tag.coinTitle
                    tagCoinTitle = tag.getCoinTitle();
                    // read tag.moneyTitle
                    tagMoneyTitle = tag.getMoneyTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // All four click targets share one wrapper, so the listener can tell them apart only
            // by the View passed to onClick.
            this.relHeaderCoinContent.setOnClickListener(((android.view.View.OnClickListener) listenerJavaLangObjectNullOnClickListenerImpl));
            this.relHeaderMoneyContent.setOnClickListener(((android.view.View.OnClickListener) listenerJavaLangObjectNullOnClickListenerImpl));
            this.tvCoinLabel.setOnClickListener(((android.view.View.OnClickListener) listenerJavaLangObjectNullOnClickListenerImpl));
            this.tvMoneyLabel.setOnClickListener(((android.view.View.OnClickListener) listenerJavaLangObjectNullOnClickListenerImpl));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each description is shown twice: integralDesc fills both coin description views and
            // balanceDesc fills both money description views.
            this.tvCoinDesc.setText(tagIntegralDesc);
            this.tvCoinDesc2.setText(tagIntegralDesc);
            this.tvCoinTitle.setText(tagCoinTitle);
            this.tvMoneyDesc.setText(tagBalanceDesc);
            this.tvMoneyDesc2.setText(tagBalanceDesc);
            this.tvMoneyTitle.setText(tagMoneyTitle);
        }
        // The pulse on both labels starts only on a full invalidation, so a listener or tag change
        // does not restart it.
        if ((dirtyFlags & 0x4L) != 0) {

            answer.king.dr.common.base.CommonViewBinding.breatheAnim(this.tvCoinLabel, 600L);
            answer.king.dr.common.base.CommonViewBinding.breatheAnim(this.tvMoneyLabel, 600L);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the latest listener; onClick forwards each click to it.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear a view's click handler
            // instead of installing an empty wrapper.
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
        flag 0 (0x1L): listener
        flag 1 (0x2L): tag
        flag 2 (0x4L): null
    flag mapping end*/
}
