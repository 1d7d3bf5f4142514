/*
 * Connects the mine-fragment layout to its one variable, a click listener. mapBindings fills a
 * 17-slot array, the constructor hands the slots to the base class and calls invalidateAll, and
 * later setListener or setVariable(2, ...) store the listener and mark it dirty. When the rebind
 * runs, executeBindings copies the current listener onto llNews, the only view that receives it.
 */
package answer.king.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;

/**
 * Tagged views (binding_N) and the root (layout/ans_mine_frag_0) are found by tag, the others by id.
 * The listener variable (BR id 2) becomes the click listener of the tagged views.
 */
public class AnsMineFragBindingImpl extends AnsMineFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 1 is llNews, which is located by its binding tag rather
        // than by id.
        sViewsWithIds.put(R.id.rl_with_draw, 2);
        sViewsWithIds.put(R.id.ll_step_and_money, 3);
        sViewsWithIds.put(R.id.rl_lxkf, 4);
        sViewsWithIds.put(R.id.rl_weather, 5);
        sViewsWithIds.put(R.id.ll_fun, 6);
        sViewsWithIds.put(R.id.iv_setting, 7);
        sViewsWithIds.put(R.id.tv_we_chat_login, 8);
        sViewsWithIds.put(R.id.tv_money_num, 9);
        sViewsWithIds.put(R.id.tv_money_desc, 10);
        sViewsWithIds.put(R.id.tv_user_id, 11);
        sViewsWithIds.put(R.id.tv_user_name, 12);
        sViewsWithIds.put(R.id.tv_red_poinit, 13);
        sViewsWithIds.put(R.id.iv_music, 14);
        sViewsWithIds.put(R.id.iv_user_icon, 15);
        sViewsWithIds.put(R.id.fl_flow_ad, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AnsMineFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, llNews and the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AnsMineFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // llNews's binding tag is cleared once it has been matched to its slot.
        this.llNews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means invalidate everything and bit 0x1 means the listener changed;
            // executeBindings tests both with mask 0x3.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (2 == variableId) {
            // Any object that does not implement View.OnClickListener makes this cast throw
            // ClassCastException; ids other than 2 are declined.
            setListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags are cleared, so a setListener that lands afterwards
        // sets the flag again and gets its own pass. For example, flags 0x1 give 0x1 & 0x3 = 1 and
        // the listener is applied, while flags 0 skip the call.
        android.view.View.OnClickListener listener = mListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.llNews.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
