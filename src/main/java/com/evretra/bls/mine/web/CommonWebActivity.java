/*
 * Hosts a web page in a pooled WebView and bridges that page to native features. onCreate reads
 * the intent extras, builds the action bar and state layout, and sets up the WebView through
 * initWeb and setWebListener. It then calls loadUrl, which appends login, client, theme and host
 * parameters before loading. The activity itself is registered as a JavaScript interface under two
 * names, so page scripts can call the @JavascriptInterface methods to log in, share, navigate,
 * open mail or a browser, or pick a photo. Camera and album requests go through AndroidAOP join
 * points tied to @RequestPermission annotations. The chosen image returns through
 * onWebActivityResult and is compressed and Base64-encoded off the main thread before it is handed
 * to the page. onDestroy detaches the bridge and returns the WebView to its pool.
 */
package com.evretra.bls.mine.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.album.util.AlbumUtil;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.event.BeeMarketsLinkEvent;
import com.evretra.bls.uilib.event.LinkTPBrokerEvent;
import com.evretra.bls.uilib.event.RefreshAccountEvent;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.helper.CustomerServiceHelper;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.BlsFrontServerUtil;
import com.evretra.bls.uilib.utils.FileUtils;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.WebPools;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.OpenAlbumSelectHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PhotoTools;
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.utils.BLActivityUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with SimpleRouter under the key common_web_page. Subclasses can change behaviour
 * through the protected hooks onRetryClick, addParam, doWebMessage, onWebActivityResult,
 * onWebViewPageStarted and onWebViewPageFinished.
 */
@Deprecated
@SimpleRouterClassRegister(key = "common_web_page", type = 0)
public class CommonWebActivity extends BaseSwipeBackActivity implements IBaseView {

    /**
     * Read by onPageStarted: when false, a new page load no longer reveals the progress bar. It is
     * changed only through showProgressBar.
     */
    private boolean isShowProgressBar = true;
    protected WebView webView;
    /**
     * Reset at each page start and set by onReceivedError only for the main url. onPageFinished
     * keeps the error view while this is true.
     */
    protected boolean loadError = false;
    ProgressBar progressBar;
    protected boolean showActionBar = false;
    /**
     * Decides whether the first loadUrl appends addParam's query, and whether replaceUrl strips
     * that query from shared links.
     */
    protected boolean require = true;
    private ActionBar actionBar;
    private FrameLayout actionBarView;
    private FrameLayout contains;
    /**
     * Non-null only while a full-screen view from onShowCustomView is shown. onShowCustomView and
     * onHideCustomView both test it to refuse or ignore a second request.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected String url;
    // Set once the parameters are on url, so a retry reloads it instead of adding them again.
    private boolean paramsAdded = false;
    /**
     * When true, the action bar's left button steps back through the WebView history before it
     * falls back to onBackPressed.
     */
    private boolean canBack = false;
    /**
     * Used only below Android Q. It is created once and reused, so every later capture writes to
     * the same file.
     */
    protected File tempPhoto;

