/*
 * Concrete binding for the new red-packet dialog. It maps 18 view slots and exposes one bindable
 * variable, the click listener, which it applies to ivOpenMsg. Dirty bit 0x1 marks a listener
 * change and bit 0x2 marks a full invalidation. executeBindings clears both bits under the lock
 * and wraps a non-null listener in one reusable OnClickListenerImpl. It starts the rotation and
 * breathing animations only when bit 0x2 is set, and sets ivOpenMsg's click handler when either
 * bit is set. setListener and invalidateAll only request a rebind; the views change on the
 * following binding pass.
 */
package answer.king.dr.start.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.base.CommonViewBinding;
import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.start.BR;
import answer.king.dr.start.R;
import answer.king.dr.start.view.AnswerRepackGuideView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public class AnswerGameDialogNewRedPacketBindingImpl extends AnswerGameDialogNewRedPacketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 17 are found by id. Slot 0 is the root, and slots 1 and 2 are ivBgYellow and
        // ivOpenMsg, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.rel_one, 3);
        sViewsWithIds.put(R.id.ll_middle_one, 4);
        sViewsWithIds.put(R.id.ll_data, 5);
        sViewsWithIds.put(R.id.iv_red_packet_close, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.rl_head_top, 8);
        sViewsWithIds.put(R.id.rl_head_layout, 9);
        sViewsWithIds.put(R.id.iv_icon, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.iv_desc, 12);
        sViewsWithIds.put(R.id.tv_open_tag, 13);
        sViewsWithIds.put(R.id.tv_close, 14);
        sViewsWithIds.put(R.id.frame_banner, 15);
        sViewsWithIds.put(R.id.lottie_hand, 16);
        sViewsWithIds.put(R.id.rel_two, 17);
    }

    /**
     * Created lazily on the first binding pass with a non-null listener, then reused for later
     * listeners.
     */
    private OnClickListenerImpl mOnClickListener;

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public AnswerGameDialogNewRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 18 covers the root at slot 0 plus slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, sViewsWithIds));
    }

    private AnswerGameDialogNewRedPacketBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[15]
                , (ImageView) bindings[1]
                , (ImageView) bindings[12]
                , (ShapeableImageView) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LottieAnimationView) bindings[16]
                , (RelativeLayout) bindings[3]
                , (AnswerRepackGuideView) bindings[17]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[8]
                , (ShapeTextView) bindings[14]
                , (ShapeTextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                );
        this.ivBgYellow.setTag(null);
        this.ivOpenMsg.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. Because executeBindings tests the listener with mask
                // 0x3, a full invalidation also reapplies the current listener.
                mDirtyFlags = 0x2L;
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
        // Only BR.listener is recognised; any other id returns false and changes nothing.
        if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORs bit 0x1 in, so a pending invalidation bit 0x2 is kept and the next pass still
            // runs the animations.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read after the flags are cleared. A setListener that lands in between
        // sets bit 0x1 again, so its value is applied on the next pass.
        android.view.View.OnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (listener != null) {
                // The wrapper is created once and reused. For example, after setListener(l) the
                // next pass stores l in the wrapper and attaches the wrapper to ivOpenMsg. If
                // setListener(null) follows, setValue is skipped, the local stays null and
                // ivOpenMsg's click handler is cleared.
                listenerOnClickAndroidViewViewOnClickListener = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidation, so a listener change alone does not restart the
            // 4000 ms rotation or the 600 ms breathing animation.
            CommonViewBinding.rotateSelf(this.ivBgYellow, 4000L);
            CommonViewBinding.breatheAnim3(this.ivOpenMsg, 600L);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any earlier click handler from ivOpenMsg.
            this.ivOpenMsg.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * A stable wrapper that forwards clicks to the current listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets a caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the stored listener. In this document the wrapper is attached to a view
            // only after setValue has been called with a non-null value.
            this.value.onClick(arg0);
        }
    }
}
