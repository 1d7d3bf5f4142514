/*
 * Concrete binding for acti_news_detail that copies three variables onto the views. Each setter
 * stores its value, ORs in its own dirty bit (title model 0x1, news item 0x2, listener 0x4),
 * notifies observers with that variable's id and requests a rebind. invalidateAll sets 0x8, and
 * every mask in executeBindings includes that bit. executeBindings snapshots and clears the bits
 * under the lock, then updates only the views whose inputs are dirty, so setting one variable
 * leaves the views fed by the others untouched. The listener reaches the button through a reusable
 * wrapper object.
 */
package answer.king.dr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.R;
import answer.king.dr.common.base.CommonViewBinding;

public class ActiNewsDetailBindingImpl extends ActiNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 7. Slots 1 to 4 (title bar, title, time, confirm
        // button) are the views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroi;

    public ActiNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActiNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (answer.king.dr.common.view.TitlebarLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnConfirm.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.titlebarLayout.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass applies all three variables even while they
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone. Any per-variable bits pending before this call are still
                // covered, because every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
        // These ids match the ones the setters pass to notifyPropertyChanged: 6 is the title
        // model, 4 the news item and 2 the listener. Any other id returns false.
        if (6 == variableId) {
            setTitleModel((answer.king.dr.common.model.TitlebarModel) variable);
        }
        else if (4 == variableId) {
            setTag((answer.king.dr.model.NewsItem) variable);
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
            // OR keeps the bits set by other setters that have not yet been applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable answer.king.dr.model.NewsItem Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
        // Fields are read after the locked snapshot. A setter racing with this pass sets its bit
        // again and so causes another pass.
        answer.king.dr.common.model.TitlebarModel titleModel = mTitleModel;
        java.lang.String tagMessageTypeName = null;
        java.lang.String tagDate = null;
        answer.king.dr.model.NewsItem tag = mTag;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String tagButtonTitle = null;

        // 0xa is the news item bit 0x2 plus 0x8. Example: after setTag alone the flags are 0x2, so
        // 0x2 & 0xa is nonzero and the texts update. Meanwhile 0x2 & 0xc and 0x2 & 0x9 are zero,
        // so the listener and the title model are not reapplied.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null item leaves all three strings null, and null is then passed to setText
                // for each view.
                if (tag != null) {
                    tagMessageTypeName = tag.getMessage_type_name();
                    tagDate = tag.getDate();
                    tagButtonTitle = tag.getButton_title();
                }
        }
        android.view.View.OnClickListener listenerOnClickAndroi = null;
        // 0xc is the listener bit 0x4 plus 0x8. With a null listener the wrapper is skipped, and
        // null is installed on the button.
        if ((dirtyFlags & 0xcL) != 0) {
                if (listener != null) {
                    // reuse a single wrapper around the current listener
                    listenerOnClickAndroi = (((mListenerOnClickAndroi == null) ? (mListenerOnClickAndroi = new OnClickListenerImpl()) : mListenerOnClickAndroi).setValue(listener));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnConfirm.setOnClickListener(listenerOnClickAndroi);
            // The title bar receives the raw listener, not the wrapper.
            answer.king.dr.common.view.TitlebarLayout.setBinding(this.titlebarLayout, listener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, tagButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tagDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tagMessageTypeName);
        }
        // 0x9 is the title model bit 0x1 plus 0x8; the model may be null.
        if ((dirtyFlags & 0x9L) != 0) {
                CommonViewBinding.setTitlebarModel(this.titlebarLayout, titleModel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller installs no click listener rather than a
         * wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever listener setValue stored most recently. The single wrapper
            // held in mListenerOnClickAndroi is reused across passes.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): tag
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
