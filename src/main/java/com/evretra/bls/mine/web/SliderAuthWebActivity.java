/*
 * Hosts a transparent, full-screen slider page in a pooled WebView and returns its result to the
 * caller. onCreate reads the send type, phone and code from the intent, builds the WebView, loads
 * a URL built by genUrl and starts a 10-second timeout. Main-frame errors, the timeout, the pre-23
 * title check, and Cancel or dismissal of the SSL dialog all lead to loadError, which shows a
 * toast and finishes. Page scripts end the screen through nativeMethod.sliderSuccess, which sets
 * RESULT_OK with a SliderReqBean, or through PreviewBack.
 */
package com.evretra.bls.mine.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

import androidx.appcompat.app.AppCompatActivity;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.config.ProductIDConfig;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.net.HeaderHelper;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.LoadingDialog;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.WebPools;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.utils.BLResUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SimpleRouterClassRegister(key = "web_page_auth", type = 0)
public class SliderAuthWebActivity extends AppCompatActivity {
    /**
     * Main-thread handler that holds only the load timeout, so removeCallbacksAndMessages(null) on
     * it cancels that timeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int sendType = -1;//发送类型，默认未知
    /**
     * Both are optional; genUrl leaves null values out of the page URL.
     */
    private String code, phone;
    protected WebView webView;
    private LoadingDialog loadingDialog;

