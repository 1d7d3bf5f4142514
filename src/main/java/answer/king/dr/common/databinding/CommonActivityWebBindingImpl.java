/*
 * Concrete binding for common_activity_web that pushes two variables into the title bar. Each
 * setter stores its value, sets its own dirty bit (0x1 for the title model, 0x2 for the listener),
 * notifies observers and requests a rebind. executeBindings later snapshots and clears the bits
 * under the lock and calls only the adapters whose inputs changed. Bit 0x4 marks a full
 * invalidation. The view tree is mapped into a 4-slot array.
 */
package answer.king.dr.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.BR;
import answer.king.dr.common.R;
import answer.king.dr.common.model.TitlebarModel;

public class CommonActivityWebBindingImpl extends CommonActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the web view and progress bar are registered by id. Slot 0 is the root and slot 1
        // is the title bar, which the bindings write to.
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (answer.king.dr.common.view.TitlebarLayout) bindings[1]
            , (answer.king.dr.common.view.MyTbsWebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The title bar's tag is cleared along with the root's, since it is the one child view
        // this binding updates.
        this.titlebarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits just above the two variable bits. Set on its own, it still matches both
                // masks in executeBindings (0x4 & 0x6 and 0x4 & 0x5 are both 4), so an
                // invalidation reapplies the listener and the title model.
                mDirtyFlags = 0x4L;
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
        // An id that matches neither variable makes the method return false, telling the caller
        // that this layout does not declare that variable.
        if (BR.titleModel == variableId) {
            setTitleModel((answer.king.dr.common.model.TitlebarModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable TitlebarModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to copy and clear the flags,
            // so a change made during a bind pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleModel);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing in one synchronized block means a setter that runs after this
            // point marks a fresh bit, which triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a pass applies at least the values that
        // were set before its snapshot.
        answer.king.dr.common.model.TitlebarModel titleModel = mTitleModel;
        android.view.View.OnClickListener listener = mListener;
        // Mask 0x6 combines the listener bit and the invalidate bit. For example, after only
        // setTitleModel the flags are 0x1, and 0x1 & 0x6 is 0, so the listener is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            answer.king.dr.common.view.TitlebarLayout.setBinding(this.titlebarLayout, listener);
        }
        // Mask 0x5 combines the title-model bit and the invalidate bit, so a listener-only change
        // (0x2 & 0x5 = 0) skips this call.
        if ((dirtyFlags & 0x5L) != 0) {
            answer.king.dr.common.base.CommonViewBinding.setTitlebarModel(this.titlebarLayout, titleModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): listener
        flag mapping end*/
}
