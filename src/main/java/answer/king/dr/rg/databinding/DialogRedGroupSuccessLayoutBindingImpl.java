/*
 * Maps the 37 id'd views of dialog_red_group_success_layout, plus its RelativeLayout root, into
 * typed fields held by the superclass. The public constructor has mapBindings walk the root and
 * place each id'd view in the slot that sViewsWithIds assigns it. The private constructor then
 * casts each slot and passes it upward. The only mutable state is the long mDirtyFlags, always
 * read and written under the instance lock: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings sets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package answer.king.dr.rg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.king.dr.rg.R;

/**
 * Fills the views of dialog_red_group_success_layout. It declares no variables and no
 * expressions, so a binding pass has nothing to update.
 */
public class DialogRedGroupSuccessLayoutBindingImpl extends DialogRedGroupSuccessLayoutBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Key is a view id and value is that view's slot in the bindings array; every slot here must
     * stay below the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so 37 ids give the 38 slots passed to mapBindings.
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.rel_dialog_content, 2);
        sViewsWithIds.put(R.id.ll_with_drawal, 3);
        sViewsWithIds.put(R.id.iv_coin_a, 4);
        sViewsWithIds.put(R.id.tv_with_draw_coin, 5);
        sViewsWithIds.put(R.id.tv_with_draw_coin2, 6);
        sViewsWithIds.put(R.id.tv_with_draw_progress, 7);
        sViewsWithIds.put(R.id.rl_b_version, 8);
        sViewsWithIds.put(R.id.ll_b_with_drawal, 9);
        sViewsWithIds.put(R.id.iv_money, 10);
        sViewsWithIds.put(R.id.tv_b_cash_price, 11);
        sViewsWithIds.put(R.id.tv_b_cash_price2, 12);
        sViewsWithIds.put(R.id.ll_b_coin_drawal, 13);
        sViewsWithIds.put(R.id.iv_coin_tag, 14);
        sViewsWithIds.put(R.id.tv_coin_b_price, 15);
        sViewsWithIds.put(R.id.tv_coin_b_price2, 16);
        sViewsWithIds.put(R.id.rl_view_group, 17);
        sViewsWithIds.put(R.id.head_icon, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.iv_coin_rotate, 20);
        sViewsWithIds.put(R.id.tv_add_price, 21);
        sViewsWithIds.put(R.id.ll_a_version, 22);
        sViewsWithIds.put(R.id.tv_price, 23);
        sViewsWithIds.put(R.id.ll_middle, 24);
        sViewsWithIds.put(R.id.rl_cash_layout, 25);
        sViewsWithIds.put(R.id.iv_money_rotate, 26);
        sViewsWithIds.put(R.id.tv_cash_num, 27);
        sViewsWithIds.put(R.id.tv_cash_price_desc, 28);
        sViewsWithIds.put(R.id.tv_b_cash_price3, 29);
        sViewsWithIds.put(R.id.tv_coin_num, 30);
        sViewsWithIds.put(R.id.tv_coin_price_desc, 31);
        sViewsWithIds.put(R.id.tv_coin_b_price3, 32);
        sViewsWithIds.put(R.id.recyclerview, 33);
        sViewsWithIds.put(R.id.iv_close_dialog, 34);
        sViewsWithIds.put(R.id.rel_anim_gold, 35);
        sViewsWithIds.put(R.id.rel_anim_gold_b_version, 36);
        // A new id needs its own slot here and a matching increase of the slot count in the public
        // constructor.
        sViewsWithIds.put(R.id.rel_anim_money, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The root must be the view inflated from this layout, because mapBindings looks for the
     * listed ids beneath it.
     */
    public DialogRedGroupSuccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DialogRedGroupSuccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order (field names), not the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Slot 0 always holds the root, and the cast means any root other than a RelativeLayout
        // throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag. setRootTag then gives the root the binding's own tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every flag bit, and this call narrows the flags to 1 and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * One bit is enough because a full invalidation is the only change this binding tracks.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a check never sees a
        // half-done update.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind never holds the binding's
        // monitor.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Reports every variable id as accepted and ignores the value, because the layout stores no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no observables are registered (the local field count is 0), so no
     * field change can request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no variables or expressions, so a pass only clears the flags.
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
