/*
 * Fills the chat layout's eighteen view fields from one pass over the inflated tree and keeps a
 * dirty flag for the binding life cycle. The public constructor maps ids to array slots through
 * sViewsWithIds. The private constructor casts those slots into the superclass fields, and
 * invalidateAll then schedules a rebind. executeBindings only clears the flag and touches no view,
 * because no expressions are bound.
 */
package answer.king.dr.rg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.king.dr.rg.R;

public class FragmentRedPacketChatLayoutBindingImpl extends FragmentRedPacketChatLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 18 with no gaps. Slot 0 is left for the ConstraintLayout root, which is
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_b_version, 1);
        sViewsWithIds.put(R.id.ll_b_with_drawal, 2);
        sViewsWithIds.put(R.id.tv_b_cash_price, 3);
        sViewsWithIds.put(R.id.ll_b_coin_drawal, 4);
        sViewsWithIds.put(R.id.tv_coin_b_price, 5);
        sViewsWithIds.put(R.id.llayout_title, 6);
        sViewsWithIds.put(R.id.img_close, 7);
        sViewsWithIds.put(R.id.view_bg, 8);
        sViewsWithIds.put(R.id.ll_with_drawal, 9);
        sViewsWithIds.put(R.id.tv_with_draw, 10);
        sViewsWithIds.put(R.id.tv_with_draw_coin, 11);
        sViewsWithIds.put(R.id.tv_with_draw_progress, 12);
        sViewsWithIds.put(R.id.llayout_hint, 13);
        sViewsWithIds.put(R.id.text_red_title, 14);
        sViewsWithIds.put(R.id.text_red_box_count_down, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.red_box_container, 17);
        sViewsWithIds.put(R.id.llayout_bottom, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRedPacketChatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the 18 id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRedPacketChatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view class in the layout, or a ClassCastException is
        // thrown here at construction. The order follows the superclass parameter list, so
        // bindings[7] becomes imgClose and bindings[18] becomes llayoutBottom.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (answer.king.dr.rg.redgroup.view.AutoScrollChatRecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (answer.king.dr.common.view.shape.ShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag after lookup leaves the root's tag free for the app's own use.
        this.mboundView0.setTag(null);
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

    /**
     * True from construction until the first executeBindings, then false until invalidateAll runs
     * again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
