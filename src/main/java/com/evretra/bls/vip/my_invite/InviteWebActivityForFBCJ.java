/*
 * Shows an invitation web page in a pooled WebView and lets the page call back into the activity
 * through a JavaScript bridge named nativeMethod. onCreate sets up the action bar, the
 * voucher-code button and a StateLayout around the container. initWeb installs the WebView and its
 * clients, and onResume loads the url taken from the intent each time the screen comes back. The
 * WebViewClient switches the StateLayout between loading, content and no-network states, and its
 * start, error and finish callbacks share the loadError flag. Page calls to PreviewBack and
 * clickShare pass through lazily built AOP join points before their bodies run.
 */
package com.evretra.bls.vip.my_invite;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.module.vip.entity.VoucherReqBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipprivileges.view.MyCodeDialog;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.WebPools;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请好友
 */
@SimpleRouterClassRegister(key = "web_page_invite_fbcj", type = 0)
public class InviteWebActivityForFBCJ extends BaseSwipeBackActivity implements IBaseView, MyCodeDialog.OnButtonListener {

    /**
     * Join point for PreviewBack, built on the first call and then reused. It is volatile so that
     * the double-checked setup in PreviewBack publishes a fully configured point to other threads.
     */
    private volatile AndroidAopJoinPoint PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOPField;
    /**
     * The same lazily built, reused join point, for clickShare.
     */
    private volatile AndroidAopJoinPoint clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOPField;
    /**
     * Also checked by onPageStarted, so turning it off through showProgressBar keeps the bar
     * hidden on later page loads.
     */
    private boolean isShowProgressBar = true;
    LinearLayout contains;
    ProgressBar progressBar;
    protected WebView webView;
    protected StateLayout stateLayout;
    /**
     * Set by a main-frame error and reset at each page start. onPageFinished reads it so that
     * content does not replace the error state.
     */
    protected boolean loadError = false;
    private FrameLayout actionBarView;
    /**
     * Page address from the action_tag extra. A main-frame error can overwrite it with the failing
     * page's URL, so Retry reloads that page.
     */
    protected String url;
    //邀请码弹窗
    private MyCodeDialog myCodeDialog;


