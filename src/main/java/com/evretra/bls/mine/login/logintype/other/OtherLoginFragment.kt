/*
 * Shows a web login page in a pooled WebView and gets the logged-in user back from the page
 * through a JavaScript bridge. onViewCreated reads the base address from the arguments, builds the
 * WebView and calls loadUrl, which adds device and push query parameters once and reloads the same
 * address on every retry. The WebView callbacks switch between the page and an error layout
 * through the shared loadError flag. When the page calls loginEnd, the user is saved and login
 * events are posted; onDestroyView tears the WebView down.
 */
package com.evretra.bls.mine.login.logintype.other

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evretra.bls.mine.R
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.VipCodeLoginGuideEvent
import com.evretra.bls.uilib.module.mine.entity.UserInfo
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.bls.uilib.utils.push.PushUtils
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.WebPools
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import org.xutils.x

@Deprecated("先留着，万一哪天又需要呢")
class OtherLoginFragment : Fragment() {

    /**
     * Values for the loginRegister query parameter; signIn is also the fallback when the arguments
     * carry no action_data.
     */
    private val signIn = 1
    private val signUp = 2

    /**
     * Set by loadError() and cleared in onPageStarted, so onPageFinished only reveals the WebView
     * if nothing failed since the current load began.
     */
    private var loadError = false
    private var webView: WebView? = null
    private lateinit var errorLayout: View
    private var url = ""
    /**
     * Guards loadUrl so the query string is appended only once; without it each retry would append
     * another copy to url.
     */
    private var firstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mine_fragment_other_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorLayout = view.findViewById(R.id.error_layout)
        view.findViewById<View>(R.id.bt_retry).setOnClickListener { loadUrl() }
        url = arguments?.getString("action_tag") ?: ""
        initWeb(view)
        loadUrl()
    }

    private fun loadUrl() {
        if (firstLoad) {
            firstLoad = false
            // Example: with action_data absent, a base X becomes
            // X?clientType=2&deviceId=…&deviceModel=…&regId=…&loginRegister=1, using the device
            // number, model and push id read at the first load.
            url = "$url?clientType=2&deviceId=${HeaderHelper.getDeviceNo()}&deviceModel=${EquipmentUtils.getSystemModel()}&regId=${PushUtils.getPushId()}&loginRegister=${arguments?.getInt("action_data", signIn) ?: signIn}"
            LogUtil.d("VipCodeLoginActivity", "--->VipCodeLogin=$url")
        }
        // Cache and history are cleared before each attempt; nothing happens once onDestroyView
        // has nulled webView.
        webView?.let {
            it.clearCache(true)
            it.clearHistory()
            it.loadUrl(url)
        }
    }

    private fun initWeb(view: View) {
        val wv = WebPools.getInstance().acquireWebView(requireContext())
        webView = wv
        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        wv.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        val viewGroup = view.findViewById<FrameLayout>(R.id.web_view_parent)
        viewGroup.addView(wv)
        val webSettings = wv.settings
        webSettings.textZoom = 100
        // 启用javascript
        webSettings.javaScriptEnabled = true
        //适配
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        //设置WebView支持缩放页面内容
        webSettings.setSupportZoom(true)
        //设置WebView原生缩放控件
        webSettings.builtInZoomControls = true
        //隐藏默认产生的缩放控件
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 加载图像
        webSettings.loadsImagesAutomatically = true
        // 设置编码格式
        webSettings.defaultTextEncodingName = "utf-8"
        //不允许https和http混合
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 启用dom
        webSettings.domStorageEnabled = true
        //开启数据库缓存
        webSettings.setDatabaseEnabled(true)
        // Exposes this fragment to page scripts as nativeMethod; only its @JavascriptInterface
        // methods, here loginEnd, can be called from JavaScript.
        wv.addJavascriptInterface(this, "nativeMethod")
        setWebListener()
    }

    private fun setWebListener() {
        webView!!.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Before API 23 the WebResourceRequest form of onReceivedError is not delivered,
                // so a failed page is detected from its title: 404, 500, Error or either localised
                // network error text triggers loadError().
                if (Build.VERSION.SDK_INT < 23) {
                    val error_page = title.contains("404") || title.contains("500") || title.contains("Error") || title
                            .contains(BLResUtils.getString(R.string.mine_net_can_not_open)) || title
                            .contains(BLResUtils.getString(R.string.mine_net_can_not_find))
                    if (error_page) {
                        loadError()
                    }
                }
            }
        }
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadError = false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures show the error layout; failing sub-resources such as
                // images are ignored.
                if (request.isForMainFrame) {
                    loadError()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (!loadError) {
                    errorLayout.visibility = View.GONE
                    webView?.visibility = View.VISIBLE
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
                // No branch calls proceed, so a certificate error always ends in cancel; the
                // dialog only decides whether the error layout is shown.
                handler?.removeCallbacksAndMessages(null)
                if (isResumed) {
                    // OK cancels without changing the visible views, while Cancel and dismissing
                    // the dialog also call loadError(); when the fragment is not resumed, both
                    // happen at once with no dialog.
                    AlertDialog.Builder(requireContext())
                            .setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            .setPositiveButton(R.string.common_ok) { dialog, which -> handler?.cancel() }
                            .setNegativeButton(R.string.common_cancel) { dialog, which ->
                                handler?.cancel()
                                loadError()
                            }
                            .setOnCancelListener {
                                handler?.cancel()
                                loadError()
                            }
                            .show()
                } else {
                    handler?.cancel()
                    loadError()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The bridge is removed and the WebView detached before destroy(), and the field is nulled
        // so later loadUrl or loadError calls skip it.
        webView?.let {
            it.removeJavascriptInterface("nativeMethod")
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    /**
     * Hides the WebView behind errorLayout, whose bt_retry button calls loadUrl again; errorLayout
     * is lateinit and set in onViewCreated, so this must not run earlier.
     */
    private fun loadError() {
        loadError = true
        errorLayout.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }


    /**
     * Called by page script with the user as JSON on the WebView's JavaScript thread, so the work
     * is posted through x.task(). After saving and posting VipCodeLoginGuideEvent, the success
     * toast and LoginChangeEvent(true) follow 300 ms later; a parse or save failure shows a data
     * error toast instead.
     */
    @JavascriptInterface
    fun loginEnd(json: String) {
        x.task().post {
            try {
                val userInfo = BLJsonUtils.fromJson(json, UserInfo::class.java)
                LoginUtil.saveUserInfo(userInfo)
                EventBusUtil.post(VipCodeLoginGuideEvent())
                x.task().postDelayed({
                    ToastUtil.show(BLResUtils.getString(R.string.mine_toast_login_success))
                    EventBusUtil.post(LoginChangeEvent(true))
                }, 300)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(BLResUtils.getString(R.string.commonlib_data_err))
            }
        }
    }
}
