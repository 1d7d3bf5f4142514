/*
 * Abstract binding for the vt_view_lucky layout, with three views and a click-listener variable.
 * inflate creates a new tree from R.layout.vt_view_lucky and bind wraps an existing one, both with
 * the default binding component. The resulting subclass instance receives the views through the
 * protected constructor and implements setListener, while getListener returns what that
 * implementation stored.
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
 * Binding for vt_view_lucky and the guide cards laid out like it: the listener on the card and
 * the close button, and the auto-enter label tvTimerCountdown.
 */
public abstract class VtViewLuckyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clickView;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final TextView tvTimerCountdown;

    /**
     * Null until setListener runs.
     */
    @Bindable
    protected View.OnClickListener mListener;

    protected VtViewLuckyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout clickView, ImageView ivDialogClose, TextView tvTimerCountdown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickView = clickView;
        this.ivDialogClose = ivDialogClose;
        this.tvTimerCountdown = tvTimerCountdown;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * The parent supplies layout parameters for the root; attachToRoot controls whether the root
     * is also added to it.
     */
    @NonNull
    public static VtViewLuckyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (VtViewLuckyBinding) inflateInternal(inflater, R.layout.vt_view_lucky, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VtViewLuckyBinding inflate(@NonNull LayoutInflater inflater) {
        return (VtViewLuckyBinding) inflateInternal(inflater, R.layout.vt_view_lucky, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works on a view already inflated from vt_view_lucky, so no new views are created.
     */
    public static VtViewLuckyBinding bind(@NonNull View view) {
        return (VtViewLuckyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vt_view_lucky);
    }
}
