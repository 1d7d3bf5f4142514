/*
 * Concrete binding for acti_news_msg_list. Its only view update pushes the title model into the
 * title bar. setTitleModel ORs in bit 0x1, notifies id 6 and requests a rebind. invalidateAll,
 * which the constructor calls, sets bit 0x4. executeBindings updates the title bar when either bit
 * is set. The listener setter only stores its argument in the field and touches no flag, and
 * executeBindings reads no listener.
 */
package answer.king.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;
import answer.king.dr.common.base.CommonViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiNewsMsgListBindingImpl extends ActiNewsMsgListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 come from ids. Slot 1, the title bar, is absent from this table and has its
        // tag cleared by the constructor. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 2);
        sViewsWithIds.put(R.id.smart_refresh_layour, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.smart_page_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public ActiNewsMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActiNewsMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (answer.king.dr.common.view.SmartRelativeLayout) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (answer.king.dr.common.view.TitlebarLayout) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.titlebar.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the title bar gets the model on the first pass even while
        // it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is included in the mask that executeBindings
                // tests.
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
        // Id 6 stores the title model and leads to a rebind; id 2 only stores the listener. Any
        // other id returns false.
        if (6 == variableId) {
            setTitleModel((answer.king.dr.common.model.TitlebarModel) variable);
        }
        else if (2 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleModel(@Nullable answer.king.dr.common.model.TitlebarModel TitleModel) {
        this.mTitleModel = TitleModel;
        synchronized(this) {
            // OR keeps the full-refresh bit if it is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Only assigns the field: no dirty bit, notification or rebind request follows.
        this.mListener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setTitleModel call after the
            // snapshot sets 0x1 again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        answer.king.dr.common.model.TitlebarModel titleModel = mTitleModel;

        // 0x5 is the title model bit 0x1 plus the full-refresh bit 0x4. Example: flags 0x1 after
        // setTitleModel give 0x1 & 0x5 = 0x1, so the title bar is updated.
        if ((dirtyFlags & 0x5L) != 0) {
                CommonViewBinding.setTitlebarModel(this.titlebar, titleModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 2 (0x4L): null
    flag mapping end*/
}
