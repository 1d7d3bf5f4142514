/*
 * Builds the style-0 result binding from an inflated tree. A static table assigns slots 1 to 13 to
 * the view ids, and mapBindings collects the views into a 14-slot array. The private constructor
 * hands each slot, cast, to the parent in order. Beyond a dirty flag there is no state:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings resets it without
 * touching any view.
 */
package answer.king.dr.start.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

/**
 * Binding of answer_game_dialog_result; views are found by id, the root is slot 0.
 */
public class AnswerGameDialogResultBindingImpl extends AnswerGameDialogResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the indices cast in the private constructor. For example,
     * tv_coin_desc is slot 8 and becomes the DinConDensedBoldTextView for tvCoinDesc.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class load, since every inflation of this layout uses the same id-to-slot
        // pairs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_coin, 1);
        sViewsWithIds.put(R.id.frame_money, 2);
        sViewsWithIds.put(R.id.iv_content_coin, 3);
        sViewsWithIds.put(R.id.iv_content_money, 4);
        sViewsWithIds.put(R.id.rel_anim_gold, 5);
        sViewsWithIds.put(R.id.rel_anim_money, 6);
        sViewsWithIds.put(R.id.rel_dialog_content, 7);
        sViewsWithIds.put(R.id.tv_coin_desc, 8);
        sViewsWithIds.put(R.id.tv_coin_desc2, 9);
        sViewsWithIds.put(R.id.tv_money_desc, 10);
        sViewsWithIds.put(R.id.tv_money_desc2, 11);
        sViewsWithIds.put(R.id.view_padding, 12);
        sViewsWithIds.put(R.id.view_text_padding, 13);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * 14 slots hold the root at index 0 plus the 13 mapped views. The count must grow with the
     * table.
     */
    public AnswerGameDialogResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Bindings[0] is the root. Its tag is cleared, and the root is then tagged with this binding,
     * so a later lookup from the view returns this object.
     */
    private AnswerGameDialogResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass, so the binding counts as pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with hasPendingBindings and executeBindings, which share the same flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True right after construction because the flag starts as -1L. It becomes false once
        // executeBindings has run.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a field change never asks for a rebind.
        return false;
    }

    /**
     * No expressions exist, so clearing the flag is the whole pass. Views keep their layout
     * values.
     */
    @Override
    public void executeBindings() {
        // No variables: a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
