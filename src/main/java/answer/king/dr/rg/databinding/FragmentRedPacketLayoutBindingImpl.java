/*
 * Resolves the red-packet layout's sixteen views from one walk of the inflated tree and tracks a
 * single dirty flag. The public constructor builds the slot array through sViewsWithIds. The
 * private constructor casts each slot into the matching superclass field, clears the root's tag,
 * and calls invalidateAll. executeBindings has no expressions to apply and only resets the flag.
 */
package answer.king.dr.rg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.king.dr.rg.R;

public class FragmentRedPacketLayoutBindingImpl extends FragmentRedPacketLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 16 come from ids. tv_with_draw takes slot 11, after tv_with_draw_coin and
        // tv_with_draw_progress, so slot numbers cannot be inferred from field order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_b_version, 1);
        sViewsWithIds.put(R.id.ll_b_with_drawal, 2);
        sViewsWithIds.put(R.id.tv_b_cash_price, 3);
        sViewsWithIds.put(R.id.ll_b_coin_drawal, 4);
        sViewsWithIds.put(R.id.tv_coin_b_price, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
        sViewsWithIds.put(R.id.ll_with_drawal, 8);
        sViewsWithIds.put(R.id.tv_with_draw_coin, 9);
        sViewsWithIds.put(R.id.tv_with_draw_progress, 10);
        sViewsWithIds.put(R.id.tv_with_draw, 11);
        sViewsWithIds.put(R.id.red_tag, 12);
        sViewsWithIds.put(R.id.iv_red_packet, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
        sViewsWithIds.put(R.id.smart_layout, 15);
        sViewsWithIds.put(R.id.lottie_wall, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentRedPacketLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: sixteen id-mapped views plus the RelativeLayout root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRedPacketLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts line up with the superclass parameter order. For example, bindings[11] feeds
        // tvWithDraw, bindings[9] feeds tvWithDrawCoin, and bindings[10] feeds tvWithDrawProgress.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (answer.king.dr.common.view.SmartRelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind leaves the timing of executeBindings to the library's scheduling rather
        // than running it here.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since _localFieldCount is 0, so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag so hasPendingBindings turns false; no views are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