    protected StateLayout stateLayout;
    /**
     * Page scroll offset saved on entering full screen. onConfigurationChanged restores it when
     * the device returns to portrait.
     */
    private int scrollY = 0;
    /**
     * Join points are built lazily by the matching wrapper method on its first call. The fields
     * are volatile so the double-checked locking there publishes a fully set-up point.
     */
    private volatile AndroidAopJoinPoint openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField;
    private volatile AndroidAopJoinPoint openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField;
    private volatile AndroidAopJoinPoint startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOPField;

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void bindView(Object savedInstanceState, View contentView) {
        contains = contentView.findViewById(R.id.ll_contains);
        progressBar = contentView.findViewById(R.id.pb_progress);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (webView != null) {
            String curUrl = null;
            WebBackForwardList backForwardList = webView.copyBackForwardList();
            if (backForwardList.getCurrentItem() != null) {
                curUrl = webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
            }
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && !"about:blank".equals(curUrl)) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        String title = getIntent().getStringExtra("title");
        showActionBar = getIntent().getBooleanExtra("showActionBar", showActionBar);
        require = getIntent().getBooleanExtra("require", require);
        canBack = getIntent().getBooleanExtra("canBack", canBack);
        // A missing title extra becomes an empty string, so the action bar builder always receives
        // a non-null title.
        if (title == null) {
            title = "";
        }
        actionBarView = findViewById(R.id.fl_actionbar);
        actionBarView.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
        actionBar = new ActionBar.Builder(this, actionBarView)
                .setTitle(title)
                .create();
        // The left button goes back in page history only when the caller passed canBack=true;
        // otherwise it behaves like the system back press.
        actionBar.getIvLeft().setOnClickListener(v -> {
            if (webView.canGoBack() && canBack) {
                webView.goBack();
            } else {
                onBackPressed();
            }
        });

        url = getIntent().getStringExtra("action_tag");
        // The state layout wraps contains, and its retry button re-enters loadUrl through
        // onRetryClick.
        stateLayout = new StateLayout.Builder(contains)
                .setOnRetryClick(v -> onRetryClick())
                .create();
        // Order matters: loadUrl calls webView.loadUrl, so initWeb must create the WebView first.
        initWeb();
        loadUrl(require);
    }

    /**
     * The default simply calls loadUrl again. After the first load that call takes the early
     * reload branch, so require has no effect here.
     */
    protected void onRetryClick() {
        loadUrl(require);
    }

    protected String addParam(String url) {
        if (LoginUtil.isLogin()) {
            if (!url.contains("userId")) {
                if (url.contains("?")) {
                    url = url + "&userId=" + LoginUtil.getUserId();
                } else {
                    url = url + "?userId=" + LoginUtil.getUserId();
                }
            }
        }
        // The "?" test chooses between starting and extending the query. isDark always uses "&",
        // because by this point the url is sure to contain a "?".
        if (url.contains("?")) {
            url = url + "&clientType=2";
        } else {
            url = url + "?clientType=2";
        }
        return url + "&isDark=" + ThemeHelper.getH5ThemeMode();
    }

