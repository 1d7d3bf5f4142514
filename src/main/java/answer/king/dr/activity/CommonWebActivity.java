/*
 * Hosts a WebView page described by a WebNavAction taken from the launching intent, or from
 * WebNavHelper.webNavAction when the extra is unusable, and loads that action's URL with
 * JavaScript enabled. Page callbacks drive the progress bar and the title bar. The bar's title,
 * visibility and close button come from the page title, the back history and the page type. Back
 * input goes through navigateBack in two of three paths, and the back button view finishes
 * directly. A bridge named jsInterface lets page scripts finish the screen, go home, report error
 * codes and open routes.
 */
package answer.king.dr.activity;

import a.quick.answer.ad.network.ResponseHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import answer.king.dr.R;
import answer.king.dr.base.router.ARouterUtils;
import answer.king.dr.common.base.CommonJsInterface;
import answer.king.dr.common.base.CommonVisActivity;
import answer.king.dr.common.databinding.CommonActivityWebBinding;
import answer.king.dr.common.helper.CommonWebNav;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.model.WebNavAction;
import answer.king.dr.common.view.MyTbsWebView;
import answer.king.dr.helper.WebNavHelper;

/**
 * 通用webview 和 js调用
 */
public class CommonWebActivity extends CommonVisActivity<CommonActivityWebBinding> {
    /**
     * Intent extra key read in init and again in onNewIntent; when true, a type-300 page finishes
     * without opening the "/app/more" route.
     */
    public static final String FROM_LOCKER = "from_locker";
    private String webUrl;
    /**
     * Resolved in init; every callback and listener reads pageType from it.
     */
    private WebNavAction navAction;
    private boolean fromLocker = false;
    /**
     * The R.id.btn_back view finishes at once even when web history exists; any other click routed
     * here steps back through history first via navigateBack.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_back) {
                if ((navAction.pageType == 300 && !fromLocker)
                        || navAction.pageType == 1100) {
                    ARouterUtils.toActivity(CommonWebActivity.this, "/app/more", Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                finish();
            } else {
                navigateBack();
            }
        }
    };

    @Override
    public int initContentViewRes() {
        return R.layout.common_activity_web;
    }

    /**
     * Example: on a page reached by a link, canGoBack is true, so the close button is shown and
     * history moves back; on the first page the screen finishes instead.
     */
    private void navigateBack() {
        if (binding.webView.canGoBack()) { //可以返回留在当前页
            TitlebarModel model = binding.titlebarLayout.getTitlebarModel();
            model.isCloseShow = true;
            // Type 300 keeps its fixed title while moving back through history.
            if (navAction.pageType == 300) {
                model.title = "七日天气预报";
            }
            binding.titlebarLayout.setTitlebar(model);
            binding.webView.goBack();
        } else {//finish() ，不可以返回
            // Same exit rule as the back view in clickListener: type 1100 always, and type 300
            // only when not opened from the locker, start "/app/more" in a new task before
            // finishing.
            if ((navAction.pageType == 300 && !fromLocker)
                    || navAction.pageType == 1100) {
                ARouterUtils.toActivity(this, "/app/more", Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            finish();
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Jumps to 100 and hides after 200 ms, so the full bar shows briefly before
            // disappearing.
            binding.progressBar.setProgress(100);
            binding.progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }
            }, 200);
            super.onPageFinished(view, url);
            // Title rules apply in order, later ones overriding: a page title without "http"
            // replaces the bar title, "#titlebar#none#" hides the whole bar,
            // "#titlebar#title#none#" blanks the title, and type 300 always forces its fixed
            // title, so a type-300 page titled "News" still shows the forecast title.
            String title = binding.webView.getTitle();
            TitlebarModel model = binding.titlebarLayout.getTitlebarModel();
            // The model comes from the binding set in init; with none held, the title update is
            // skipped.
            if (model == null) return;
            if (!TextUtils.isEmpty(title) && !title.contains("http")) { //标题不为空且不含有http，显示该标题
                model.title = title;
            }
            if (TextUtils.equals(title, "#titlebar#none#")) { //没有标题
                binding.titlebarLayout.setVisibility(View.GONE);
            }
            if (TextUtils.equals(title, "#titlebar#title#none#")) { //标题为空
                model.title = "";
            }
            if (navAction.pageType == 300) {//强制天气标题
                model.title = "七日天气预报";
            }
            // The close button stays visible only while back history exists; on the first page it
            // is hidden again.
            if (!binding.webView.canGoBack()) {//不可返回关闭隐藏
                model.isCloseShow = false;
            }
            binding.titlebarLayout.setTitlebar(model);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load rather than proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation loads inside this same WebView, and returning true tells WebView
            // the call was handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);

        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Receives progress from 0 to 100; onPageFinished also forces 100 before hiding the
            // bar.
            binding.progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroy and detach sit in separate try blocks so a failure in the first still lets the
        // second run.
        try {
            if (binding.webView != null) {
                binding.webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (binding.webView != null) {
                binding.webView.setVisibility(View.GONE);
                binding.webView.clearHistory();
                binding.webView.removeAllViews();
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    /**
     * Attached in init under the name "jsInterface"; WebView calls bridge methods off the main
     * thread, and the methods that start activities or report errors post their work to the
     * WebView.
     */
    public class JsInterface extends CommonJsInterface {
        public JsInterface(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void finishActivity() {
            CommonWebActivity.this.finish();
        }

        @JavascriptInterface
        public void goMainHome() {
            binding.webView.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the exit path in navigateBack, this route starts without the new-task
                    // flag.
                    ARouterUtils.toActivity(CommonWebActivity.this, "/app/more");
                    CommonWebActivity.this.finish();
                }
            });
        }

    @JavascriptInterface
    public void doError(final int code, final String message) {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception from the error handler is printed rather than propagated.
                    ResponseHelper.doErrorCode(code, message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
       });
    }

    @JavascriptInterface
    public void toActivity(final String url) {
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                // The route opens only while the WebView's current URL has the same host as the
                // initial webUrl; after moving to another host the call does nothing.
                if (!isTrustedPage()) {
                    return;
                }
                ARouterUtils.toActivity(CommonWebActivity.this, url);
            }
        });
    }
    }

    public void init() {
        try {
            // A missing or unreadable extra leaves fromLocker false.
            fromLocker = getIntent().getBooleanExtra(FROM_LOCKER, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {//获取webNav(自定义)类型
            // If extras are null, "key_bean" is absent or the cast fails, navAction stays null and
            // the static fallback below is used.
            navAction = (WebNavAction) getIntent().getExtras().getSerializable("key_bean");
            if (navAction.pageType == 300) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);//天气页可在锁屏上显示
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (navAction == null) {//恢复之前的pagetype类型
            navAction = WebNavHelper.webNavAction;
        }
        // Runs after navAction is resolved, since every following step reads it.
        CommonWebNav.updateStatus(navAction.pageType);
        TitlebarModel model = new TitlebarModel(navAction.title, null, false, true);
        model.titleTextColor = getResources().getColor(R.color.color_333333);
        model.leftRes = R.drawable.ic_title_bar_back;
        binding.setTitleModel(model);
        webUrl = navAction.url;
        binding.setListener(clickListener);
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.setHorizontalScrollBarEnabled(false);
        //支持Js
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //允许缩放
        settings.setSupportZoom(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);//关闭阻塞图像
        settings.setBuiltInZoomControls(false);//关闭所有的控件，包括左下角的和右下角的
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(false);
        // With no cache, every load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(chromeClient);
        // Page scripts reach JsInterface under this name, for example
        // window.jsInterface.goMainHome().
        binding.webView.addJavascriptInterface(new JsInterface(this), "jsInterface");
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int code, KeyEvent event) {
                // Consumes the key only when history exists; otherwise returns false, and the
                // activity's onBackPressed then runs navigateBack, which finishes.
                if (event.getAction() == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                    navigateBack();
                    return true;
                }
                return false;
            }
        });

        // Only types 100 and 101 track scrolling near the bottom.
        if (navAction.pageType == 101 || navAction.pageType == 100) {
            binding.webView.setOnScrollChangeListener(new MyTbsWebView.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    // Remaining pixels below the view equal content height times scale minus
                    // height plus scrollY. For example, 3000 × 2.0 = 6000, minus 1800 + 3500,
                    // leaves 700, which is under 1000, so updateSlideBottom runs. It can run again
                    // on every later scroll event within that range.
                    if (binding.webView.getContentHeight() * binding.webView.getScale() - (binding.webView.getHeight() + binding.webView.getScrollY()) < 1000) {//网页底部距离1000px
                        CommonWebNav.updateSlideBottom(navAction.pageType);
                    }
                }
            });
        }
        // Loads last, after the clients and the bridge are attached, so the first page's callbacks
        // and scripts see them.
        load();
    }

    public void load() {
        binding.webView.loadUrl(webUrl);
    }

    /**
     * Compares only host names from Uri.parse, so scheme, port and path are ignored; a null
     * current URL or webUrl yields false.
     */
    private boolean isTrustedPage() {
        String current = binding.webView.getUrl();
        if (current == null || webUrl == null) {
            return false;
        }
        String host = Uri.parse(webUrl).getHost();
        return host != null && host.equals(Uri.parse(current).getHost());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Only the locker flag is refreshed; the page and URL stay as loaded in init.
            fromLocker = intent.getBooleanExtra(FROM_LOCKER, false);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
	 
}
