/*
 * Concrete binding for the guider dialog layout. It maps the layout's views into an array, passes
 * them to the abstract parent, and on a full binding pass starts a 600 ms breathing animation on
 * tvToAnswer. It declares no variables, so its pending work is a single dirty bit. invalidateAll
 * sets that bit and executeBindings reads it and clears it.
 */
package answer.king.dr.start.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.base.CommonViewBinding;
import answer.king.dr.start.R;

public class AnswerGameDialogGuiderBindingImpl extends AnswerGameDialogGuiderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 2 and 3 are looked up by id here. Slot 0 is the root and slot 1 is
        // tvToAnswer, and the constructor clears the tags on both after mapping.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public AnswerGameDialogGuiderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers slot 0 for the root, slot 1 for tvToAnswer and slots 2 and 3
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private AnswerGameDialogGuiderBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvToAnswer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first executeBindings starts the animation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed because 0x1 is the only flag this binding
                // uses.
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock, so an invalidateAll that arrives
            // in between is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit. The animation therefore restarts each time all
        // bindings are invalidated, and at no other time.
        if ((dirtyFlags & 0x1L)  != 0) {

                CommonViewBinding.breatheAnim(this.tvToAnswer, 600L);
        }
    }
}