    private final static String CLIENT_TYPE = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_web_auth);
        initStatusBar();
        // Generic extra keys carry this screen's inputs: action_tag holds the send type,
        // action_title the phone and action_data the code.
        sendType = getIntent().getIntExtra("action_tag", -1);
        phone = getIntent().getStringExtra("action_title");
        code = getIntent().getStringExtra("action_data");
        initView();
        // Created before initWeb and loadUrl, because loadUrl shows it and the callbacks dismiss
        // it; since it cannot be cancelled, it stays up until a page finishes or loadError runs.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        initWeb();
        loadUrl();
        //10秒后仍未加载完成则按加载失败处理
        handler.postDelayed(this::loadError, 10000);
    }

    protected void initView() {
        // Makes the window background transparent, matching the transparent WebView set up in
        // initWeb.
        getWindow().getDecorView().setBackgroundColor(BLResUtils.getColor(R.color.transparent));
    }

    protected void initStatusBar() {
        ImmersionBar.with(this).
                statusBarColor(R.color.transparent).
                fitsSystemWindows(false).
                fullScreen(true).
                statusBarDarkFont(false, 0.2f).
                init();
    }


    protected void initWeb() {
        //初始化WebView
        webView = WebPools.getInstance().acquireWebView(this);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.setBackgroundColor(BLResUtils.getColor(R.color.transparent)); // 设置背景色

        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        }

        FrameLayout frameLayout = findViewById(R.id.web_view_parent);
        frameLayout.addView(webView);
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);   //支持缩放
        settings.setBuiltInZoomControls(true);  //启用内置缩放装置
        settings.setDisplayZoomControls(false); //不显示原生缩放按钮
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);


        webView.getSettings().setDomStorageEnabled(true); //开启DOM
        webView.getSettings().setDatabaseEnabled(true);   //开启数据库

        // Exposes sliderSuccess and PreviewBack to page scripts as nativeMethod.
        webView.addJavascriptInterface(this, "nativeMethod");


        setWebListener();
    }

    private void setWebListener() {

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //低版本系统上网络错误以网页标题形式出现，这里过滤后按加载失败处理
                if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains(BLResUtils.getString(R.string.mine_net_can_not_open)) || title.contains(BLResUtils.getString(R.string.mine_net_can_not_find)))) {
                    loadError();

                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document counts; failed subresources let the page go on
                // loading.
                if (request.isForMainFrame()) {
                    loadError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();

                // Clears every pending callback on handler, which cancels the 10-second timeout
                // after a load that finishes in time.
                handler.removeCallbacksAndMessages(null);
            }

            // Inside this method, handler is the SslErrorHandler parameter, which shadows the
            // field; the timeout handler is reached as SliderAuthWebActivity.this.handler.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The timeout is cancelled first so that it cannot close the screen while the
                // dialog is open.
                SliderAuthWebActivity.this.handler.removeCallbacksAndMessages(null);

                // OK only cancels the request and leaves the screen open, while Cancel or
                // dismissal also runs loadError; while finishing, the request is cancelled and
                // loadError runs at once.
                if (!isFinishing()) {
                    new AlertDialog.Builder(SliderAuthWebActivity.this)
                            .setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            .setPositiveButton(R.string.common_ok, (dialog, which) -> {
                                handler.cancel();
                            })
                            .setNegativeButton(R.string.common_cancel,
                                    (dialog, which) -> {
                                        handler.cancel();
                                        loadError();
                                    })
                            .setOnCancelListener(dialog -> {
                                handler.cancel();
                                loadError();
                            })
                            .show();
                } else {
                    handler.cancel();
                    loadError();
                }
            }
        });
    }

    public void loadUrl() {
        // Cache and history are cleared before each load, and with LOAD_NO_CACHE the slider page
        // is fetched fresh every time.
        webView.clearCache(true);
        webView.clearHistory();
        loadingDialog.show();
        String url = genUrl(CurLocales.instance().API.getCurHost().sliderHost);
        webView.loadUrl(url);
    }

    /**
     * Collects the query values, adding phone and code only when they are non-null, and hands them
     * to addParams. Example: sendType -1 is sent as the string -1.
     */
    public String genUrl(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("clientType", CLIENT_TYPE);
        params.put("deviceId", HeaderHelper.getDeviceNo());
        params.put("clientVersion", AppInfoUtils.getAppVersion(this));
        params.put("productType", String.valueOf(ProductIDConfig.getLoginProductId()));
        //发送类型
        params.put("sendType", String.valueOf(sendType));
        //有手机号时才传
        if (phone != null)
            params.put("phone", phone);
        //有验证码时才传
        if (code != null)
            params.put("code", code);
        params.put("isDark", ThemeHelper.getH5ThemeMode()+"");
        return addParams(url, params);
    }

    /**
     * Builds base/[lang/]slider?key=value&... . English gets no language segment, and in any other
     * tag every vi becomes vn. Values are URI-encoded, and null or empty values are skipped.
     * Example: base h, tag vi and only sendType=2 give h/vn/slider?sendType=2.
     */
    private String addParams(String url, HashMap<String, String> params) {
        StringBuilder urlBuilder = new StringBuilder(url);
        //h5资源路径添加语言
        urlBuilder.append("/");
        if (!LanguageUtil.getH5LanguageTag().equals("en")) {
            String tag = LanguageUtil.getH5LanguageTag();
            //把越文简写vi 替换为vn
            tag = tag.replace("vi", "vn");
            urlBuilder.append(tag).append("/");
        }
        urlBuilder.append("slider");
        if (params != null && params.size() > 0) {
            urlBuilder.append("?");
            int i = 0;
            // HashMap iteration order is not fixed, so the order of the query pairs can vary.
            for (String key : params.keySet()) {
                if (!TextUtils.isEmpty(params.get(key))) {
                    urlBuilder.append(key).append("=").append(Uri.encode(params.get(key)));
                    // i counts every key, skipped or not, and & follows each written pair except
                    // the one for the last key.
                    if (i != (params.keySet().size() - 1)) {
                        urlBuilder.append("&");
                    }
                }
                i++;
            }
        }
        return urlBuilder.toString();

    }

    /**
     * 获取内置滑块验证成功之后的sessionId与token
     *
     * @param msg JS调传入
     */
    @JavascriptInterface
    public void sliderSuccess(String msg) {
        //处理成功后的回调
        try {
            // msg must be a JSON object with string fields sessionId and token. Example:
            // {"sessionId":"s","token":"t"} returns RESULT_OK with SliderReqBean(s, t) under the
            // extra SliderReq. If either field is missing, the JSONException is printed and the
            // screen stays open without a result.
            JSONObject obj = new JSONObject(msg);
            String sessionId = obj.getString("sessionId");
            String token = obj.getString("token");
            Intent data = new Intent();
            data.putExtra("SliderReq", new SliderReqBean(sessionId, token));
            setResult(RESULT_OK, data);
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * H5通知关闭时退出当前页面
     */
    @JavascriptInterface
    public void PreviewBack() {
        finish();
    }

    /**
     * 加载失败：提示并关闭页面
     */
    private void loadError() {
        // Reached from the timeout, main-frame errors, the pre-23 title check and the SSL dialog
        // paths; each call hides the WebView, dismisses the dialog, shows the toast and calls
        // finish.
        webView.setVisibility(View.GONE);
        loadingDialog.dismiss();
        ToastUtil.show(getString(R.string.commonlib_data_err));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            WebPools.getInstance().recycle(webView);
            webView = null;
        }
        // Removing the pending timeout here stops loadError from running after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
