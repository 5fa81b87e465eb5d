/*
 * Shows a web page inside a fragment. bindView reads the URL from the arguments, creates an
 * ElectionWebView and configures it in initWebView. loadUrl then appends client, device, login and
 * theme query parameters before loading the page. A login change event runs loadUrl again, so the
 * page gets the current user id and token. Links without isInner=true open in a separate web page,
 * and every SSL error is cancelled, either silently or after a dialog depending on sslErrorAction.
 * Page scripts call back through this object, registered as nativeMethod, to preview images, open
 * market or news detail screens, and control whether the parent may intercept touches.
 */
package com.evretra.bls.news.news_election

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.evretra.bls.news.R
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.MarketNewsImageH5Bean
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AppInfoUtils
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@SimpleRouterClassRegister(key = "NEWS_AMERICA_ELECTION_FRAGMENT", type = 1)
class AmericaElectionFragment : StatisticsBaseLazyFragment() {
    // SSL错误处理方式: -1 取消, 0 每次弹框询问
    private var sslErrorAction = 0
    /**
     * Null until bindView runs; loadUrl, the script callbacks and onDestroyView all reach the view
     * through this field.
     */
    private var webView: ElectionWebView? = null
    /**
     * Empty when the argument is missing, in which case addParams produces only the query part.
     */
    private var baseUrl: String = ""

