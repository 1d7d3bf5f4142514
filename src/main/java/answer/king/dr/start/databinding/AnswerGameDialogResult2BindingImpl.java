/*
 * Wires the second result-dialog layout to its binding. A static table gives each view id a slot
 * number, and mapBindings fills a 31-slot array from the inflated tree. The private constructor
 * casts each slot to its view type and passes it up in slot order. The layout has no variables, so
 * the only state is a dirty flag: the constructor marks it through invalidateAll, and
 * executeBindings clears it.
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
 * Binding of answer_game_dialog_result2; views are found by id, the root is slot 0.
 */
public class AnswerGameDialogResult2BindingImpl extends AnswerGameDialogResult2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, from 1 to 30; slot 0 is the root view, so it is absent here.
     * A slot number must match the index the constructor casts for that view. For example,
     * fra_feed is slot 1, which becomes the CardView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance, because the id-to-slot
        // table is the same for each inflation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fra_feed, 1);
        sViewsWithIds.put(R.id.frame_coin, 2);
        sViewsWithIds.put(R.id.frame_money, 3);
        sViewsWithIds.put(R.id.iv_content_coin, 4);
        sViewsWithIds.put(R.id.iv_content_money, 5);
        sViewsWithIds.put(R.id.iv_tag_coin, 6);
        sViewsWithIds.put(R.id.iv_tag_money, 7);
        sViewsWithIds.put(R.id.iv_title, 8);
        sViewsWithIds.put(R.id.ll_b_coin_drawal, 9);
        sViewsWithIds.put(R.id.ll_b_with_drawal, 10);
        sViewsWithIds.put(R.id.ll_continuous_desc, 11);
        sViewsWithIds.put(R.id.ll_desc, 12);
        sViewsWithIds.put(R.id.ll_result2_play_video, 13);
        sViewsWithIds.put(R.id.rel_anim_gold, 14);
        sViewsWithIds.put(R.id.rel_anim_money, 15);
        sViewsWithIds.put(R.id.rel_dialog_content, 16);
        sViewsWithIds.put(R.id.rl_b_version, 17);
        sViewsWithIds.put(R.id.tv_add_correct_num, 18);
        sViewsWithIds.put(R.id.tv_add_reward_desc, 19);
        sViewsWithIds.put(R.id.tv_add_reward_num, 20);
        sViewsWithIds.put(R.id.tv_b_cash_price, 21);
        sViewsWithIds.put(R.id.tv_coin_b_price, 22);
        sViewsWithIds.put(R.id.tv_coin_desc, 23);
        sViewsWithIds.put(R.id.tv_coin_desc2, 24);
        sViewsWithIds.put(R.id.tv_money_desc, 25);
        sViewsWithIds.put(R.id.tv_money_desc2, 26);
        sViewsWithIds.put(R.id.tv_resut2_ok, 27);
        sViewsWithIds.put(R.id.view_holder, 28);
        sViewsWithIds.put(R.id.view_padding, 29);
        sViewsWithIds.put(R.id.view_text_padding, 30);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * 31 is the array size: the root in slot 0 plus the 30 mapped ids. A view added to the table
     * needs this count raised, or its slot falls outside the array.
     */
    public AnswerGameDialogResult2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count is 0 because the binding observes nothing. The cast order must follow
     * the slot table and the parent constructor's parameter order; a wrong pairing fails with a
     * ClassCastException at inflation.
     */
    private AnswerGameDialogResult2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (answer.king.dr.common.view.DinConDensedBoldTextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            );
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a pass. That pass has no views to update, but it
        // leaves hasPendingBindings false afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag, which hasPendingBindings reads and executeBindings clears,
        // possibly from another call path.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The flag starts at -1L, with every bit set, so this already reports true before the first
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variable ids are accepted, so any variable set from outside is reported back as not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are registered (the local field count is 0), so no change can call for
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, views keep whatever the layout or the caller gave them.
     */
    @Override
    public void executeBindings() {
        // No variables: a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
