/*
 * Supplies the concrete binding for the wd-privilege dialog. The public constructor calls
 * mapBindings to walk the inflated tree into a 19-slot array. Slots 0–3 are views found by their
 * binding tags, and slots 4–18 are views found by the ids listed in sViewsWithIds. All of them are
 * cast and handed to the parent constructor. There are no variables and no observed fields, so the
 * only state is mDirtyFlags, guarded by synchronized(this). invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings then consumes that bit and starts the rotations on two images
 * and the breathing animation on tvToWd.
 */
package answer.king.dr.start.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

public class AnswerGameDialogWdPrivilegeBindingImpl extends AnswerGameDialogWdPrivilegeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings has nothing to resolve there.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The numbering starts at 4 because
        // slots 0–3 go to the tagged root, the two rotating images and tvToWd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_desc2, 6);
        sViewsWithIds.put(R.id.ll_icon, 7);
        sViewsWithIds.put(R.id.frame_money, 8);
        sViewsWithIds.put(R.id.iv_content_money, 9);
        sViewsWithIds.put(R.id.view_padding, 10);
        sViewsWithIds.put(R.id.frame_coin, 11);
        sViewsWithIds.put(R.id.iv_content_coin, 12);
        sViewsWithIds.put(R.id.ll_text, 13);
        sViewsWithIds.put(R.id.tv_money_desc, 14);
        sViewsWithIds.put(R.id.tv_money_desc2, 15);
        sViewsWithIds.put(R.id.view_text_padding, 16);
        sViewsWithIds.put(R.id.tv_coin_desc, 17);
        sViewsWithIds.put(R.id.tv_coin_desc2, 18);
    }
    /**
     * The root and the two rotating images are kept here, privately, because the parent declares
     * no fields for them.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivRotateFirst;
    @NonNull
    private final android.widget.ImageView ivRotateSecond;

    public AnswerGameDialogWdPrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, one more than the highest slot used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AnswerGameDialogWdPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Each argument is taken from its mapped slot; for example frameCoin
        // comes from slot 11 and viewTitle from slot 4, while tvToWd comes from tagged slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.ivRotateFirst = (android.widget.ImageView) bindings[1];
        this.ivRotateFirst.setTag(null);
        this.ivRotateSecond = (android.widget.ImageView) bindings[2];
        this.ivRotateSecond.setTag(null);
        this.tvToWd.setTag(null);
        // Links this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first executeBindings, which starts the animations.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor runs invalidateAll, since the field starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, so no call here changes what gets bound.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means an invalidateAll that lands after
        // the copy sets the bit again and causes one more pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, 0x1 & 0x1 is non-zero and the animations start. A later pass with
        // no new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // The two images each get 3000L and tvToWd gets 600L, passed unchanged to the
            // CommonViewBinding helpers.
            answer.king.dr.common.base.CommonViewBinding.rotateSelf(this.ivRotateFirst, 3000L);
            answer.king.dr.common.base.CommonViewBinding.rotateSelf(this.ivRotateSecond, 3000L);
            answer.king.dr.common.base.CommonViewBinding.breatheAnim(this.tvToWd, 600L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