    public void loadUrl(boolean param) {
        if (paramsAdded) {
            webView.loadUrl(url);
            return;
        }
        // The flag is set before the host step, so even if that step throws, a later call never
        // appends the parameters a second time.
        paramsAdded = true;
        if (param) {
            url = addParam(url);
        }
        // If parsing or any host lookup throws, url keeps the value addParam produced and is still
        // loaded without the host parameters.
        try {
            Uri uri = Uri.parse(url);
            url = uri.buildUpon().appendQueryParameter("107", URLEncoder.encode(CurLocales.instance().API.getCurHost().ImgDownLoadHost, "UTF-8"))
                    .appendQueryParameter("144", URLEncoder.encode(CurLocales.instance().API.getCurHost().fxImageHost, "UTF-8"))
                    .appendQueryParameter("182", URLEncoder.encode(CurLocales.instance().API.getCurHost().fxNiuWebHost, "UTF-8"))
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d(WebActivity.class.getName(), "-->url=" + url);
        webView.loadUrl(url);
    }

    private void initWeb() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = WebPools.getInstance().acquireWebView(this);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        webView.setLayoutParams(layoutParams);
        contains.addView(webView);

        WebSettings settings = webView.getSettings();

        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowContentAccess(true);
        // LOAD_NO_CACHE makes every load, including the reloads from onRetryClick, fetch from the
        // network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDomStorageEnabled(true);

        webView.addJavascriptInterface(this, "nativeMethod");
        webView.addJavascriptInterface(this, "fxchat");

        settings.setDefaultTextEncodingName("utf-8");
        // The marker is appended directly to the default user agent, with no separating space.
        settings.setUserAgentString(settings.getUserAgentString() + "fastbull");
        // The clients are installed after the settings so that the first loadUrl from onCreate is
        // already observed by them.
        setWebListener();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (webView.getScrollY() != scrollY) {
                webView.scrollTo(0, scrollY);
                mHandler.post(() -> {
                    webView.scrollTo(0, scrollY);
                });
            }
        }
    }

    private void setWebListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and maps directly onto the bar.
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The offset is saved before the video view covers the page;
                // onConfigurationChanged later scrolls back to it.
                scrollY = webView.getScrollY();
                // A second full-screen request while one is active is refused by telling WebView
                // straight away that the new view is hidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                contains.addView(customView);
                customViewCallback = callback;
                actionBarView.setVisibility(View.GONE);
                // Full screen forces landscape and hides the system bars through ImmersionBar.
                // onHideCustomView undoes both.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                ImmersionBar.with(CommonWebActivity.this)
                        .reset()
                        .hideBar(BarHide.FLAG_HIDE_BAR)  //隐藏状态栏或导航栏或两者，不写默认不隐藏
                        .init();  //必须调用方可沉浸式
            }

            @Override
            public void onHideCustomView() {
                // Does nothing unless a custom view is active, so a repeated hide call is
                // harmless.
                if (customView == null) {
                    return;
                }
                customView.setVisibility(View.GONE);
                contains.removeView(customView);
                // WebView is told the view is gone only after it has been removed from the layout.
                // Clearing both fields afterwards lets the next onShowCustomView be accepted.
                customViewCallback.onCustomViewHidden();
                customView = null;
                customViewCallback = null;
                actionBarView.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
                // UNSPECIFIED hands orientation back to the system, which can trigger
                // onConfigurationChanged and its scroll restore.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                ImmersionBar.with(CommonWebActivity.this)
                        .reset()
                        .statusBarColor(com.evretra.bls.uilib.R.color.main_c5)
                        .navigationBarColor(com.evretra.bls.uilib.R.color.main_c5) //导航栏颜色，不写默认黑色
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)   //状态栏字体是深色，不写默认为亮色
                        .init();  //必须调用方可沉浸式
            }

        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Resetting here lets a later successful load, such as a retry, clear an earlier
                // failure.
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
                // Here url is the activity field, the address loadUrl built, not a method
                // parameter. Errors on images, scripts or any other address are ignored. For
                // example, if a page redirects and the redirect target fails, the error view is
                // not shown.
                if (Objects.equals(request.getUrl().toString(), url)) {
                    loadError = true;
                    // The action bar is forced visible on error, whatever showActionBar says.
                    actionBarView.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetwork(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also runs after a failed load. It always hides the progress bar
                // but switches to content only when no error was recorded, then calls the subclass
                // hook in both cases.
                progressBar.setVisibility(View.GONE);
                if (!loadError) {
                    actionBarView.setVisibility(showActionBar ? View.VISIBLE : View.GONE);
                    stateLayout.showContent();
                }
                onWebViewPageFinished();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every path cancels the handler: the positive button, the negative button and
                // dismissal all call cancel, so the page with the invalid certificate does not
                // continue loading.
                if (!isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebActivity.this);
                    builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid);
                    builder.setPositiveButton(R.string.common_ok, (dialogInterface, i) -> handler.cancel());
                    builder.setNegativeButton(R.string.common_cancel, (dialogInterface, i) -> handler.cancel());
                    builder.setOnCancelListener(dialogInterface -> handler.cancel());
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // When the activity is finishing, no dialog is shown and the request is
                    // cancelled straight away.
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the address. mailto links go to
                // sendEmail, the app's own scheme prefix goes to JumpUtils, and everything else
                // falls through to the default handling.
                String uri = request.getUrl().toString();
                if ((!TextUtils.isEmpty(uri)) && uri.startsWith("mailto:")) {
                    sendEmail(request.getUrl());
                    return true;
                }
                if ((!TextUtils.isEmpty(uri)) && uri.startsWith("com.tulong.bailunclub")) {
                    JumpUtils.jumpTo(Uri.parse(uri));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onWebActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only on RESULT_OK. From the album it takes only the first selected item. Request code
     * 909 is the one the camera body launches with, and it needs cameraPath to be set; otherwise
     * nothing is sent to the page.
     */
    protected void onWebActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { //相册选择
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // An empty or missing selection leaves the page without a callback.
                if (images == null || images.isEmpty()) {
                    return;
                }
                LocalMedia localMedia = images.get(0);
                appGetPhotoCallBack(localMedia.getPath());
            } else if (requestCode == 909 && !TextUtils.isEmpty(cameraPath)) {  //相机回调
                appGetPhotoCallBack(cameraPath);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The pooled view goes to the next screen without this screen's bridge.
            webView.removeJavascriptInterface("nativeMethod");
            webView.removeJavascriptInterface("fxchat");
            // After the view is recycled, webView is cleared so that a photo result that arrives
            // later skips evaluateJavascript rather than touching a view now owned by another
            // screen.
            WebPools.getInstance().recycle(webView);
            webView = null;
        }
        super.onDestroy();
    }


    /**
     * Target type for BLJsonUtils in doWebMessage; only the method key of the posted JSON is read.
     */
    public class MethodInfo {
        String method;
    }

    @JavascriptInterface
    public void onloadDetailPage(String value) {
        try {
            JSONObject json = new JSONObject(value);
            String title = json.optString("title");
            mHandler.post(() -> {
                actionBar.getTitle().setText(title);
            });

        } catch (Exception e) {
            LogUtil.printException(e);
        }

    }

    @JavascriptInterface
    public void appGoToLogin() {
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0);
        }
    }

    @JavascriptInterface
    public void appToLogin() {
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0);
        }
    }

    @JavascriptInterface
    public void PreviewBack() {
        setResult(RESULT_OK);
        finish();
    }

    @JavascriptInterface
    public void appShare(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            String picture = obj.optString("img");
            String url = obj.optString("url");
            url = replaceUrl(require, url);
            String title = obj.optString("title");
            String desc = obj.optString("describe");

            ShareBean shareBean = new ShareBean(1);
            shareBean.setTitle(title);
            shareBean.setContent(desc);
            shareBean.setImageUrl(picture);
            shareBean.setLinkUrl(url);
            AndroidShareUtils.Share(shareBean.getType(), shareBean);
        } catch (JSONException e) {
            LogUtil.printException(e);
        }

    }

    public String replaceUrl(boolean require, String url) {
        if (require) {
            return url.replace(addParam(""), "");
        }
        return url;
    }

    @JavascriptInterface
    public void openCustomerService() {
        CustomerServiceHelper.INSTANCE.chatWithCustomService();
    }

    /**
     * Empty hook, called at the end of every onPageFinished, including after a failed load.
     */
    protected void onWebViewPageFinished() {

    }

    /**
     * Empty hook, called at the end of every onPageStarted.
     */
    protected void onWebViewPageStarted() {

    }

    /**
     * Updates both the flag and the current visibility. onPageFinished still hides the bar
     * regardless of the flag.
     */
    protected void showProgressBar(boolean isShow) {
        isShowProgressBar = isShow;
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Path the camera writes to. It is set just before the camera launches and read in
     * onWebActivityResult for request code 909; a value from an earlier capture stays in place
     * until the next launch.
     */
    protected String cameraPath;

    @JavascriptInterface
    public void appOpenCamera() {
        startOpenCamera(this);
    }

    @JavascriptInterface
    public void appOpenAlbum() {
        openPhotoAlbum();
    }

    @JavascriptInterface
    public void postMessage(String json) {
        doWebMessage(json);
    }

    /**
     * Only a method value of "back" closes the screen; any other value is ignored.
     */
    protected void doWebMessage(String json) {
        MethodInfo methodInfo = BLJsonUtils.fromJson(json, MethodInfo.class);
        if (methodInfo.method.equals("back")) {
            finish();
        }
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        try {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_VIEW);
            it.setData(Uri.parse(url));
            BLActivityUtils.getTopActivity().startActivity(it);
        } catch (Exception e) {
            LogUtil.printException(e);
        }

    }

    @JavascriptInterface
    public void openEmail(String email) {
        try {
            sendEmail(Uri.parse(email));
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }

    /**
     * Shared by shouldOverrideUrlLoading and openEmail. It starts ACTION_SENDTO from the top
     * activity and logs any failure.
     */
    public void sendEmail(Uri uri) {
        try {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SENDTO);
            it.setData(uri);
            BLActivityUtils.getTopActivity().startActivity(it);
        } catch (Exception e) {
            LogUtil.printException(e);
        }
    }


    /**
     * The authority is the package name plus ".provider", so a FileProvider with that authority
     * must be declared; otherwise getUriForFile throws.
     */
    protected Uri parUri(File file, Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    // 拍照，权限申请通过后由AOP切点调用实际方法
    @AopKeep
    @RequestPermission(permissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, request = 1)
    protected void startOpenCamera(Context mContext) {
        try {
            // Double-checked locking: only the first call builds and configures the join point,
            // and the volatile field makes it visible to later callers.
            if (startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOPField == null) {
                synchronized (this) {
                    if (startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_mine_web_CommonWebActivity$Invoke9a89e653a7f246367891311fc2b52975",
                                CommonWebActivity.class, "startOpenCamera",
                                "startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // Argument classes and parameter names must match the single Context
                        // argument that joinPointExecute passes below.
                        point.setArgClasses(new Class[]{Context.class});
                        point.setParamNames(new String[]{"context"});
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new CommonWebActivity$Invoke9a89e653a7f246367891311fc2b52975(), false);
                        startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOPField = point;
                    }
                }
            }
            // The arguments array carries mContext, which the Invoke class set above unpacks as
            // args[0].
            startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOPField.joinPointExecute(new Object[]{mContext}, null);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown as it is instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does nothing when no app resolves ACTION_IMAGE_CAPTURE. On Android Q and later it takes a
     * MediaStore URI from PhotoTools and records that URI's real path. Below Q it shares tempPhoto
     * through parUri. Either way cameraPath is set before launch. mContext must be an Activity
     * because of the cast at launch.
     */
    @AopKeep
    public final void startOpenCamera$$2c394d07f7abd624b62af0bb73a76167$$AndroidAOP(Context mContext) {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (it.resolveActivity(mContext.getPackageManager()) != null) {
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                Uri takePictureUri = PhotoTools.createImagePathUri(mContext.getApplicationContext());
                cameraPath = ImageUtil.getRealPathFromUri(this, takePictureUri);
                it.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri);
            } else {
                // The file is created only once, so repeated captures overwrite the same path.
                if (tempPhoto == null) {
                    tempPhoto = AlbumUtil.getJpegFile();
                }
                cameraPath = tempPhoto.getAbsolutePath();
                it.putExtra(MediaStore.EXTRA_OUTPUT, parUri(tempPhoto, mContext));
            }
            ((Activity) mContext).startActivityForResult(it, 909);
        }
    }

    //返回给H5
    protected void appGetPhotoCallBack(String path) {
        //处理起来可能比较耗时
        SimpleTask.runInBackground(() -> {
            try {
                // Luban's ignoreBy(200) leaves files under 200 KB uncompressed and shrinks larger
                // ones before they are encoded.
                File imageFile = Luban.with(this).ignoreBy(200).get(path);
                //file -> base64
                String base64String = FileUtils.imageToBase64(imageFile.getAbsolutePath());
                // The WebView is touched only on the main thread, so the result is posted back
                // there.
                SimpleTask.post2MainUIThread(() -> {
                    // A null webView means onDestroy has already run, so the encoded image is
                    // dropped.
                    if (webView != null) {
                        // The Base64 text is placed inside double quotes as the single argument to
                        // window.appGetPhotoCallBack, and the script's return value is ignored.
                        webView.evaluateJavascript("javascript:window.appGetPhotoCallBack(\"" + base64String + "\");", value -> {
                        });
                    }
                });
            } catch (IOException e) {
                // A failure while compressing or reading the file is only logged, so the page gets
                // no callback.
                LogUtil.printException(e);
            }

        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        if (event.isLogin()) {
            webView.loadUrl("javascript:window.appLoginData(" + LoginUtil.getUserId() + ")");
            webView.postDelayed(() -> {
                webView.clearHistory();
            }, 1000);
        }
    }


    @JavascriptInterface
    public void marketDetail(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(value);
            String id = jsonObject.optString("id");
            String symbol = jsonObject.optString("symbol");
            String mainType = jsonObject.optString("mainType");
            String marketType = jsonObject.optString("marketType");
            PageJumpUtil.startMarketDetail(id, symbol, mainType, marketType);
        } catch (JSONException e) {
            LogUtil.printException(e);
        }

    }


    @JavascriptInterface
    public void financeNewsDetail(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(value);
            String id = jsonObject.optString("id");
            String stockId = jsonObject.optString("stockId");
            PageJumpUtil.startMarketNews2(id, "1", stockId);
        } catch (JSONException e) {
            LogUtil.printException(e);
        }

    }

    @JavascriptInterface
    public void setFinished() {
        BlsFlutter.getFlutterBoostBinding().getApiChannel().buySuccess();
    }

    @JavascriptInterface
    public void linkBmSuccess(String value) {
        EventBusUtil.post(new BeeMarketsLinkEvent(value));
        finish();
    }

    @JavascriptInterface
    public void linkTPSuccess() {
        EventBusUtil.post(new RefreshAccountEvent());
        EventBusUtil.post(new LinkTPBrokerEvent());
        finish();
    }

    @JavascriptInterface
    public void createAccount(String value) {
        finish();
    }

    @JavascriptInterface
    public String getFrontServerData() {
        return BlsFrontServerUtil.getCachedGetHostSuccessJson();
    }

    protected void openPhotoAlbum() {
        // API 33 and above needs READ_MEDIA_IMAGES, while older versions use the storage
        // permissions. Both wrapped bodies open the same single-image picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            openPhotoAlbumApi33();
        } else {
            openPhotoAlbumNormal();
        }
    }

    @AopKeep
    @RequestPermission(permissions = Manifest.permission.READ_MEDIA_IMAGES, request = 2)
    private void openPhotoAlbumApi33() {
        try {
            if (openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField == null) {
                synchronized (this) {
                    if (openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_mine_web_CommonWebActivity$Invoke341a50331849c4e3be9c7029a8513f45",
                                CommonWebActivity.class, "openPhotoAlbumApi33",
                                "openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new CommonWebActivity$Invoke341a50331849c4e3be9c7029a8513f45(), false);
                        openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField = point;
                    }
                }
            }
            // The method takes no arguments, so both arrays passed to joinPointExecute are null.
            openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Opens the single-image picker; onWebActivityResult reads its selection under
     * PictureConfig.CHOOSE_REQUEST.
     */
    @AopKeep
    public final void openPhotoAlbumApi33$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOP() {
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, false, false);
    }

    /**
     * Uses request code 2, the same as the API 33 variant, but asks for both storage permissions.
     */
    @AopKeep
    @RequestPermission(permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}, request = 2)
    private void openPhotoAlbumNormal() {
        try {
            if (openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField == null) {
                synchronized (this) {
                    if (openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_mine_web_CommonWebActivity$Invokec4d88d8a1588c38f26b37bb174f64dc3",
                                CommonWebActivity.class, "openPhotoAlbumNormal",
                                "openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        point.setInvokeMethod(new CommonWebActivity$Invokec4d88d8a1588c38f26b37bb174f64dc3(), false);
                        openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField = point;
                    }
                }
            }
            // Same lazy join-point pattern as the other two wrappers, with no arguments.
            openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @AopKeep
    public final void openPhotoAlbumNormal$$967d47ce3ff15167d9fc4856868f1bd4$$AndroidAOP() {
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, false, false);
    }

    // 不包装地重新抛出切点执行时的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
