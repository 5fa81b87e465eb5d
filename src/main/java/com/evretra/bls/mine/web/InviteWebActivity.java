/*
 * Shows an invite page in a pooled WebView and lets page scripts call back into the activity
 * through the nativeMethod JavaScript bridge. onCreate reads the title and URL from the intent and
 * builds the WebView. onResume then loads the URL, with the H5 theme mode added as isDark. WebView
 * callbacks share the url field and the loadError flag, and use them to switch the StateLayout
 * between loading, content and no-network views. The bridge methods PreviewBack and clickShare
 * wrap their bodies in closures and hand them to the AopFastClickLimit aspect. An SDK listener
 * requests the shareGiveMember API when it reports type 1.
 */
package com.evretra.bls.mine.web;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.WebPools;
import com.galvenia.any.STLAnySDK;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请链接
 * Mine  邀请好友
 */
@SimpleRouterClassRegister(key = "web_page_invite", type = 0)
public class InviteWebActivity extends BaseSwipeBackActivity implements IBaseView {
    //快速点击限制切面使用的注解与连接点缓存
    private static Annotation previewBackAnnotation;
    private static Annotation clickShareAnnotation;
    /**
     * Static join point descriptions, built once in the static initializer; each bridge call pairs
     * one with the current instance through Factory.makeJP.
     */
    private static JoinPoint.StaticPart previewBackPart;
    private static JoinPoint.StaticPart clickSharePart;

    /**
     * When false, onPageStarted leaves the progress bar hidden; it is changed only through
     * showProgressBar.
     */
    private boolean isShowProgressBar = true;
    /**
     * Starts as the intent URL; the error callbacks overwrite it with the WebView's current URL,
     * so a retry reloads the page that failed.
     */
    protected String url;
    protected WebView webView;
    protected StateLayout stateLayout;
    /**
     * Set by the error callbacks and cleared in onPageStarted; onPageFinished shows the content
     * only while it is false, so an error page stays on the no-network view.
     */
    protected boolean loadError = false;
    LinearLayout contains;
    ProgressBar progressBar;

