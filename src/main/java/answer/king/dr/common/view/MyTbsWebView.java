/*
 * Subclasses the platform WebView only to pass each scroll change to one optional listener, after
 * the WebView's own handling. The listener gets the new and old horizontal and vertical scroll
 * offsets in pixels.
 */
package answer.king.dr.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling, so a page can tell when the user read to its end.
 */
public class MyTbsWebView extends WebView {
    /**
     * Only one listener is held. Setting another replaces it, and null stops the forwarding.
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public MyTbsWebView(Context context) {
        super(context);
    }

    public MyTbsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTbsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
