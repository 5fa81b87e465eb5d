/*
 * Shows a page from the intent in a pooled WebView wrapped by a StateLayout, under a toolbar whose
 * back icon goes through BackClickListener. onCreate builds the action bar, the state layout and
 * the WebView, then loadUrl adds the theme parameter and starts the load. The WebViewClient and
 * WebChromeClient callbacks share loadError, url and the progress bar. A main-frame failure
 * records the failed URL and shows the no-network state, and retry reloads that URL. Page scripts
 * can close the screen by calling PreviewBack on the nativeMethod bridge, which the fast-click
 * advice throttles.
 */
package com.evretra.bls.mine.web;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.WebPools;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Registered with the router under the key web_page; attachPresenter returns null, so this screen
 * has no presenter.
 */
@SimpleRouterClassRegister(key = "web_page", type = 0)
public class WebActivity extends BaseSwipeBackActivity implements IBaseView {

    // @BLFastClickLimit of PreviewBack, read once by reflection
    private static Annotation previewBackLimit;
    /**
     * Static description of the PreviewBack execution, built once in the static initializer and
     * shared by every call.
     */
    private static JoinPoint.StaticPart previewBackJoinPoint;

    /**
     * Holds the WebView, and the StateLayout wraps it for the loading, error and content states.
     */
    LinearLayout contains;
    ProgressBar progressBar;

    protected WebView webView;
    private FrameLayout actionBarView;
    /**
     * The page to load. loadUrl appends the theme parameter to it, and main-frame errors replace
     * it with the failing page's URL so that retry reloads that page.
     */
    protected String url;

    private boolean isCanGoback;

    /**
     * When false, onPageStarted leaves the progress bar hidden; onPageFinished hides the bar in
     * either case.
     */
    private boolean isShowProgressBar = true;

    protected StateLayout stateLayout;

    /**
     * Set on a main-frame failure and cleared in onPageStarted; onPageFinished shows the content
     * only while this is false.
     */
    protected boolean loadError = false;

    /**
     * Read from the showActionBar extra. After a good load the action bar is shown only if this is
     * true, but an error always shows it.
     */
    protected boolean showActionBar = false;

