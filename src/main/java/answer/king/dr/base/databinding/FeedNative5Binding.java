/*
 * Holds the four views the layout exposes and the bound FeedInfo. The subclass implements
 * setFlowInfo and writes the values into the views. getFlowInfo returns whatever was last set,
 * which may be null.
 */
package answer.king.dr.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import a.quick.answer.ad.model.FeedInfo;

/**
 * Binding for R.layout.feed_native5, the native feed ad: its variable flowInfo fills the download
 * button.
 */
public abstract class FeedNative5Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnDownload;

    @NonNull
    public final FrameLayout fraContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvCancel;

    @Bindable
    protected FeedInfo mFlowInfo;

    protected FeedNative5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnDownload, FrameLayout fraContainer, ImageView ivClose, TextView tvCancel) {
        // A local field count of 0 means no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.fraContainer = fraContainer;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
    }

    public abstract void setFlowInfo(@Nullable FeedInfo flowInfo);

    @Nullable
    public FeedInfo getFlowInfo() {
        return mFlowInfo;
    }
}
