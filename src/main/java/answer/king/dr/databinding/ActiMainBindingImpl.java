/*
 * Concrete binding for acti_main. It maps the inflated hierarchy into an array of views, hands
 * those views to the parent constructor, and on each rebind calls
 * CommonViewBinding.tabShakeBreathAnim on the three red image views. The layout has no variables,
 * so only invalidateAll sets the single dirty bit 0x1, and the constructor calls it.
 * executeBindings then takes and clears that bit under the object lock and makes the three calls.
 * setVariable reports success for any id without storing anything, and onFieldChange always
 * returns false.
 */
package answer.king.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;
import answer.king.dr.common.base.CommonViewBinding;

public class ActiMainBindingImpl extends ActiMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root. Slots 1 to 3, the
        // three red image views, are not listed here, and the constructor clears their tags after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_container, 4);
        sViewsWithIds.put(R.id.view_tab_bg, 5);
        sViewsWithIds.put(R.id.rg_bottom, 6);
        sViewsWithIds.put(R.id.rb_tab0, 7);
        sViewsWithIds.put(R.id.rb_tab1, 8);
        sViewsWithIds.put(R.id.rb_tab2, 9);
        sViewsWithIds.put(R.id.rb_tab3, 10);
        sViewsWithIds.put(R.id.rb_tab4, 11);
        sViewsWithIds.put(R.id.rb_tab5, 12);
        sViewsWithIds.put(R.id.rb_tab6, 13);
        sViewsWithIds.put(R.id.rb_tab7, 14);
        sViewsWithIds.put(R.id.rel_two, 15);
        sViewsWithIds.put(R.id.rl_five, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public ActiMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one more than the highest slot (16) in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActiMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parent's parameter order: ivRedFour comes from slot 3 while
        // ivRedOne comes from slot 1. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[5]
            );
        this.ivRedFour.setTag(null);
        this.ivRedOne.setTag(null);
        this.ivRedTwo.setTag(null);
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the three image-view calls run once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, because the whole-layout bit is the only flag
                // this class has.
                mDirtyFlags = 0x1L;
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
            // Returns true for every id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together under the lock. An invalidateAll that runs after
        // the snapshot sets the bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each of the three image views receives the same call with the argument 600L.
        if ((dirtyFlags & 0x1L) != 0) {
                CommonViewBinding.tabShakeBreathAnim(this.ivRedFour, 600L);
                CommonViewBinding.tabShakeBreathAnim(this.ivRedOne, 600L);
                CommonViewBinding.tabShakeBreathAnim(this.ivRedTwo, 600L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
