/*
 * Abstract holder for a native feed slot. The constructor takes the FrameLayout container; the
 * flowInfo variable is stored by the subclass's setFlowInfo and read back through getFlowInfo.
 */
package answer.king.dr.fg.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import a.quick.answer.ad.model.FeedInfo;

/**
 * Binding for R.layout.feed_native8, a plain native feed container: its variable flowInfo has no
 * view to fill.
 */
public abstract class FeedNative8Binding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fraContainer;

    /**
     * Null until setFlowInfo runs. No view reads it during a rebind, so it only carries the
     * FeedInfo for callers of getFlowInfo.
     */
    @Bindable
    protected FeedInfo mFlowInfo;

    protected FeedNative8Binding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout fraContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fraContainer = fraContainer;
    }

    public abstract void setFlowInfo(@Nullable FeedInfo flowInfo);

    @Nullable
    public FeedInfo getFlowInfo() {
        return mFlowInfo;
    }
}
