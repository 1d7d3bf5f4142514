/*
 * Concrete binding for vt_view_ans2 that routes one click listener to clickView and ivDialogClose
 * and loads an icon into ivLogo. Its state is the dirty-flag word plus a reused click wrapper.
 * setListener sets bit 0, and invalidateAll, run once from the constructor, sets bit 1.
 * executeBindings swaps the flags to zero under the lock before acting on its copy, so a change
 * made during execution is kept for the next pass.
 */
package answer.king.dr.fg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.base.CommonViewBinding;
import answer.king.dr.common.view.shape.ShapeTextView;
import answer.king.dr.fg.BR;
import answer.king.dr.fg.R;

public class VtViewAns2BindingImpl extends VtViewAns2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title, countdown and ripple views are found by ID into slots 3, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_timer_countdown, 4);
        sViewsWithIds.put(R.id.fast_ripple, 5);
    }
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    // bit 0: listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public VtViewAns2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 2 hold clickView, ivDialogClose and ivLogo, whose tags the constructor
        // clears, and 3 to 5 hold the ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VtViewAns2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ShapeTextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ShapeTextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.clickView.setTag(null);
        this.ivDialogClose.setTag(null);
        this.ivLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // notifyPropertyChanged tells observers of BR.listener, and requestRebind schedules
        // executeBindings instead of applying the listener here.
        this.mListener = Listener;
        synchronized(this) {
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
        View.OnClickListener listener = mListener;
        View.OnClickListener androidViewViewOnClickListener = null;

        // Example: after setListener(l) the flags are 1, and 1 & 3 is 1, so the wrapper is created
        // on first need, pointed at l and attached. Flags of 2 from invalidateAll do the same with
        // whatever mListener holds.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clickView.setOnClickListener(androidViewViewOnClickListener);
            this.ivDialogClose.setOnClickListener(androidViewViewOnClickListener);
        }
        // Only bit 1 reloads the logo, so listener changes never call iconImg again.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonViewBinding.iconImg(this.ivLogo, 0L);
        }
    }
    // Forwards clicks to the bound listener.
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null input gives a null result, so a cleared listener detaches the wrapper from
            // the views instead of leaving one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
