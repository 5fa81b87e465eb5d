/*
 * Fragment that shows one entry's web page in a WebView. newInstance serializes the EntryModel
 * into the arguments as JSON, and onViewCreated parses it back. bindView sets up the WebView and a
 * back-press callback, and the lazy-load hook loads the entry link, adding the login credentials
 * when the user is logged in. Page script can call back into the fragment through a JavaScript
 * bridge to open the login screen or another web page. A login change event reruns the load so the
 * page gets the current credentials.
 */
package com.evretra.bls.news.newmainhot;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.AdapterWebView;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsMainDynamicHotFragment extends StatisticsBaseLazyFragment {
    /**
     * Argument key under which newInstance stores the EntryModel as a JSON string.
     */
    private final static String ENTRY_VALUE = "entry_value";

    public static NewsMainDynamicHotFragment newInstance(EntryModel entryModel){
        NewsMainDynamicHotFragment dynamicHotFragment = new NewsMainDynamicHotFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ENTRY_VALUE, BLJsonUtils.toJson(entryModel));
        dynamicHotFragment.setArguments(bundle);
        return dynamicHotFragment;
    }

    private EntryModel entryModel;

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_dynamic_hot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // If arguments are missing, entryModel stays null and onLazyLoad loads nothing.
        entryModel = BLJsonUtils.fromJson(arguments.getString(ENTRY_VALUE),EntryModel.class);
    }

    private AdapterWebView webView;
    private OnBackPressedCallback onBackPressedCallback;
    @Override
    protected void bindView(@Nullable Object savedInstanceState, @NonNull View rootView) {
        webView = rootView.findViewById(R.id.webView);
        // A fresh WebView has no history, so the callback starts disabled and back presses fall
        // through to other handlers. Registering it with this fragment as lifecycle owner ties the
        // callback's activity to the fragment's lifecycle.
        onBackPressedCallback = new OnBackPressedCallback(webView.canGoBack()) {
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this,onBackPressedCallback);
        initWebView();
    }

    @Override
    protected void onLazyLoad() {
        // Needs both entryModel from onViewCreated and webView from bindView.
        if (entryModel != null) {
            if (LoginUtil.isLogin()) {
                // For a link L, user id U and identity T, this loads
                // "L?uid=U&token=T&clientType=2". A logged-out user gets L unchanged.
                String link = entryModel.getLink() + "?uid=" + LoginUtil.getUserId() + "&token=" +  LoginUtil.getIdentity() + "&clientType=" + 2;
                webView.loadUrl(link);
            }else {
                webView.loadUrl(entryModel.getLink());
            }
        }
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setTextZoom(100);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Every load goes to the network, so a reload after a login change never shows a cached
        // page.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Exposes this fragment's @JavascriptInterface methods, PreviewLogin and
        // PreviewOpenNewPage, to page script as "nativeMethod".
        webView.addJavascriptInterface(this, "nativeMethod");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only below API 23: a title containing "404", "500" or "Error" swaps the page for
                // a blank one. On newer versions this override does nothing beyond the default.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (title.contains("404") || title.contains("500") || title.contains("Error")) {//防止标题为Error
                        view.loadUrl("about:blank");//避免出现默认的错误界面
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时按系统默认处理，不继续加载页面内容
                super.onReceivedSslError(view, handler, error);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs on every history change, keeping the back callback enabled only while the
                // WebView can go back, so back first steps through page history.
                onBackPressedCallback.setEnabled(view.canGoBack());
            }
        });
    }

    /**
     * h5预览跳转登录
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void PreviewLogin() {
        PageJumpUtil.startLogin(0);
    }

    /**
     * h5预览文章
     *
     * @param jsonStr json字符串，包含url字段
     */
    @JavascriptInterface
    @BLFastClickLimit
    public void PreviewOpenNewPage(final String jsonStr) {
        // Bridge calls arrive off the UI thread, so the page is opened on the UI thread. The
        // argument must be JSON with a "url" string, such as {"url": "..."}. A missing field or
        // bad JSON throws JSONException, which is printed, and nothing opens.
        mActivity.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String url = jsonObject.getString("url");
                PageJumpUtil.startWeb(url, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 登录状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginChangeEvent loginChangeEvent) {
        // Reloads with the current login state, so a logout reloads the bare link.
        onLazyLoad();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }
}
