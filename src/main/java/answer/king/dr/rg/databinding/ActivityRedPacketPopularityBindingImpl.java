/*
 * Concrete binding for activity_red_packet_popularity, whose root is a LinearLayout kept as
 * mboundView0 and whose FrameLayout with id fl_layout becomes flLayout. mapBindings fills a
 * two-slot array: slot 0 is the root and slot 1 comes from the sViewsWithIds entry for
 * R.id.fl_layout. After mapping, the constructor clears the root's tag, links the root to this
 * binding and calls invalidateAll. mDirtyFlags is read and written under the instance lock and
 * cleared by executeBindings, which binds no values.
 */
package answer.king.dr.rg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.rg.R;

public class ActivityRedPacketPopularityBindingImpl extends ActivityRedPacketPopularityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must agree with the slot count 2 passed to mapBindings and the bindings[1] cast
        // in the constructor.
        sViewsWithIds.put(R.id.fl_layout, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ActivityRedPacketPopularityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketPopularityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that the mapper checked before building this binding.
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
            // Accepts any id without storing a value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view property is updated.
            mDirtyFlags = 0;
        }
    }
}
