/*
 * Hosts a web page in an activity whose behaviour is driven by intent extras and by query flags in
 * the page URL itself. bindView reads those flags, strips them from the URL, optionally adds
 * default parameters, takes a WebView from a shared pool and loads the page. WebViewClient
 * callbacks switch the state layout between content and error views, while the chrome client
 * handles full-screen custom views. Page scripts call back through H5JavascriptInterface to
 * retitle the bar or share. The WebView goes back to the pool on destroy, and a login change
 * reloads the same URL.
 */
package com.evretra.bls.uilib.h5

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.databinding.CommonActivityH5Binding
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.JumpUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.WebPools
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Registered with the simple router under the key COMMON_WEB_H5, so other screens can open it by
 * that key.
 */
@SimpleRouterClassRegister(key = "COMMON_WEB_H5", type = 0)
class CommonH5Activity : BaseActivity() {
    private lateinit var binding: CommonActivityH5Binding
    private var actionBar: ActionBar? = null
    private var showActionBar: Boolean = false
    private var showProgressBar: Boolean = true
    private lateinit var urlHelper: URLHelper
    private var webView: WebView? = null
    private var loadError: Boolean = false
    /**
     * Holds the exact string last passed to loadUrl, so onReceivedError can tell a main-page
     * failure from a failed sub-resource.
     */
    private var loadUrl: String? = null
    private lateinit var baseUrl: String
    /**
     * When true, default parameters are appended before loading and removed again from any URL the
     * page asks to share.
     */
    private var require = true
    /**
     * A single instance is registered under two JavaScript names, so both names share the same
     * callback.
     */
    private val h5JavascriptInterface = H5JavascriptInterface(this)

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Records the WebView scroll offset at the moment a custom view is shown.
     */
    private var scrollY = 0

