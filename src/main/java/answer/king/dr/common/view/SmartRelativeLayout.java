/*
 * Overlays a loading, an empty and an error page on a screen and switches between them, or hides
 * itself so the screen's own content shows. The three pages are inflated once in init and kept for
 * the view's lifetime. Each show method sets this layout's visibility and leaves exactly one page
 * visible, except showContent, which hides every page and the layout. The error page's click
 * handler switches to loading and then runs the caller's retry action.
 */
package answer.king.dr.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import answer.king.dr.common.databinding.CommonPageEmptyBinding;
import answer.king.dr.common.databinding.CommonPageErrorBinding;
import answer.king.dr.common.databinding.CommonPageLoadingBinding;

import com.xlhd.basecommon.manager.AnimManager;

public class SmartRelativeLayout extends RelativeLayout {
    /**
     * Created in init, which every constructor calls, so the show methods can use these bindings
     * without null checks.
     */
    private CommonPageLoadingBinding pageLoadingBinding;
    private CommonPageEmptyBinding pageEmptyBinding;
    private CommonPageErrorBinding pageErrorBinding;
    public SmartRelativeLayout(Context context) {
        super(context);
        init();
    }

    public SmartRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmartRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Pages are added in the order loading, empty, error, each filling the parent. All are then
     * hidden along with the layout, so nothing covers the screen until a show method is called.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        pageLoadingBinding = CommonPageLoadingBinding.inflate(inflater);
        addView(pageLoadingBinding.getRoot(),LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        pageEmptyBinding = CommonPageEmptyBinding.inflate(inflater);
        addView(pageEmptyBinding.getRoot(),LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        pageErrorBinding = CommonPageErrorBinding.inflate(inflater);
        addView(pageErrorBinding.getRoot(),LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        pageErrorBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.GONE);
        pageLoadingBinding.getRoot().setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    /**
     * Hiding the whole layout, not just its pages, removes the overlay from layout and drawing, so
     * the views beneath it are seen and touched again.
     */
    public void showContent(){
        AnimManager.getInstance().clearLoadingAnim();
        pageErrorBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.GONE);
        pageLoadingBinding.getRoot().setVisibility(View.GONE);
        this.setVisibility(View.GONE);
    }

    /**
     * Leaves the empty page's message as it was last set by showEmpty(String).
     */
    public void showEmpty() {
        AnimManager.getInstance().clearLoadingAnim();
        this.setVisibility(View.VISIBLE);
        pageErrorBinding.getRoot().setVisibility(View.GONE);
        pageLoadingBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.VISIBLE);
    }
    /**
     * The text set here stays on the page, so a later plain showEmpty() shows this message again.
     */
    public void showEmpty(String msg) {
        AnimManager.getInstance().clearLoadingAnim();
        this.setVisibility(View.VISIBLE);
        pageErrorBinding.getRoot().setVisibility(View.GONE);
        pageLoadingBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.VISIBLE);
        pageEmptyBinding.tvMsg.setText(msg);
    }
    /**
     * Each call replaces the previous click listener, so a tap runs only the latest runnable. The
     * runnable must be non-null, since the handler calls it without a check.
     */
    public void showError(final Runnable runnable) {
        AnimManager.getInstance().clearLoadingAnim();
        this.setVisibility(View.VISIBLE);
        pageErrorBinding.getRoot().setVisibility(View.VISIBLE);
        pageLoadingBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.GONE);
        pageErrorBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading is shown before the retry runs, so a runnable that synchronously calls
                // another show method leaves that state on screen, not loading.
                showLoading("正在加载中...");
                runnable.run();
            }
        });
    }

    /**
     * Unlike the other states, the loading methods don't call clearLoadingAnim. This one keeps
     * whatever progress text the page last had.
     */
    public void showLoading() {
        this.setVisibility(View.VISIBLE);
        pageErrorBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.GONE);
        pageLoadingBinding.getRoot().setVisibility(View.VISIBLE);

    }

    public void showLoading(String msg) {
        this.setVisibility(View.VISIBLE);
        pageLoadingBinding.tvProgressDesc.setText(msg);
        pageErrorBinding.getRoot().setVisibility(View.GONE);
        pageEmptyBinding.getRoot().setVisibility(View.GONE);
        pageLoadingBinding.getRoot().setVisibility(View.VISIBLE);
    }
}
