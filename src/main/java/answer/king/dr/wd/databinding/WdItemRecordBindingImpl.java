/*
 * Shows one record row: it copies a WdRecordInfo's money, time and title strings into three
 * TextViews and picks the money text colour by whether the money string contains "+". The shared
 * state is mDirtyFlags, always read and written under synchronized(this). setTag stores the
 * record, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings then
 * takes a snapshot of the flags, clears them, and writes all views whenever either bit is set. The
 * constructor ends with invalidateAll, so the first pass fills the views even if no record is ever
 * set.
 */
package answer.king.dr.wd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.king.dr.wd.BR;
import answer.king.dr.wd.R;
import answer.king.dr.wd.model.WdRecordInfo;

public class WdItemRecordBindingImpl extends WdItemRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public WdItemRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates four views. The private constructor reads them by index: 0 is the
        // root RelativeLayout, 1 is tvTitle, 2 is tvTime and 3 is tvMoney.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WdItemRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This forces a first bind. With no record yet, all three texts end up null and the money
        // colour falls to color_333333.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits lie
                // inside the 0x3 mask that executeBindings tests, so a full bind still follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the field's initial -1 before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.tag is accepted, and any other id returns false. A non-WdRecordInfo value
            // for BR.tag fails at the cast with ClassCastException.
            if (BR.tag == variableId) {
                setTag((WdRecordInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable WdRecordInfo Tag) {
        // The record reference is stored before the flag is raised. A bind triggered by the flag
        // therefore reads the new record.
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tag);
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
            // Copying the flags and zeroing them under the lock means a setTag arriving during
            // this pass raises fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WdRecordInfo tag = mTag;
        java.lang.String tagMoney = null;
        java.lang.String tagTime = null;
        java.lang.String tagTitle = null;
        int tvMoneyAndroidColorRed = 0;
        boolean tagMoneyContainsPlus = false;

        // Mask 0x3 matches both a record change (0x1) and a full invalidate (0x2). Either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all three strings null, so every text is set to null.
                if (tag != null) {
                    // read tag.money
                    tagMoney = tag.getMoney();
                    // read tag.time
                    tagTime = tag.getTime();
                    // read tag.title
                    tagTitle = tag.getTitle();
                }


                // For example, money "+5.00" gives true and selects color_F35E4E, while "-0.30" or
                // a null money gives false and selects color_333333.
                if (tagMoney != null) {
                    // read tag.money.contains("+")
                    tagMoneyContainsPlus = tagMoney.contains("+");
                }

            // The chosen branch is recorded in the local copy of the flags only, as bit 0x8 for
            // "+" and 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(tagMoneyContainsPlus) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tag.money.contains("+") ? @color/color_F35E4E : @color/color_333333
                tvMoneyAndroidColorRed = ((tagMoneyContainsPlus) ? (getColorFromResource(tvMoney, R.color.color_F35E4E)) : (getColorFromResource(tvMoney, R.color.color_333333)));
        }
        // All three texts and the money colour are written together, so the row never mixes values
        // from two records.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, tagMoney);
            this.tvMoney.setTextColor(tvMoneyAndroidColorRed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tagTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tagTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
        flag 2 (0x4L): tag.money.contains("+") ? @color/color_F35E4E : @color/color_333333
        flag 3 (0x8L): tag.money.contains("+") ? @color/color_F35E4E : @color/color_333333
    flag mapping end*/
}
