/*
 * Keeps the title bar's views in step with a TitlebarModel and a click listener. Each setter
 * stores its value, ORs its dirty bit and requests a rebind; executeBindings later takes and
 * clears all bits under the same lock and reapplies only the parts whose bits were set. Model and
 * listener are applied separately, so changing one leaves the other's views untouched.
 * invalidateAll sets a bit that belongs to neither variable but is inside both masks, so it forces
 * a full apply.
 */
package answer.king.dr.common.databinding;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import answer.king.dr.common.BR;
import answer.king.dr.common.model.TitlebarModel;

/**
 * Binds the title bar: slot 1 back button, 2 title, 3 close button, 4 right text container, 5
 * right text. The three buttons share the listener.
 */
public class TitleBarBindingImpl extends TitleBarBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots with no id map: the root and the five views are found only by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            );
        // rlTitleBar holds slot 0, the root; its mapping tag is cleared like the five inner views.
        this.rlTitleBar.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 for the model and 0x6 for the listener, so a full
                // invalidate reapplies everything.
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
        // Unknown ids return false, telling the caller this binding has no such variable.
        if (BR.titlebarModel == variableId) {
            setTitlebarModel((TitlebarModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebarModel(@Nullable TitlebarModel TitlebarModel) {
        this.mTitlebarModel = TitlebarModel;
        // Bits are ORed under the lock executeBindings uses to take and clear them, so a bit set
        // after that snapshot survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that titlebarModel changed before the views are
        // rebound.
        notifyPropertyChanged(BR.titlebarModel);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then reset: example, setTitlebarModel then setListener before a rebind
            // leave 0x3, and one pass applies both.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitlebarModel titlebarModel = mTitlebarModel;
        View.OnClickListener listener = mListener;
        // The model's fields are read again on every model change, since callers edit the same
        // model and set it once more.
        if ((dirtyFlags & 0x5L) != 0 && titlebarModel != null) {
            // leftRes is a drawable resource on the left of the back button; 0 removes it. With a
            // null model this block is skipped and every view keeps what it showed last.
            mboundView1.setCompoundDrawablesWithIntrinsicBounds(titlebarModel.leftRes, 0, 0, 0);
            mboundView2.setText(titlebarModel.title);
            mboundView2.setTextColor(titlebarModel.titleTextColor);
            mboundView2.getPaint().setFakeBoldText(titlebarModel.titleBold);
            // isCenter true centres the title on both axes; false puts it at the start, vertically
            // centred.
            mboundView2.setGravity(titlebarModel.isCenter ? Gravity.CENTER
                    : Gravity.START | Gravity.CENTER_VERTICAL);
            mboundView3.setVisibility(titlebarModel.isCloseShow ? View.VISIBLE : View.GONE);
            // TextUtils.isEmpty is true for null and for "", so either hides the right container;
            // the text view still receives the null or empty text.
            boolean hasRight = !TextUtils.isEmpty(titlebarModel.rightText);
            mboundView4.setVisibility(hasRight ? View.VISIBLE : View.GONE);
            mboundView5.setText(titlebarModel.rightText);
            mboundView5.setTextColor(titlebarModel.rightTextColor);
        }
        // Example: a lone setListener leaves 0x2, which misses 0x5 so the model is not reread, but
        // hits 0x6 so the listener is applied.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same listener goes on the back button, the close button and the right container;
            // onClick receives the clicked view, which is how one listener can tell them apart.
            mboundView1.setOnClickListener(listener);
            mboundView3.setOnClickListener(listener);
            mboundView4.setOnClickListener(listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
