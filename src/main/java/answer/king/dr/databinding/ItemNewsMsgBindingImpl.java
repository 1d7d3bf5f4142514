/*
 * Binds a news message item to a list row view built from a layout. The constructor finds the
 * row's views through the id table and clears their tags. setTag stores the item, marks it dirty
 * and asks for a rebind. executeBindings later copies the item's date and message type name into
 * the two text views. A synchronized dirty-flag word decides whether a pass has any work to do.
 */
package answer.king.dr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.king.dr.R;

public class ItemNewsMsgBindingImpl extends ItemNewsMsgBinding  {

    /**
     * Always null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that has no binding tag to its slot in the bindings array, slots 3 to 6.
     * Slots 0 to 2 hold the root and the two tagged text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.iv_red_point, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
    }

    /**
     * mapBindings fills an array of 7 views, one per slot, which the private constructor then
     * hands to the base class.
     */
    public ItemNewsMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewsMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so this binding watches no observable
        // objects and onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (answer.king.dr.common.view.shape.ShapeImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags used to find views during mapping leaves the root and both text views
        // with a null tag after construction.
        this.mRootLayout.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag, so the first executeBindings fills the texts even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x2 already means everything is dirty and
                // covers flag 0x1.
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
        // Only variable id 4 is accepted and routed to setTag; every other id leaves the binding
        // unchanged and returns false.
        if (4 == variableId) {
            setTag((answer.king.dr.model.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable answer.king.dr.model.NewsItem Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so an item set during the pass
        // raises a flag that the next pass handles. For example, flags 0x1 taken here become 0,
        // and a later setTag sets 0x1 again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        answer.king.dr.model.NewsItem tag = mTag;
        java.lang.String tagMessage_type_name = null;
        java.lang.String tagDate = null;

        // The mask 0x3 joins the item flag and the full-rebind flag, so either one triggers a read
        // of the item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tag != null) {
                    // read tag.message_type_name
                    tagMessage_type_name = tag.getMessage_type_name();
                    // read tag.date
                    tagDate = tag.getDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The date goes to tvTime and the message type name goes to tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tagDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tagMessage_type_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
