/*
 * Abstract binding for the vt_view_gp card, holding its four views and the click-listener
 * variable. The static inflate and bind methods create or attach an instance for
 * R.layout.vt_view_gp using the default binding component. The protected constructor receives the
 * views a subclass has located; setListener is left to that subclass, while getListener reads
 * mListener.
 */
package answer.king.dr.fg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.fg.R;

/**
 * Binding for vt_view_gp (red-packet group guide): a cover and a title set by VtView, the
 * listener on the card and the close button.
 */
public abstract class VtViewGpBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clickView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    protected View.OnClickListener mListener;

    protected VtViewGpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout clickView, ImageView ivCover, ImageView ivDialogClose, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.ivCover = ivCover;
        this.ivDialogClose = ivDialogClose;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * The parent is passed so the root gets its layout parameters from it; attachToRoot decides
     * whether the root is also added to that parent.
     */
    @NonNull
    public static VtViewGpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (VtViewGpBinding) inflateInternal(inflater, R.layout.vt_view_gp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attach: the root is returned detached, for the caller to add.
     */
    @NonNull
    public static VtViewGpBinding inflate(@NonNull LayoutInflater inflater) {
        return (VtViewGpBinding) inflateInternal(inflater, R.layout.vt_view_gp, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated vt_view_gp tree instead of inflating a new one.
     */
    public static VtViewGpBinding bind(@NonNull View view) {
        return (VtViewGpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vt_view_gp);
    }
}
