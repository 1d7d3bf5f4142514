/*
 * Concrete binding for vt_view_ans1 that wires one click listener into three views and loads an
 * icon into ivLogo. setListener stores the listener, sets dirty bit 0 and requests a rebind, while
 * invalidateAll, which the constructor also runs, sets bit 1. executeBindings takes and clears the
 * flags under the lock, then does only the work those bits call for. The caller's listener is
 * wrapped in one reused OnClickListenerImpl, so the same wrapper object is attached on each
 * rebind.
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
import answer.king.dr.fg.BR;
import answer.king.dr.fg.R;

public class VtViewAns1BindingImpl extends VtViewAns1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title text, question text and question image are found by view ID and land in slots
        // 5, 6 and 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_aqg_title, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
        sViewsWithIds.put(R.id.iv_question, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    // bit 0: listener changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public VtViewAns1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots. Slots 0 to 4 hold the views whose tags the constructor clears,
        // and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VtViewAns1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.ivDialogClose.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAq1Left.setTag(null);
        this.tvAq1Right.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with bit 1 alone, so the first executeBindings both sets
        // the click listeners and loads the logo.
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

        // Either bit refreshes the click listeners. A null listener skips the wrapper and sets
        // null, which removes the click handler from all three views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (listener != null) {
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDialogClose.setOnClickListener(androidViewViewOnClickListener);
            this.tvAq1Left.setOnClickListener(androidViewViewOnClickListener);
            this.tvAq1Right.setOnClickListener(androidViewViewOnClickListener);
        }
        // Only a full rebind (bit 1) reloads the logo. For example, after setListener alone the
        // flags are 1, 1 & 2 is 0, and iconImg is not called again.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonViewBinding.iconImg(this.ivLogo, 0L);
        }
    }
    // Forwards clicks to the bound listener.
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Returns null for a null listener, so callers attach nothing rather than a wrapper with
         * no target.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