    @Override
    protected void bindView(Object data, View view) {
        // contains must be bound before onCreate builds the StateLayout around it and initWeb adds
        // the WebView into it.
        contains = view.findViewById(R.id.ll_contains);
        progressBar = view.findViewById(R.id.pb_progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_web_fbcj;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //当点击返回键时 将浏览器回滚
        if (webView != null) {
            String currentUrl = "";
            // The current history item can be null when the history list is empty, and the URL
            // then stays empty.
            if (webView.copyBackForwardList().getCurrentItem() != null) {
                currentUrl = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
            }
            // Back steps through web history instead of closing the screen. When the current entry
            // is about:blank, going back is skipped and the key goes to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !"about:blank".equals(currentUrl)) {
                webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing title becomes an empty string before it reaches setTitle.
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        actionBarView = findViewById(R.id.fl_actionbar);
        // The voucher-code entry is shown only when the app setting enables VIP vouchers.
        if (AppSetUtil.getVipVoucherEnable()) {
            findViewById(R.id.tv_have_code).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_have_code).setVisibility(View.GONE);
        }
        // In the isFBCJ flavor the bar is transparent with only a back icon. The code button opens
        // the voucher dialog for logged-in users and the login page for everyone else.
        if (ProjectFlavorUtils.isFBCJ()) {
            new ActionBar.Builder(this, actionBarView)
                    .setBackgroundColor(BLResUtils.getColor(R.color.transparent))
                    .setLeftImg(R.drawable.vip_ic_back)
                    .create();

            findViewById(R.id.tv_have_code).setOnClickListener(v -> {
                if (LoginUtil.isLogin()) {
                    myCodeDialog = new MyCodeDialog(InviteWebActivityForFBCJ.this).builder();
                    myCodeDialog.show();
                    // Registering this activity as the listener routes the entered code to
                    // onButtonListener, which dismisses this same dialog on success.
                    myCodeDialog.setListener(InviteWebActivityForFBCJ.this);
                } else {
                    PageJumpUtil.startLogin(0);
                }
            });
        } else {
            new ActionBar.Builder(this, actionBarView)
                    .setTitle(title)
                    .create()
                    .getIvLeft()
                    .setOnClickListener(v -> {
                        onBackPressed();
                    });
            // In other flavors the titled bar is built and then hidden. onReceivedError makes it
            // visible again so the user can leave an error page.
            findViewById(R.id.fl_actionbar).setVisibility(View.GONE);
        }

        url = getIntent().getStringExtra("action_tag");
        // The StateLayout wraps the container, and its Retry button reloads the current url.
        stateLayout = new StateLayout.Builder(contains).setOnRetryClick(v -> onRetryClick()).create();
        // No page is loaded here. The first load happens in onResume, which follows onCreate.
        initWeb();
    }

    @Override
    protected void initStatusBar() {
        // In the isFBCJ flavor the content draws full screen under a transparent status bar with
        // light icons, matching the transparent action bar.
        if (ProjectFlavorUtils.isFBCJ()) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.transparent)
                    .fitsSystemWindows(false)
                    .fullScreen(true)
                    .statusBarDarkFont(false, 0.2f)
                    .init();
        } else {
            super.initStatusBar();
        }
    }

    protected void onRetryClick() {
        loadUrl();
    }

    public void loadUrl() {
        // The loading state comes first, and onPageFinished or onReceivedError later replaces it.
        stateLayout.showLoadingData();
        webView.loadUrl(url);
    }

    private void initWeb() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView comes from a shared pool and goes back to it in onDestroy, so the settings
        // below are applied again on each acquisition.
        webView = WebPools.getInstance().acquireWebView(this);
        webView.setLayoutParams(params);
        contains.addView(webView);

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setTextZoom(100);//防止系统字体大小影响h5页面展示
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebSettings.setSupportZoom(true);//网页是否可以放大
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);

        // Pages are fetched from the network on each load, so the reloads in onResume never show
        // cached content.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAllowFileAccess(true); // 允许访问文件
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);


        // Exposes this activity's @JavascriptInterface methods to page scripts as nativeMethod,
        // for example nativeMethod.clickShare(json) or nativeMethod.PreviewBack().
        webView.addJavascriptInterface(this, "nativeMethod");
        // 设置编码格式
        mWebSettings.setDefaultTextEncodingName("utf-8");

        setWebListener();
    }

    private void setWebListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and goes straight into the progress bar.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing the flag at every start lets a successful reload after an error show
                // content again.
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
                // Failures of subresources such as images are ignored. Only a failed main page
                // switches to the error state.
                if (!request.isForMainFrame()) {
                    return;
                }
                // The failing URL is kept for Retry unless the view reports about:blank, in which
                // case the previous url is retried.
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
                // Example: a main-frame error sets loadError to true, and onPageFinished then
                // still hides the progress bar but leaves the no-network state showing.
                if (!loadError) {
                    stateLayout.showContent();
                }
                onWebViewPageFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //如果要想继续的点击h5页面的超链接时,需要return false 让webview自己处理
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A finishing activity should not show the dialog, so the request is cancelled
                // directly.
                if (isFinishing()) {
                    handler.cancel();
                    return;
                }
                //提示证书错误：确定与取消都 handler.cancel()，不继续访问
                final AlertDialog.Builder builder = new AlertDialog.Builder(InviteWebActivityForFBCJ.this);
                builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.common_ok, (dialog, which) -> handler.cancel());
                builder.setNegativeButton(R.string.common_cancel, (dialog, which) -> handler.cancel());
                builder.setOnCancelListener(dialog -> handler.cancel());

                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    protected void onWebViewPageStarted() {

    }


    protected void onWebViewPageFinished() {

    }

    @Override
    protected void onDestroy() {
        // The WebView goes back to the pool and the field is cleared, so onKeyDown's null check
        // skips web history afterwards.
        if (webView != null) {
            WebPools.getInstance().recycle(webView);
            webView = null;
        }
        super.onDestroy();
    }

    protected void showProgressBar(boolean isShowProgressBar) {
        this.isShowProgressBar = isShowProgressBar;
        // Updates the flag and the bar together, and later loads follow the flag through
        // onPageStarted.
        progressBar.setVisibility(this.isShowProgressBar ? View.VISIBLE : View.GONE);
    }

    //web相关******

    //关闭页面
    @JavascriptInterface
    //不能删除
    @AopKeep
    @BLFastClickLimit
    public void PreviewBack() {
        try {
            // Double-checked locking: the join point is configured once under the activity's lock
            // and then reused without locking.
            if (PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOPField == null) {
                synchronized (this) {
                    if (PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_my_invite_InviteWebActivityForFBCJ$Invoke217d801b958aaa9c8d74987214042e62",
                                InviteWebActivityForFBCJ.class, "PreviewBack",
                                "PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOP", false, this);
                        // The join point is told the method has no arguments and returns void, and
                        // it gets the InvokeMethod that calls the body below.
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new InviteWebActivityForFBCJ$Invoke217d801b958aaa9c8d74987214042e62(),
                                false);
                        PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOPField = point;
                    }
                }
            }
            // Runs the join point with no arguments. It reaches the method body through the paired
            // InvokeMethod class.
            PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged.
            throw rethrow(throwable);
        }
    }

    // 切面实际执行的关闭逻辑
    @AopKeep
    public final void PreviewBack$$7862ffc134af4c5d47bea9af3e69f66b$$AndroidAOP() {
        // Closing the page from a script finishes the activity, and onDestroy then returns the
        // WebView to the pool.
        finish();
    }

    @Override
    public IBasePresenter attachPresenter() {
        // No presenter is used. Voucher requests in onButtonListener call VipApi directly.
        return null;
    }

    //web相关******
    //分享
    @JavascriptInterface
    //不能删除
    @AopKeep
    @BLFastClickLimit
    public void clickShare(String jsonData) {
        try {
            if (clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOPField == null) {
                synchronized (this) {
                    if (clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_my_invite_InviteWebActivityForFBCJ$Invoke4f49857bea1d95ba8345f2140de93044",
                                InviteWebActivityForFBCJ.class, "clickShare",
                                "clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // The single String argument is recorded under the name data, matching the
                        // InvokeMethod that reads args[0].
                        point.setArgClasses(new Class[]{String.class});
                        point.setParamNames(new String[]{"data"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new InviteWebActivityForFBCJ$Invoke4f49857bea1d95ba8345f2140de93044(),
                                false);
                        clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOPField = point;
                    }
                }
            }
            // The page's JSON string is passed as the only argument.
            clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOPField.joinPointExecute(new Object[]{jsonData}, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 切面实际执行的分享逻辑
    @AopKeep
    public final void clickShare$$006ac8cbb888856ec5faf045a25ea823$$AndroidAOP(String jsonData) {
        try {
            // Expects an object with string fields title and url. A malformed string or a missing
            // field throws JSONException, and then nothing is shared and getVip is not called.
            JSONObject jsonObject = new JSONObject(jsonData);
            ShareBean shareBean = ShareHelper.createInviteShare(jsonObject.getString("title"), jsonObject.getString("url"));
            AndroidShareUtils.Share(shareBean.getType(), shareBean);
            //分享后请求赠送会员
            getVip();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getVip(){
        // Posts to the shareGiveMember address from the current locale's API table. The callbacks
        // are empty, so the outcome changes nothing on screen.
        RequestUtil.httpRequest(
                new HttpRequestParam(CurLocales.instance().API.Mine.shareGiveMember, 1), new CallBack() {
                    @Override
                    public void onSuccess(ReturnModel model) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(boolean isNetError, int errorCode, String errorMsg) {

                    }
                });
    }

    @Override
    protected void onResume() {
        // This runs after onCreate and again whenever the screen comes back to the front, so the
        // page gets its first load here and an uncached reload after any screen on top closes.
        super.onResume();
        //重新加载页面
        loadUrl();
    }

    /**
     * 回调监听
     */
    @Override
    public void onButtonListener(String voucher) {
        // A null code sends nothing. Otherwise the code is sent with the logged-in user's id.
        if ((voucher != null)) {
            VipApi.postRechargeByVoucher(new VoucherReqBean(voucher, LoginUtil.getUserId()), new SimpleCallBack() {

                @Override
                public void onSuccess(ReturnModel model) {
                    // Subcode 1000000 marks success: the message is shown and the dialog closes.
                    // Any other subcode shows the server message and leaves the dialog open for
                    // another try.
                    if (TextUtils.equals("1000000", model.getSubCode())) {
                        ToastUtil.show(model.getMessage());
                        myCodeDialog.dismiss();
                    } else {
                        ToastUtil.show(model.getMessage());
                    }
                }

                @Override
                public void onError(boolean isNetError, int errorCode, String errorMsg) {
                    ToastUtil.show(errorMsg);
                }
            });
        }

    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is while the
        // compiler treats it as unchecked. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