    private boolean isFirst = true;
    private boolean isCanGoback;
    private FrameLayout actionBarView;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static parts for both bridge methods with AspectJ's Factory; the signatures give
     * PreviewBack no parameters and clickShare one String named data.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("InviteWebActivity.java", InviteWebActivity.class);
        previewBackPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "PreviewBack", "com.evretra.bls.mine.web.InviteWebActivity", "", "", "",
                "void"), 303);
        clickSharePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clickShare", "com.evretra.bls.mine.web.InviteWebActivity",
                "java.lang.String", "data", "", "void"), 321);
    }

    @Override
    protected void bindView(Object savedInstanceState, View inflateView) {
        contains = inflateView.findViewById(R.id.ll_contains);
        progressBar = inflateView.findViewById(R.id.pb_progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_web;
    }

    /**
     * Consumes the back key to step back through the WebView history, unless there is no history
     * or the current entry was originally about:blank; otherwise the activity handles the key.
     * Example: after one link is followed, back returns to the invite page, and a second back
     * reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//模拟器或者手机的返回键
        if (null == webView) {
            return super.onKeyDown(keyCode, event);
        }
        // Stays at its initial value when the history has no current item, so only canGoBack
        // decides.
        String originalUrl = "";
        if (webView.copyBackForwardList().getCurrentItem() != null) {
            originalUrl = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && !"about:blank".equals(originalUrl)) {
            webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against a null title extra before the title reaches the action bar.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        actionBarView = findViewById(R.id.fl_actionbar);
        // The left icon calls onBackPressed directly, so it does not go through onKeyDown's
        // WebView history step.
        new ActionBar.Builder(this, actionBarView)
                .setTitle(title)
                .create()
                .getIvLeft()
                .setOnClickListener(v -> onBackPressed());
        // loadUrl calls contains on this value, so it must not be null.
        url = getIntent().getStringExtra("action_tag");
        stateLayout = new StateLayout.Builder(contains)
                .setOnRetryClick(v -> onRetryClick())
                .create();
        // No page is loaded here; onResume, which runs after onCreate, starts the first load.
        initWeb();
        LogUtil.debug(WebActivity.class, "url" + url);

        // Only callbacks of type 1 trigger getVip; every other type is ignored.
        STLAnySDK.getInstance().setAnySdkListener((type, data, msg) -> {
            if (type == 1) {
                getVip();
            }
        });
    }

    protected void onRetryClick() {
        loadUrl();
    }

    /**
     * Shows the loading view, then loads url with the theme mode added. Example: if the mode is 1,
     * x becomes x?isDark=1, and x?a=2 becomes x?a=2&isDark=1.
     */
    public void loadUrl() {
        stateLayout.showLoadingData();
        String themedUrl;
        if (url.contains("isDark=")) {
            // A retry after an error reloads the page's own URL, which has the parameter already.
            themedUrl = url;
        } else if (url.contains("?")){
            themedUrl = url + "&isDark=" + ThemeHelper.getH5ThemeMode();
        }else {
            themedUrl = url + "?isDark=" + ThemeHelper.getH5ThemeMode();

        }
        webView.loadUrl(themedUrl);
    }


    /**
     * The WebView is taken from WebPools rather than constructed here, and onDestroy hands it back
     * with recycle.
     */
    private void initWeb() {
        //初始化LinearLayout  用于添加WevView组建
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        //初始化WebView
        webView = WebPools.getInstance().acquireWebView(this);
        webView.setLayoutParams(contentParams);
        contains.addView(webView);
        WebSettings settings = webView.getSettings();
        // A fixed text zoom keeps page text at 100 percent whatever the system font scale is.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(true);  //支持缩放
        settings.setBuiltInZoomControls(true);  //启用内置缩放装置
        settings.setDisplayZoomControls(false); //不显示原生缩放按钮
        // With LOAD_NO_CACHE, every load, including the reload on each onResume, goes to the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // Exposes this activity's @JavascriptInterface methods, PreviewBack and clickShare, to
        // page scripts as nativeMethod; they are callable only while JavaScript is enabled.
        webView.addJavascriptInterface(this, "nativeMethod");
        settings.setDefaultTextEncodingName("utf-8");

        setWebListener();
    }

    private void setWebListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Below API 23 an error page is detected from its title, because the
                // onReceivedError overload that takes a WebResourceRequest exists only from API
                // 23. Titles containing 404, 500, Error or either localized can't-open or
                // can't-find string count as a failed load.
                if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains(BLResUtils.getString(R.string.mine_net_can_not_open)) || title.contains(BLResUtils.getString(R.string.mine_net_can_not_find)))) {
                    LogUtil.debug(WebActivity.class, "onReceivedTitle");
                    // url is kept when the WebView is on about:blank, so a retry reloads the last
                    // real page.
                    if (!"about:blank".equals(view.getUrl())) {
                        url = view.getUrl();
                    }
                    loadError = true;
                    stateLayout.showNoNetwork(false);
                    actionBarView.setVisibility(View.VISIBLE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page start clears the error flag, so a retried load can reach
                // showContent.
                loadError = false;
                super.onPageStarted(view, url, favicon);
                if (isShowProgressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // Empty hook for subclasses, called after the progress bar is shown.
                onWebViewPageStarted();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed subresources such as images are ignored; only a failed main document
                // switches to the no-network view.
                if (!request.isForMainFrame()) {
                    return;
                }
                if (!"about:blank".equals(view.getUrl())) {
                    url = view.getUrl();
                }
                loadError = true;
                actionBarView.setVisibility(View.VISIBLE);
                stateLayout.showNoNetwork(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                if (!loadError) {
                    stateLayout.showContent();
                }
                onWebViewPageFinished();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // While the activity is alive a dialog is shown, and every way of closing it (OK,
                // Cancel or dismissal) calls handler.cancel, so the page with the certificate
                // error is not loaded. While finishing, the request is cancelled without a dialog.
                if (!isFinishing()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(InviteWebActivity.this);
                    alertDialog.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                    alertDialog.setPositiveButton(R.string.common_ok, (dialog, which) -> {
                        handler.cancel();
                    });
                    alertDialog.setNegativeButton(R.string.common_cancel,
                            (dialog, which) -> {
                                handler.cancel();
                            });
                    alertDialog.setOnCancelListener(dialog -> handler.cancel());
                    AlertDialog dialog = alertDialog.create();
                    dialog.show();
                } else {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every navigated URL itself, inside this
                // activity.
                return false;


            }

        });
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {

        // The pooled WebView is returned before super.onDestroy and the field is nulled, so later
        // key events fall back to default handling.
        if (webView != null) {
            WebPools.getInstance().recycle(webView);
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * 加载页面开始调用
     */
    protected void onWebViewPageStarted() {

    }

    /**
     * 加载页面完成后调用
     */
    protected void onWebViewPageFinished() {

    }

    /**
     * Body of PreviewBack, reached through InviteWebActivity$AjcClosure1's run.
     */
    static final void previewBackBody(InviteWebActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    /**
     * Called from page JavaScript as nativeMethod.PreviewBack. It builds a join point for this
     * call, packs it with this into a closure, and passes the closure and the method's
     * BLFastClickLimit annotation to the aspect's around advice, which decides whether to proceed
     * into the body.
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void PreviewBack() {
        try {
            JoinPoint joinPoint = Factory.makeJP(previewBackPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new InviteWebActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // The annotation is found by reflection on the first call and cached in a static
            // field; two concurrent first calls only repeat the same lookup.
            Annotation annotation = previewBackAnnotation;
            if (annotation == null) {
                annotation = InviteWebActivity.class.getDeclaredMethod("PreviewBack")
                        .getAnnotation(BLFastClickLimit.class);
                previewBackAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * 是否显示处理进度的Progress
     *
     * @param isShowProgressBar 默认是true
     */
    protected void showProgressBar(boolean isShowProgressBar) {
        this.isShowProgressBar = isShowProgressBar;
        // Also shows or hides the bar at once, not only on the next page start.
        progressBar.setVisibility(isShowProgressBar ? View.VISIBLE : View.GONE);
    }

    /**
     * Expects data to be a JSON object with string fields title and url, and shares an invite
     * built from them. Example: {"title":"Join","url":"x"} shares title Join with link x.
     * Malformed JSON or a missing field raises JSONException, which is only printed, so nothing is
     * shared.
     */
    static final void clickShareBody(InviteWebActivity activity, String data, JoinPoint joinPoint) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            ShareBean shareCodeBean = ShareHelper.createInviteShare(jsonObject.getString("title"),jsonObject.getString("url"));
            AndroidShareUtils.Share(shareCodeBean.getType(), shareCodeBean);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    @BLFastClickLimit
    public void clickShare(String data) {
        try {
            // Unlike PreviewBack, the join point also carries the data argument, and the state
            // holds this, data and joinPoint in the order that AjcClosure3 reads them.
            JoinPoint joinPoint = Factory.makeJP(clickSharePart, this, this, data);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, data, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new InviteWebActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickShareAnnotation;
            if (annotation == null) {
                // The lookup names the String parameter type, matching the clickShare(String)
                // signature.
                annotation = InviteWebActivity.class.getDeclaredMethod("clickShare", String.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickShareAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 分享后领取会员
     */
    private void getVip() {
        // Posts to the current locale's shareGiveMember endpoint; all three callbacks are empty,
        // so neither success nor failure changes this screen.
        RequestUtil.httpRequest(new HttpRequestParam(CurLocales.instance().API.Mine.shareGiveMember, 1), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {

            }

            @Override
            public void onError(boolean isRequestSuccess, int code, String msg) {

            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the page is reloaded
        // each time the activity returns to the foreground.
        loadUrl();
    }

    //不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