    private var canBack: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.common_activity_h5
    }

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = CommonActivityH5Binding.bind(rootView)
        // A missing extra becomes an empty string, which URLHelper.isValid then judges.
        baseUrl = intent.getStringExtra("url") ?: ""
        urlHelper = URLHelper(baseUrl)
        showProgressBar =
            intent.getBooleanExtra("showProgressBar", showProgressBar) or checkParam("showProgressBar", true)
        showActionBar =
            intent.getBooleanExtra("showActionBar", showActionBar) or checkParam("showActionBar", true)
        binding.actionbar.visibility = if (showActionBar) View.VISIBLE else View.GONE
        // The intent title wins, then a title query parameter, then an empty string.
        val title = intent.getStringExtra("title") ?: (urlHelper.getParam("title"))?.toString() ?: ""
        actionBar = ActionBar.Builder(this, binding.actionbar)
            .setTitle(title)
            .setLeftClick {
                onBackPressed()
            }.create()
        // On an invalid URL the method returns before the WebView is created, so webView stays
        // null and the JS callback is never set. Later calls reach it only through safe calls.
        if (!urlHelper.isValid()) {
            showError404()
            return
        }
        binding.stateLayout.setRetryListener { loadWebView() }
        canBack = intent.getBooleanExtra("canBack", canBack) or checkParam("canBack", true)
        webView = initWeb()
        require = intent.getBooleanExtra("require", require) or checkParam("require", true)
        // checkParam reads baseUrl rather than urlHelper, so removing the flags here does not
        // change the values already read. It does keep the control flags out of the URL the page
        // receives.
        deleteSurplusParams()
        if (require) {
            urlHelper.addDefaultParams(this)
        }
        loadWebView()
        setCallback()
    }


    /**
     * A pooled WebView may carry settings from a previous user, so every setting this screen
     * depends on is assigned again here. textZoom 100 ignores the system font scale, and
     * LOAD_NO_CACHE fetches every resource from the network.
     */
    private fun initWeb(): WebView {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val webView = WebPools.getInstance().acquireWebView(this)
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        webView.layoutParams = layoutParams
        binding.webViewContainer.addView(webView)
        webView.run {
            this.settings.apply {
                textZoom = 100
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                allowContentAccess = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                loadsImagesAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                domStorageEnabled = true
            }
            // Expose native methods to the page's JavaScript
            addJavascriptInterface(h5JavascriptInterface, "nativeMethod")
            addJavascriptInterface(h5JavascriptInterface, "fxchat")
            settings.apply {
                defaultTextEncodingName = "utf-8"
                // Appends a marker to the default user agent string so the page can detect that it
                // is running in this app.
                userAgentString = settings.userAgentString + "fastbull"
            }
            setWebListener(this)
        }
        return webView
    }

    private fun setWebListener(targetWebView: WebView) {
        targetWebView.run {
            webChromeClient = object : WebChromeClient() {
                // Drives the progress bar on every update. The bar is only made visible by
                // onPageStarted when showProgressBar is set.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    binding.progress.progress = newProgress
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                }

                override fun onShowCustomView(
                    view: View,
                    callback: CustomViewCallback
                ) {
                    this@CommonH5Activity.scrollY = targetWebView.scrollY

                    // if a view already exists then immediately terminate the current one
                    if (customView != null) {
                        callback.onCustomViewHidden()
                        return
                    }
                    customView = view
                    binding.webViewContainer.addView(view)
                    customViewCallback = callback
                    binding.actionbar.visibility = View.GONE
                    // Entering a custom view hides the action bar, forces landscape and hides the
                    // system bars. onHideCustomView undoes each of these steps.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    ImmersionBar.with(this@CommonH5Activity).reset()
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .init()
                }

                override fun onHideCustomView() {
                    customView?.visibility = View.GONE
                    binding.webViewContainer.removeView(customView)
                    // The callback is told the view is gone before both references are cleared, so
                    // a later onShowCustomView is accepted again.
                    customViewCallback?.onCustomViewHidden()
                    customView = null
                    customViewCallback = null
                    binding.actionbar.visibility = if (showActionBar) View.VISIBLE else View.GONE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    ImmersionBar.with(this@CommonH5Activity).reset()
                        .statusBarColor(R.color.main_c5)
                        .navigationBarColor(R.color.main_c5)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
                        .init()
                }
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Clearing the flag on every start lets a retry from the error view show
                    // content again once it succeeds.
                    loadError = false
                    if (showProgressBar) {
                        binding.progress.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    // Only a failure of the main URL switches to the error view. Failed images or
                    // scripts on the page leave the content shown.
                    if (request.url.toString() == loadUrl) {
                        loadError = true
                        showError()
                    }

                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.progress.visibility = View.GONE
                    // onPageFinished also fires after a failed load, so the flag stops it from
                    // replacing the error view with content.
                    if (!loadError) {
                        showContent()
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Every branch ends in handler.cancel(), so a page with an invalid certificate
                    // is never loaded. The dialog only informs the user. When the activity is
                    // finishing, no dialog is shown.
                    if (!isFinishing) {
                        AlertDialog.Builder(this@CommonH5Activity)
                            .setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            .setPositiveButton(R.string.common_ok) { dialog, which ->
                                handler.cancel()
                            }.setNegativeButton(R.string.common_cancel) { dialog, which ->
                                handler.cancel() // 取消
                            }.setOnCancelListener {
                                handler.cancel()
                            }.create().show()
                    } else {
                        handler.cancel()
                    }

                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    // mailto links go to the native email handler, and links with the app's own
                    // scheme prefix go to in-app routing. Returning true stops the WebView from
                    // loading either kind, and all other URLs load normally.
                    if (url.startsWith("mailto:")) {
                        h5JavascriptInterface.sendEmail(request.url)
                        return true

                    } else if (url.startsWith("com.tulong.bailunclub")) {
                        JumpUtils.jumpTo(Uri.parse(url))
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

    }

    /**
     * JavascriptInterface methods run on a WebView background thread, which is why the share call
     * is posted back with runOnUiThread.
     */
    private fun setCallback() {
        h5JavascriptInterface.setCallback(object : H5JavascriptInterface.Callback() {
            override fun resetTitle(title: String) {
                actionBar?.title?.text = title
            }

            override fun onShare(json: String?): Boolean {
                // Blank input returns false. Any other input returns true, even when the JSON
                // fails to parse and nothing is shared.
                if (json.isNullOrBlank()) {
                    return false
                }
                try {
                    val jsonObject = JSONObject(json!!)
                    val img = jsonObject.optString("img")
                    var url = jsonObject.optString("url")
                    // Strips the parameters that addDefaultParams put on loaded URLs, so the
                    // shared link does not carry them.
                    if (require) {
                        val helper = URLHelper(url)
                        helper.removeDefaultParams()
                        url = helper.toUrlString()
                    }
                    val title = jsonObject.optString("title")
                    val describe = jsonObject.optString("describe")
                    val shareBean = ShareBean(1)
                    shareBean.title = title
                    shareBean.content = describe
                    shareBean.imageUrl = img
                    shareBean.linkUrl = url
                    runOnUiThread {
                        AndroidShareUtils.Share(
                            shareBean.type,
                            shareBean
                        )
                    }
                } catch (e: JSONException) {
                    LogUtil.printException(e)
                }
                return true
            }
        })
    }

    /**
     * Also reached from the action bar's left button. WebView history is only walked when the
     * canBack flag is set, otherwise the activity closes.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true && canBack) {
            webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        webView?.run {
            val canGoBack = canGoBack()
            val url = copyBackForwardList().currentItem?.originalUrl
            // The hardware back key is handled here before onBackPressed. It also refuses to go
            // back when the current history entry's original URL is about:blank.
            if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack && canBack && !"about:blank".equals(url)) {
                webView?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun loadWebView() {
        // Builds the URL from urlHelper on each call, so retries and login reloads use the
        // flag-free URL. Default parameters are included only when require added them.
        loadUrl = urlHelper.toUrlString()
        webView?.loadUrl(loadUrl!!)
        LogUtil.d("H5", "--------->load url=$loadUrl")
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun onDestroy() {
        webView?.apply {
            // Returns the WebView to the shared pool instead of destroying it. Clearing the
            // reference keeps later callbacks from using a view the pool may hand to another
            // screen.
            WebPools.getInstance().recycle(this)
        }
        webView = null
        super.onDestroy()
    }

    private fun deleteSurplusParams() {
        urlHelper.removeParam("showActionBar")
        urlHelper.removeParam("canBack")
        urlHelper.removeParam("require")
        urlHelper.removeParam("showProgressBar")
    }

    private fun checkParam(key: String, defaultValue: Any): Boolean {
        // Plain substring test on the raw URL. With defaultValue true, checkParam("canBack", true)
        // looks for "canBack=true", and "canBack=false" or a missing key gives false.
        return baseUrl.contains(key + "=" + defaultValue)
    }

    fun showContent() {
        binding.actionbar.visibility = if (showActionBar) View.VISIBLE else View.GONE
        binding.stateLayout.showContent()
    }

    /**
     * Shows the action bar even when showActionBar is false, so the user can still leave the error
     * screen. The true argument separates this invalid-URL case from showError's load failure.
     */
    private fun showError404() {
        binding.actionbar.visibility = View.VISIBLE
        binding.stateLayout.showNetError(true)
    }


    private fun showError() {
        binding.actionbar.visibility = View.VISIBLE
        binding.stateLayout.showNetError(false)
    }

    /**
     * Runs on the main thread via EventBus and reloads the current URL after a login change. When
     * the URL was invalid, webView is null and nothing loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(event: LoginChangeEvent) {
        loadWebView()
    }

}
