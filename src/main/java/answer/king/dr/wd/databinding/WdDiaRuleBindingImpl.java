/*
 * Concrete binding for the rules dialog. The constructor maps the layout's views, clears their
 * tags and marks everything dirty. setText records the string and sets a dirty bit, and
 * executeBindings later copies the string into the TextView. The dirty-flag word is the state
 * shared between the setters and executeBindings, and it is read and written only under the
 * instance lock.
 */
package answer.king.dr.wd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import answer.king.dr.wd.BR;

/**
 * Slot 0 is the root (layout/wd_dia_rule_0), slots 1 are the views tagged binding_N.
 * Dirty flags: 0x1 text, 0x2 everything.
 */
public class WdDiaRuleBindingImpl extends WdDiaRuleBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id alone, so mapBindings finds the TextView only through its
        // binding tag.
        sViewsWithIds = null;
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public WdDiaRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 asks mapBindings for two slots, which the private constructor reads as index 0 and
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private WdDiaRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        this.tvRuleText.setTag(null);
        setRootTag(root);
        // This runs only after tvRuleText is assigned, so the first rebind has its view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x2 replaces any earlier flags, and executeBindings' mask 0x3 covers it, so
            // the text is written on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller that this binding has no
        // such variable.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observable field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a setText arriving
            // mid-pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit, the text bit 0x1 or the all bit 0x2, writes mText, and a null text is handed
        // to the adapter as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRuleText, mText);
        }
    }
}
