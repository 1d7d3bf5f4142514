/*
 * Concrete binding for the red-packet result layout that also starts its looping effects.
 * mapBindings fills an eleven-slot array: slots 4 to 10 come from the id table, slot 0 is the
 * root, and slots 1 to 3 are the views carrying binding expressions. The constructor passes the
 * id'd views plus slot 2 to the superclass and keeps slots 0, 1 and 3 privately. It then calls
 * invalidateAll, so the first executeBindings starts two breathe animations and one rotation
 * through CommonViewBinding.
 */
package answer.king.dr.start.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.base.CommonViewBinding;
import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.start.R;

public class AnswerGameNewRedPacketResultBindingImpl extends AnswerGameNewRedPacketResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are absent from this table because mapBindings finds those views by their
        // binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 4);
        sViewsWithIds.put(R.id.ll_price, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_price_desc, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.lottie_hand, 9);
        sViewsWithIds.put(R.id.lottie_lucky_box, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final ShapeTextView mboundView3;

    public AnswerGameNewRedPacketResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AnswerGameNewRedPacketResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first, to flStepChange, because arguments follow the superclass's
        // alphabetical parameter order, not slot numbers.
        super(bindingComponent, root, 0
            , (answer.king.dr.common.view.shape.ShapeFrameLayoutView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The tags that located the tagged views are cleared once the array is built, as is done
        // for the root.
        this.flStepChange.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (answer.king.dr.common.view.shape.ShapeTextView) bindings[3];
        this.mboundView3.setTag(null);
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll arriving after this point
            // sets the bit again and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Bit 0x1 is set by invalidateAll and is part of the all-ones initial value. This
            // branch therefore runs on the first pass and on every pass after an invalidateAll,
            // making all three calls again each time.
            if ((dirtyFlags & 0x1L) != 0) {
                CommonViewBinding.breatheAnim(this.flStepChange, 600L);
                CommonViewBinding.rotateSelf(this.mboundView1, 4000L);
                CommonViewBinding.breatheAnim(this.mboundView3, 600L);
            }
    }
}
