/*
 * Binds the answer-game fragment layout. A static table maps 45 view ids to slots 1 to 45 of a
 * 46-entry array, mapBindings fills that array from the inflated root, and the private constructor
 * casts each slot into the typed view fields of the parent binding. The layout declares no
 * variables or observable fields, so no method here writes to any view. Only one dirty-flag long,
 * guarded by synchronized blocks, records whether a rebind is pending: construction ends with
 * invalidateAll setting it, and executeBindings clears it.
 */
package answer.king.dr.start.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.start.R;

public class FragmentAnswerGameBindingImpl extends FragmentAnswerGameBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the bindings array. Slot 0 stays free for the root
        // view, which mapBindings stores there, so the used slots run from 0 to 45.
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
        sViewsWithIds.put(R.id.rl_bottom, 31);
        sViewsWithIds.put(R.id.tv_add_correct_num, 32);
        sViewsWithIds.put(R.id.tv_add_reward_desc, 33);
        sViewsWithIds.put(R.id.tv_add_reward_num, 34);
        sViewsWithIds.put(R.id.progress_bar, 35);
        sViewsWithIds.put(R.id.tv_sure_topic_num, 36);
        sViewsWithIds.put(R.id.tv_progress, 37);
        sViewsWithIds.put(R.id.view_bottom_holder, 38);
        sViewsWithIds.put(R.id.dan_mu_layout, 39);
        sViewsWithIds.put(R.id.ll_bottom, 40);
        sViewsWithIds.put(R.id.answer_one, 41);
        sViewsWithIds.put(R.id.answer_two, 42);
        sViewsWithIds.put(R.id.lottie_wall, 43);
        sViewsWithIds.put(R.id.ll_no_work, 44);
        sViewsWithIds.put(R.id.load_data, 45);
    }

    public FragmentAnswerGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and stores every view whose id appears in
        // sViewsWithIds at its mapped slot. The size 46 must be the highest slot plus one, or the
        // cast of bindings[45] below would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentAnswerGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The arguments follow the parent
        // constructor's parameter order rather than slot order, and each cast must match that
        // slot's view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (answer.king.dr.base.danmu.DanMuLayout) bindings[39]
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
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[44]
            , (answer.king.dr.common.view.shape.ShapeLinearLayoutView) bindings[2]
            , (android.widget.TextView) bindings[45]
            , (com.airbnb.lottie.LottieAnimationView) bindings[43]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[31]
            , (answer.king.dr.base.view.StatusBarView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (answer.king.dr.base.view.AutoResizeTextView) bindings[29]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (answer.king.dr.common.view.shape.ShapeTextView) bindings[16]
            , (answer.king.dr.common.view.StrokeTextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[38]
            );
        // Clears the tag that data binding uses to find the root. setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, so any invalidation sets exactly
                // this value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so the check sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports true without storing the value, because the layout
        // has nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a field change never marks the binding dirty and never
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