    private boolean isFirst = true;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("WebActivity.java", WebActivity.class);
        previewBackJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "PreviewBack", "com.evretra.bls.mine.web.WebActivity", "", "", "", "void"),
                304);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_web;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected void bindView(Object savedInstanceState, View rootView) {
        contains = rootView.findViewById(R.id.ll_contains);
        progressBar = rootView.findViewById(R.id.pb_progress);
    }

    /**
     * Back steps through the page history while there is one, unless the current entry is
     * about:blank. Any other key, or back with no history, gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null) {
            String url = "";
            if (webView.copyBackForwardList().getCurrentItem() != null) {
                url = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
            }
            // Example: after the user follows one link, canGoBack is true, so back returns to the
            // first page instead of leaving the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !"about:blank".equals(url)) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        this.showActionBar = getIntent().getBooleanExtra("showActionBar", this.showActionBar);

        // A missing title extra becomes an empty string so the action bar always gets non-null
        // text.
        if (title == null) {
            title = "";
        }
        actionBarView = findViewById(R.id.fl_actionbar);
        // The back icon's listener runs through the fast-click advice before it calls
        // onBackPressed.
        new ActionBar.Builder(this, actionBarView)
                .setTitle(title)
                .create()
                .getIvLeft()
                .setOnClickListener(new BackClickListener(this));

        // url must be non-null, because loadUrl calls contains on it without a check.
        url = getIntent().getStringExtra("action_tag");
        stateLayout = new StateLayout.Builder(contains)
                .setOnRetryClick(v -> onRetryClick())
                .create();

        // initWeb must run before loadUrl, which loads into webView. stateLayout must also exist
        // first, because loadUrl shows its loading state.
        initWeb();

        LogUtil.debug(WebActivity.class, "url" + url);

        loadUrl();

    }

    protected void onRetryClick() {
        loadUrl();
    }

    /**
     * Examples with theme mode m: page becomes page?isDark=m, and page?a=1 becomes
     * page?a=1&isDark=m. A URL that already holds isDark= loads unchanged, so repeated retries
     * never add the parameter twice.
     */
    public void loadUrl() {
        stateLayout.showLoadingData();
        if (url.contains("isDark=")) {
            // the theme parameter is already present
        } else if (url.contains("?")) {
            url = url + "&isDark=" + ThemeHelper.getH5ThemeMode();
        } else {
            url = url + "?isDark=" + ThemeHelper.getH5ThemeMode();
        }
        webView.loadUrl(url);
    }

    /**
     * 初始化WebView
     */
    private void initWeb() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView comes from a shared pool and is returned to it in onDestroy.
        webView = WebPools.getInstance().acquireWebView(this);
        webView.setLayoutParams(layoutParams);
        contains.addView(webView);
        WebSettings settings = webView.getSettings();
        /*webView不受系统字体影响*/
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        /*是否支持手势缩放*/
        settings.setSupportZoom(true);
        //支持多点触摸
        settings.setBuiltInZoomControls(true);
        //是否显示缩放工具
        settings.setDisplayZoomControls(false);
        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);

        // Exposes this activity to page scripts as nativeMethod; only methods marked
        // @JavascriptInterface, such as PreviewBack, can be called.
        webView.addJavascriptInterface(this, "nativeMethod");
        settings.setDefaultTextEncodingName("utf-8");
        // Appends a fixed marker to the default user agent, with no separator in between.
        settings.setUserAgentString(settings.getUserAgentString().concat("fastbull"));
        setWebListener();
    }

    private void setWebListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and drives the bar that onPageStarted made
                // visible.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The request-based onReceivedError is delivered only from API 23 on, so older
                // devices detect failed loads by matching error words in the page title.
                if (Build.VERSION.SDK_INT < 23) {
                    if (title.contains("404")
                            || title.contains("500")
                            || title.contains("Error")
                            || title.contains(BLResUtils.getString(R.string.mine_net_can_not_open))
                            || title.contains(BLResUtils.getString(R.string.mine_net_can_not_find))) {
                        LogUtil.debug(WebActivity.class, "onReceivedTitle");
                        // about:blank is not stored as url, so retry reloads the last real page.
                        if (!"about:blank".equals(view.getUrl())) {
                            url = view.getUrl();
                        }
                        loadError = true;
                        stateLayout.showNoNetwork(false);
                        actionBarView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared before each new page so that an earlier failure does not hide this
                // page's content.
                loadError = false;
                super.onPageStarted(view, url, favicon);
                if (isShowProgressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                onWebViewPageStarted();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only the main document
                // switches the screen to the error state.
                if (!request.isForMainFrame()) {
                    return;
                }
                if (!"about:blank".equals(view.getUrl())) {
                    url = view.getUrl();
                }
                loadError = true;
                // The action bar is forced visible so the error screen keeps a back button even
                // when showActionBar is false.
                actionBarView.setVisibility(View.VISIBLE);
                stateLayout.showNoNetwork(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // After an error this branch is skipped, which keeps the no-network state set by
                // onReceivedError or onReceivedTitle.
                if (!loadError) {
                    actionBarView.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
                    stateLayout.showContent();
                }
                onWebViewPageFinished();
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Every way out of the dialog, either button or dismissing it, cancels the load. A
                // finishing activity cancels without asking.
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebActivity.this);
                    builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                    builder.setPositiveButton(R.string.common_ok, (dialog, which) -> handler.cancel());
                    builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> handler.cancel());
                    builder.setOnCancelListener(dialog -> handler.cancel());
                    builder.create().show();
                } else {
                    handler.cancel();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Setting webView to null afterwards makes onKeyDown fall back to the default handling.
        if (webView != null) {
            // The pooled view goes to the next screen without this screen's bridge.
            webView.removeJavascriptInterface("nativeMethod");
            WebPools.getInstance().recycle(webView);
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Body of PreviewBack; it runs only if the fast-click advice proceeds through
     * PreviewBackClosure.
     */
    static final void previewBackBody(WebActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    /**
     * Called by page scripts through the nativeMethod bridge.
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void PreviewBack() {
        try {
            JoinPoint joinPoint = Factory.makeJP(previewBackJoinPoint, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PreviewBackClosure(state).linkClosureAndJoinPoint(69648);
            // The BLFastClickLimit annotation is looked up by reflection on the first call and
            // cached in a static field for later calls.
            Annotation annotation = previewBackLimit;
            if (annotation == null) {
                annotation = WebActivity.class.getDeclaredMethod("PreviewBack").getAnnotation(BLFastClickLimit.class);
                previewBackLimit = annotation;
            }
            // The advice receives both the closure and the annotation, and finish runs only if the
            // advice proceeds.
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hooks for subclasses, called at the end of onPageFinished and onPageStarted; they are empty
     * here.
     */
    protected void onWebViewPageFinished(){}
    protected void onWebViewPageStarted(){}

    /**
     * Changes the bar now and also decides whether later page starts show it.
     */
    protected void showProgressBar(boolean isShowProgressBar) {
        this.isShowProgressBar = isShowProgressBar;
        progressBar.setVisibility(isShowProgressBar ? View.VISIBLE : View.GONE);
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so checked throwables raised by the
        // advice need no throws clause on PreviewBack.
        throw (T) thrown;
    }
}
