/*
 * Builds the settings-screen binding by letting mapBindings collect the root and seventeen
 * id-mapped views into one array, then handing each array slot to the base constructor as a typed
 * field. The layout declares no variables or observable fields, so setVariable and onFieldChange
 * decline everything. executeBindings only clears the dirty flag that invalidateAll sets.
 */
package answer.king.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;

/**
 * Tagged views (binding_N) and the root (layout/act_ans_setting_0) are found by tag, the others by id.
 */
public class ActAnsSettingBindingImpl extends ActAnsSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fra_title_bar_left, 1);
        sViewsWithIds.put(R.id.tv_user_id, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_user_icon, 4);
        sViewsWithIds.put(R.id.rel_nick_name, 5);
        sViewsWithIds.put(R.id.view_nick_name_line, 6);
        sViewsWithIds.put(R.id.switch_real_time, 7);
        sViewsWithIds.put(R.id.rl_ad_recommend, 8);
        sViewsWithIds.put(R.id.switch_open, 9);
        sViewsWithIds.put(R.id.rl_user_xy, 10);
        sViewsWithIds.put(R.id.rl_ys_yc, 11);
        sViewsWithIds.put(R.id.rl_about_us, 12);
        sViewsWithIds.put(R.id.rel_upgrade, 13);
        sViewsWithIds.put(R.id.tv_version_name, 14);
        sViewsWithIds.put(R.id.rl_cancel, 15);
        sViewsWithIds.put(R.id.tv_logout, 16);
        sViewsWithIds.put(R.id.tv_app_info, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActAnsSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the root plus the seventeen ids above, covering slots 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActAnsSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot chosen in sViewsWithIds: for example, bindings[1] is
        // fra_title_bar_left and bindings[17] is tv_app_info. A wrong index would throw
        // ClassCastException or hand over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched, and setRootTag then records
        // this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses, since there are no variables to track.
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, because the layout defines no variables to accept.
        return false;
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
            // Nothing is applied after the flags are cleared, so a pending rebind just resets
            // hasPendingBindings to false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
