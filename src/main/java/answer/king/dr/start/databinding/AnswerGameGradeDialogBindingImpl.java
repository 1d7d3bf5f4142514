/*
 * Concrete binding for answer_game_grade_dialog. mapBindings fills a 12-slot array from the view
 * tree using sViewsWithIds. The constructor casts those slots into the parent's public fields and
 * keeps the root RelativeLayout and an id-less ImageView in private fields. The one binding action
 * is a CommonViewBinding.rotateSelf call on that ImageView, which executeBindings runs when dirty
 * bit 0x1 is set; invalidateAll sets that bit and requests a rebind.
 */
package answer.king.dr.start.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

public class AnswerGameGradeDialogBindingImpl extends AnswerGameGradeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 11 are keyed by id; for example R.id.iv_dialog_close maps to 3, so
        // bindings[3] becomes ivDialogClose. Slots 0 (root) and 1 (the rotated ImageView) have no
        // entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_dialog_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_person, 5);
        sViewsWithIds.put(R.id.iv_personal, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.ll_button, 8);
        sViewsWithIds.put(R.id.next_topic, 9);
        sViewsWithIds.put(R.id.ll_get_reward, 10);
        sViewsWithIds.put(R.id.frame_banner, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Target of the rotateSelf call in executeBindings; it has no public field in the parent.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;

    public AnswerGameGradeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 to 11, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AnswerGameGradeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (answer.king.dr.common.view.shape.ShapeLinearLayoutView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (answer.king.dr.common.view.shape.ShapeTextView) bindings[9]
            , (answer.king.dr.common.view.shape.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root and slot 1 are held privately, and their tags are cleared after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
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
        // Returns true for every variableId without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then acts on the copy outside it. After
        // construction, invalidateAll leaves flags at 0x1, so the first pass calls rotateSelf
        // once. A second executeBindings without a new invalidateAll sees 0 and skips the call.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                answer.king.dr.common.base.CommonViewBinding.rotateSelf(this.mboundView1, 3000L);
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