    companion object {
        @JvmStatic
        fun newInstance(url: String): AmericaElectionFragment {
            val args = Bundle()
            // bindView reads the URL back under this same key.
            args.putString("action_data", url)
            val fragment = AmericaElectionFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.news_fragment_america_election
    }

    override fun bindView(o: Any, rootView: View) {
        baseUrl = arguments?.getString("action_data") ?: ""
        val webView = ElectionWebView(requireContext()).apply {
            this@AmericaElectionFragment.webView = this
        }
        // MATCH_PARENT in both directions makes the WebView fill the root container.
        rootView.findViewById<FrameLayout>(R.id.root).addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // initWebView ends by calling loadUrl, so loading starts here.
        initWebView(webView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.apply {
            this.clearHistory()
            this.webChromeClient = null
            val pt = parent
            (pt as? ViewGroup)?.removeView(this)
            this.destroy()
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        val settings = webView.settings
        settings.textZoom = 100//固定字体缩放比例

        settings.javaScriptEnabled = true
        //设置useWideViewport和loadWithOverviewMode后，web页面会宽度充满屏幕
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // 混合内容使用兼容模式
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true

        // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
        // nativeMethod.
        webView.addJavascriptInterface(this, "nativeMethod")

        //默认文本编码
        settings.defaultTextEncodingName = "utf-8"
        var userAgent = settings.userAgentString

        // The suffix is appended directly, with no separating space.
        userAgent += "fastbull"

        settings.userAgentString = userAgent

        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // -1 cancels without asking. Any other value shows a dialog whose buttons and
                // back-dismissal all cancel the load. Only the negative button sets -1, and after
                // that later errors are cancelled silently.
                when (sslErrorAction) {
                    -1 -> {
                        handler.cancel()
                    }
                    else -> {
                        val host = activity
                        // With no attached activity no dialog can be built, so the request is
                        // cancelled straight away.
                        if (host == null) {
                            handler.cancel()
                        } else {
                            val builder = AlertDialog.Builder(host)
                            builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            builder.setPositiveButton(R.string.common_ok) { _, _ ->
                                handler.cancel()
                            }
                            builder.setNegativeButton(R.string.common_cancel) { _, _ ->
                                sslErrorAction = -1
                                handler.cancel()
                            }
                            builder.setOnCancelListener {
                                handler.cancel()
                            }
                            builder.create().show()
                        }
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                LogUtil.d("TAG", "---------------------->$url")
                // The check ignores case, so a URL whose query contains isInner=TRUE stays in this
                // WebView. Any other URL is handed to a separate web page, and returning true
                // stops this WebView from loading it.
                if (!url.contains("isInner=true", true)) {
                    PageJumpUtil.startCommonWeb(url, true)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

        }

        loadUrl()
    }


    private fun loadUrl() {
        // Rebuilt on each call, so login state, token and theme are read fresh. When logged out,
        // userId is empty and addParams leaves it out.
        var params = HashMap<String, String>().apply {
            put("clientType", "2")
            put("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()))
            put("userId", if (LoginUtil.isLogin()) LoginUtil.getUserId().toString() else "")
            // requireActivity throws if the fragment has no activity, so this call only works
            // while the fragment is attached.
            put("version", AppInfoUtils.getAppVersion(requireActivity()))
            put("token", LoginUtil.getToken())
            put("canCashOut", "app")
            put("isDark", ThemeHelper.getH5ThemeMode().toString())

        }

        var url = addParams(baseUrl, params)
        webView?.loadUrl(url)
    }


    /**
     * Returns baseUrl unchanged for a null or empty map; otherwise appends '?' and key=value pairs
     * in HashMap iteration order, skipping empty values. A '&' follows each written pair unless
     * its key is last in the set. For example, with keys in the order a=1, b="", c=3, b is skipped
     * and c is last, which gives "?a=1&c=3".
     */
    private fun addParams(baseUrl: String, params: HashMap<String, String>?): String {
        val stringBuilder = StringBuilder(baseUrl)
        if (params?.isNotEmpty() == true) {
            stringBuilder.append("?");
            val set = params.keys
            var i = 0
            for (key in set) {
                if (!TextUtils.isEmpty(params[key])) {
                    stringBuilder.append(key)
                    stringBuilder.append("=")
                    stringBuilder.append(params[key])
                    if (i != set.size - 1) { // 非最后一次
                        stringBuilder.append("&")
                    }
                }
                i++
            }
        }
        return stringBuilder.toString()
    }


    /**
     * Delivered on the main thread, so loadUrl can use the WebView directly. Reloading puts the
     * new userId and token into the query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(loginChangeEvent: LoginChangeEvent) {
        loadUrl()
    }


    /**
     * Android提供PreviewImg(imgObj):void
     *  imgObj 数据结构 {"imgList":["url"],"posation":1}
     */
    @JavascriptInterface
    @Suppress("unused")
    fun PreviewImg(jsonStr: String) {
        // The parsed bean is posted on the event bus; whoever subscribes to that type handles the
        // preview.
        val obj = BLJsonUtils.fromJson(jsonStr, MarketNewsImageH5Bean::class.java)
        EventBusUtil.post(obj)
    }

    /**
     * Android提供 disabledChangeTab():void
     * e.g
     *  {"value":1}
     *  value 0的时候不拦截事件
     *  value 1的时候拦截事件，交给子WebView处理
     */
    @JavascriptInterface
    @Suppress("unused")
    fun disabledChangeTab(jsonStr: String?) {
        if (!jsonStr.isNullOrBlank()) {
            try {
                val data = JSONObject(jsonStr)
                // A missing value defaults to 0, which leaves the parent free to intercept.
                val param = data.optInt("value", 0)
                val wv = webView
                // Script interface calls arrive off the UI thread, so the change is posted to the
                // view. The captured reference and the parent check skip it once the view has been
                // detached.
                wv?.post {
                    if (wv.parent != null) {
                        wv.requestDisallowInterceptTouchEvent(param)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun marketDetail(jsonStr: String?) {
        if (!jsonStr.isNullOrBlank()) {
            try {
                val data = JSONObject(jsonStr)
                // optString does not throw on absent keys, so only malformed JSON reaches the
                // catch.
                val id = data.optString("id")
                val marketType = data.optString("marketType")
                val symbol = data.optString("symbol")
                val mainType = data.optString("mainType")
                PageJumpUtil.startMarketDetail(id, symbol, mainType, marketType)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun financeNewsDetail(jsonStr: String?) {
        if (!jsonStr.isNullOrBlank()) {
            try {
                val data = JSONObject(jsonStr)
                // Opens a news detail screen from the page's id and stockId fields.
                PageJumpUtil.startMarketNews2(data.optString("id"), "1", data.optString("stockId"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * No presenter is used; the fragment does its work itself.
     */
    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
