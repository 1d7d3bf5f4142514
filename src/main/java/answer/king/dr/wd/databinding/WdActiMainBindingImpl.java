/*
 * Concrete binding for wd_acti_main that pushes three variables into the views. Each setter stores
 * its value, sets one bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears the flags and updates only the views tied to the changed
 * variables. Bit 0x8 stands for a full refresh; the constructor sets it through invalidateAll so
 * the first pass applies every variable. Clicks go through a cached OnClickListenerImpl that
 * forwards to the current listener.
 */
package answer.king.dr.wd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.wd.BR;
import answer.king.dr.wd.R;

public class WdActiMainBindingImpl extends WdActiMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id; slots 9 to
        // 21 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.ll_money, 10);
        sViewsWithIds.put(R.id.iv_money, 11);
        sViewsWithIds.put(R.id.cv_money_use, 12);
        sViewsWithIds.put(R.id.pb_money_use, 13);
        sViewsWithIds.put(R.id.ll_coin, 14);
        sViewsWithIds.put(R.id.iv_coin, 15);
        sViewsWithIds.put(R.id.tv_coin_label, 16);
        sViewsWithIds.put(R.id.cv_coin_use, 17);
        sViewsWithIds.put(R.id.pb_coin_use, 18);
        sViewsWithIds.put(R.id.wd_guider_hand, 19);
        sViewsWithIds.put(R.id.dan_mu_layout, 20);
        sViewsWithIds.put(R.id.smart_layout, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final answer.king.dr.common.view.DinConDensedBoldTextView tvBalance;
    @NonNull
    private final answer.king.dr.common.view.DinConDensedBoldTextView tvCoinMoney;
    // data
    private OnClickListenerImpl clickListenerImpl;
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): titleModel
        flag 2 (0x4L): range
        flag 3 (0x8L): null
    flag mapping end*/
    public WdActiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-slot array. Slots 0 to 8 hold the root and the views that carry
        // binding expressions, and the remaining slots come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WdActiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields and hands each slot to the matching superclass field; for
        // example, slot 17 becomes cvCoinUse and slot 12 becomes cvMoneyUse.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (answer.king.dr.base.danmu.DanMuLayout) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (answer.king.dr.common.view.shape.ShapeLinearLayoutView) bindings[14]
            , (answer.king.dr.common.view.shape.ShapeLinearLayoutView) bindings[10]
            , (com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar) bindings[18]
            , (com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar) bindings[13]
            , (answer.king.dr.common.view.RippleView2) bindings[7]
            , (answer.king.dr.common.view.SmartRelativeLayout) bindings[21]
            , (answer.king.dr.common.view.TitlebarLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (answer.king.dr.common.view.RippleView2) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags on slots 0 to 8 were used to find these views, and they are cleared once the
        // views are mapped.
        this.rootLayout.setTag(null);
        this.tvBalance = (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[2];
        this.tvBalance.setTag(null);
        this.tvCoinMoney = (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[4];
        this.tvCoinMoney.setTag(null);
        this.rvGetCoins.setTag(null);
        this.titlebarLayout.setTag(null);
        this.tvCoinTip.setTag(null);
        this.tvMoneyLabel.setTag(null);
        this.tvRule.setTag(null);
        this.tvWithdrawalSubmit.setTag(null);
        setRootTag(root);
        // Forces a first binding pass that applies every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask in executeBindings includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id, and returns false for ids that this layout
     * does not declare.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.titleModel == variableId) {
            setTitleModel((answer.king.dr.common.model.TitlebarModel) variable);
        }
        else if (BR.range == variableId) {
            setRange((answer.king.dr.wd.model.WdMainRange) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener, which refreshes the title bar and the five clickable
            // views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setTitleModel(@Nullable answer.king.dr.common.model.TitlebarModel titleModel) {
        this.mTitleModel = titleModel;
        synchronized(this) {
            // Bit 0x2 marks the title model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setRange(@Nullable answer.king.dr.wd.model.WdMainRange range) {
        this.mRange = range;
        synchronized(this) {
            // Bit 0x4 marks the range data.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.range);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits for a later rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rangeSrBalance = null;
        java.lang.String rangeCoinMoney3 = null;
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClick = null;
        answer.king.dr.common.model.TitlebarModel titleModel = mTitleModel;
        java.lang.String rangeCoinLabel = null;
        answer.king.dr.wd.model.WdMainRange range = mRange;

        // 0x9 is the listener bit or the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
                if (listener != null) {
                    // reuse the cached wrapper around listener::onClick
                    if (clickListenerImpl == null) {
                        clickListenerImpl = new OnClickListenerImpl();
                    }
                    // The same wrapper object is reused across passes; only its target listener
                    // changes.
                    listenerOnClick = clickListenerImpl.setValue(listener);
                }
        }
        // 0xc is the range bit or the full-refresh bit. With a null range, all three strings stay
        // null and the texts are set to null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (range != null) {
                    // read range.srBalance
                    rangeSrBalance = range.getSrBalance();
                    // read range.coinMoney3
                    rangeCoinMoney3 = range.getCoinMoney3();
                    // read range.coinLabel
                    rangeCoinLabel = range.getCoinLabel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, rangeSrBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinMoney, rangeCoinMoney3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinTip, rangeCoinLabel);
        }
        // With a null listener, listenerOnClick stays null and the click handlers are removed. The
        // title bar receives the raw listener rather than the wrapper.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rvGetCoins.setOnClickListener(listenerOnClick);
            answer.king.dr.common.view.TitlebarLayout.setBinding(this.titlebarLayout, listener);
            this.tvCoinTip.setOnClickListener(listenerOnClick);
            this.tvMoneyLabel.setOnClickListener(listenerOnClick);
            this.tvRule.setOnClickListener(listenerOnClick);
            this.tvWithdrawalSubmit.setOnClickListener(listenerOnClick);
        }
        // 0xa is the title model bit or the full-refresh bit. Example: if only setTitleModel was
        // called, the flags are 0x2 and only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
            answer.king.dr.common.base.CommonViewBinding.setTitlebarModel(this.titlebarLayout, titleModel);
        }
    }
    /**
     * Forwards clicks to whichever listener was set last. setValue returns null for a null value,
     * so assigning its result clears a view's handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
