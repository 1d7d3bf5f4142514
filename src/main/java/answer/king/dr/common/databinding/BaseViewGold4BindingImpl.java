/*
 * Concrete binding for base_view_gold4, which has no variables. The public constructor maps the
 * inflated tree into an 11-slot array using the id table built in the static block. The private
 * constructor casts those slots into the superclass fields. Slot 0 is the root RelativeLayout and
 * slots 1 to 10 come from the table. Because the layout binds no expressions, the dirty flag only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package answer.king.dr.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.R;

public class BaseViewGold4BindingImpl extends BaseViewGold4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example,
        // R.id.iv_holder_gold goes to slot 10, which the private constructor passes first, as
        // ivHolderGold.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_content, 1);
        sViewsWithIds.put(R.id.iv_icon1, 2);
        sViewsWithIds.put(R.id.iv_icon2, 3);
        sViewsWithIds.put(R.id.iv_icon3, 4);
        sViewsWithIds.put(R.id.iv_icon4, 5);
        sViewsWithIds.put(R.id.iv_icon5, 6);
        sViewsWithIds.put(R.id.iv_icon6, 7);
        sViewsWithIds.put(R.id.iv_icon7, 8);
        sViewsWithIds.put(R.id.iv_icon8, 9);
        sViewsWithIds.put(R.id.iv_holder_gold, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BaseViewGold4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root slot 0 plus the ten ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BaseViewGold4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared and then replaced through setRootTag, which registers this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines, so invalidation sets just that bit and
                // then schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // Nothing is bound, so a bind pass only resets the flags; hasPendingBindings then
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
