/*
 * Concrete binding for answer_game_fragment_main. A static id-to-slot table drives
 * ViewDataBinding.mapBindings, which walks the inflated view tree once and returns an array of
 * views indexed by slot. The private constructor casts each slot to its declared type and passes
 * it to the parent constructor. The layout has no variables or expressions, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears mDirtyFlags and updates no
 * view; that field is read and written only under the object's lock.
 */
package answer.king.dr.start.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

public class AnswerGameFragmentMainBindingImpl extends AnswerGameFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts that need their own bindings.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. For example, R.id.ll_withdrawal maps to 2,
        // so bindings[2] is cast to ShapeLinearLayoutView and becomes llWithdrawal. Slot 0 has no
        // entry because it holds the root. A new view needs an unused slot here and a matching
        // cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.ll_withdrawal, 2);
        sViewsWithIds.put(R.id.iv_a_tag, 3);
        sViewsWithIds.put(R.id.tv_with_draw_coin, 4);
        sViewsWithIds.put(R.id.tv_with_draw_progress, 5);
        sViewsWithIds.put(R.id.tv_with_draw, 6);
        sViewsWithIds.put(R.id.rl_b_version, 7);
        sViewsWithIds.put(R.id.ll_b_with_drawal, 8);
        sViewsWithIds.put(R.id.iv_b_money, 9);
        sViewsWithIds.put(R.id.tv_b_cash_price, 10);
        sViewsWithIds.put(R.id.ll_b_coin_drawal, 11);
        sViewsWithIds.put(R.id.iv_b_tag, 12);
        sViewsWithIds.put(R.id.tv_coin_b_price, 13);
        sViewsWithIds.put(R.id.ll_level, 14);
        sViewsWithIds.put(R.id.iv_bg, 15);
        sViewsWithIds.put(R.id.tv_level, 16);
        sViewsWithIds.put(R.id.ll_end, 17);
        sViewsWithIds.put(R.id.tv_level_name, 18);
        sViewsWithIds.put(R.id.progress_bar_level, 19);
        sViewsWithIds.put(R.id.ll_middle, 20);
        sViewsWithIds.put(R.id.title_index, 21);
        sViewsWithIds.put(R.id.fl_close_dm, 22);
        sViewsWithIds.put(R.id.is_close_message, 23);
        sViewsWithIds.put(R.id.iv_close_dm_img, 24);
        sViewsWithIds.put(R.id.fl_play_music, 25);
        sViewsWithIds.put(R.id.is_play_music, 26);
        sViewsWithIds.put(R.id.iv_close_music_img, 27);
        sViewsWithIds.put(R.id.title_right_desc, 28);
        sViewsWithIds.put(R.id.tv_answer_desc, 29);
        sViewsWithIds.put(R.id.tv_answer_type_img, 30);
        sViewsWithIds.put(R.id.view_bottom_holder, 31);
        sViewsWithIds.put(R.id.dan_mu_layout, 32);
        sViewsWithIds.put(R.id.ll_bottom, 33);
        sViewsWithIds.put(R.id.answer_one, 34);
        sViewsWithIds.put(R.id.answer_two, 35);
        sViewsWithIds.put(R.id.lottie_wall, 36);
        sViewsWithIds.put(R.id.ll_no_work, 37);
        sViewsWithIds.put(R.id.load_data, 38);
    }

    public AnswerGameFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: slots 0 to 38, one more than the highest slot in sViewsWithIds, so
        // it must grow whenever a slot is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private AnswerGameFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's parameter order, not slot order. The
        // local field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (answer.king.dr.base.danmu.DanMuLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[37]
            , (answer.king.dr.common.view.shape.ShapeLinearLayoutView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (answer.king.dr.base.view.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (answer.king.dr.base.view.AutoResizeTextView) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (answer.king.dr.common.view.shape.ShapeTextView) bindings[16]
            , (answer.king.dr.common.view.StrokeTextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[31]
            );
        // Clears the tag left on the root LinearLayout after mapping; setRootTag then records this
        // binding on root.
        this.llContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the lock because executeBindings reads and clears the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll until the next executeBindings.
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
        // Always false: no observable fields are registered (count 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. No view changes here, because the layout has no binding
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
