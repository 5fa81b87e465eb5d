/*
 * Hosts the trading-contest H5 page in a WebView and bridges it to native screens. bindView
 * configures the WebView, and that setup ends with the first page load. loadUrl builds the address
 * from baseUrl, the current path and client and login query parameters. It then wipes cache,
 * history, web storage and cookies and loads the page when cookie removal finishes, or after a 500
 * ms fallback; both routes run on the shared main-thread handler. Page script calls the
 * "nativeMethod" object for login, account, profile, chat, share and tab actions, and EventBus
 * subscribers reload the page on login, account and tab changes.
 */
package com.evretra.bls.market.home.competition

import android.app.AlertDialog
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.evretra.bls.market.R
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.RecommendAdminUserBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import com.evretra.bls.uilib.helper.TabConfigManager
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.common.event.TabChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.shortcut.ShortcutVisibleEvent
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.AppInfoUtils
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.widget.AdapterWebView
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.constant.SIMSessionType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

@SimpleRouterClassRegister(key = "SIGNAL_COMPETITION_FRAGMENT", type = 1)
open class CompetitionFragment : StatisticsBaseLazyFragment() {
    // -1: always cancel, 0: ask the user, 1: confirmed (also cancels)
    private var sslErrorAction = 0

    private var webView: AdapterWebView? = null
    /**
     * Last built address, read later by the delayed fallback and by the cookie-removal callback.
     */
    private var url: String = ""
    /**
     * Suffix put between baseUrl and the query string; the tab events set it.
     */
    private var path = ""

    /**
     * Computed once, on first access. English omits the language segment, and other languages give
     * host + "/<tag>/trading-contest/m". A later language change does not alter it for this
     * instance.
     */
    private val baseUrl by lazy(LazyThreadSafetyMode.NONE) {

        if (LanguageUtil.isEn()) {
            CurLocales.instance().API.curHost.H5Host + "/trading-contest/m"
        } else {
            CurLocales.instance().API.curHost.H5Host + "/" + LanguageUtil.getH5LanguageTag() + "/trading-contest/m"
        }
    }

    /**
     * Shared by the load fallback, the cookie callback and openCustomerService, so
     * removeCallbacksAndMessages(null) also drops a pending customer-service post.
     */
    private val handler = Handler(Looper.getMainLooper())


    override fun getLayoutId(): Int = R.layout.fragment_competition

    override fun bindView(o: Any, rootView: View) {
        webView = rootView.findViewById(R.id.webView)
        webView?.adapterConflicts(false)
        // The field is set first because initWebView ends in loadUrl, which loads through the
        // field.
        initWebView(rootView.findViewById(R.id.webView))
    }


    protected fun initWebView(webView: WebView) {
        val webSettings: WebSettings = webView.settings
        // Fixed at 100 so the page text ignores the system font scale.
        webSettings.textZoom = 100
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        // Together with the clearing in loadUrl, each load fetches the page fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        // Exposes this fragment's @JavascriptInterface methods to page script as
        // window.nativeMethod.
        webView.addJavascriptInterface(this, "nativeMethod")
        webSettings.defaultTextEncodingName = "utf-8"

        val userAgent = webSettings.userAgentString
        // The suffix is appended directly, with no separator.
        webSettings.userAgentString = userAgent + "fastbull"

        webView.setWebViewClient(object : WebViewClient() {

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Every branch cancels the failed request. Only state 0 also shows a dialog, once
                // for each error, until the user picks cancel.
                when (sslErrorAction) {
                    1 -> {
                        handler.cancel()
                    }

                    -1 -> {
                        handler.cancel()
                    }

                    0 -> {
                        // With no attached activity no dialog can be built, and requireActivity
                        // below would throw.
                        if (activity == null) {
                            handler.cancel()
                            return
                        }
                        val alertDialogBuilder =
                            AlertDialog.Builder(requireActivity())

                        alertDialogBuilder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            .setPositiveButton(
                                R.string.common_ok,
                            ) { dialog, which ->
                                handler.cancel()
                            }
                            .setNegativeButton(
                                R.string.common_cancel, { dialogInterface, i ->
                                    sslErrorAction = -1
                                    // After this choice, later SSL errors are cancelled without a
                                    // dialog.
                                    handler.cancel()
                                }
                            )
                            .setOnCancelListener {
                                // Back or outside dismissal also answers the handler, so the
                                // request is not left pending.
                                handler.cancel()
                            }

                        alertDialogBuilder.create().show()
                    }

                    else -> {}
                }

            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val weburl = request.url.toString()
                // Explicit markers win. isInner=true stays in this WebView, and isInner=false
                // always opens a separate web screen; both are case-insensitive substring matches
                // anywhere in the URL.
                if (weburl.contains("isInner=true", true)) {
                    return super.shouldOverrideUrlLoading(view, request)
                } else if (weburl.contains("isInner=false", true)) {
                    PageJumpUtil.startCommonWeb(
                        weburl,
                        true
                    )
                    return true
                }
                // Other URLs that differ from baseUrl open in a separate web screen only for
                // non-redirect navigations while the fragment is resumed. In any other case, such
                // as a redirect, the WebView loads the URL itself.
                if (weburl.isNotBlank() && weburl != baseUrl) {
                    if (!request.isRedirect) {
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            PageJumpUtil.startCommonWeb(
                                weburl,
                                true
                            )
                            return true
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        })
        loadUrl()
    }


    override fun onResume() {
        EventBusUtil.post(ShortcutVisibleEvent(false))
        super.onResume()
        if (Build.VERSION.SDK_INT < 28) {
            webView?.isFocusable = true
        }
    }

    private fun loadUrl() {
        val politicalList = HashMap<String, String>()
        // addParams drops empty values, so userId is left out when logged out.
        politicalList["clientType"] = "2"
        val deviceId: String? = EquipmentUtils.getDeviceId(BLAndroidUtils.app())
        politicalList["deviceId"] = deviceId!!
        politicalList["userId"] = if (LoginUtil.isLogin()) LoginUtil.getUserId().toString() else ""
        politicalList["version"] = AppInfoUtils.getAppVersion(requireActivity())
        politicalList["canCashOut"] = "app"

        // The fxchat credentials are added only when logged in and the uia mode carries an fxchat
        // model.
        if (LoginUtil.isLogin() && LoginUtil.getUiaMode()?.fxchatModel != null) {
            politicalList["fxchatUid"] = LoginUtil.getUiaMode()!!.fxchatModel.fxchatUid.toString()
            politicalList["fxchatUkey"] = LoginUtil.getUiaMode()!!.fxchatModel.fxchatUkey
        }

        // For example, path "/rules" gives baseUrl + "/rules?clientType=2&deviceId=…", with keys
        // in HashMap iteration order.
        url = addParams(baseUrl + path, politicalList)

        // State is cleared so the page starts without data from the previous session.
        webView?.clearCache(true)
        webView?.clearHistory()
        WebStorage.getInstance().deleteAllData()
        // Cancels loads still pending from an earlier call, so rapid reloads do not stack.
        handler.removeCallbacksAndMessages(null)

        // Fallback in case the cookie removal callback does not arrive
        handler.postDelayed({
            webView?.loadUrl(url)
        }, 500)

        // The callback cancels the pending fallback before loading, so the page normally loads
        // once. If the fallback has already fired, this loads the page a second time.
        CookieManager.getInstance().removeAllCookies {
            handler.removeCallbacksAndMessages(null)
            webView?.loadUrl(url)
        }
    }


    /**
     * Appends "?" and then key=value pairs joined by "&", skipping empty values; values are not
     * URL-encoded. A null or empty map returns url unchanged.
     */
    private fun addParams(url: String, params: HashMap<String, String>?): String {
        val builder = StringBuilder(url)
        if (params != null) {
            if (params.size > 0) {
                builder.append("?")
                var index = 0
                for (key in params.keys) {
                    if (!TextUtils.isEmpty(params[key])) {
                        builder.append(key).append("=").append(params[key])
                        // The separator check counts position among all keys, including skipped
                        // ones.
                        if (index != params.keys.size - 1) {
                            builder.append("&")
                        }
                    }
                    index++
                }
            }
        }
        return builder.toString()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pending loads and customer-service posts are dropped once the view is gone.
        handler.removeCallbacksAndMessages(null)
    }


    override fun attachPresenter(): IBasePresenter? = null


    /**
     * Serialized by toJson and passed to window.appLoginData on login.
     */
    class LoginUser(
        val uid: Int,
        val fxchatUid: Long,
        val fxchatUkey: String
    )


    /**
     * Page-script calls arrive on the WebView's JavaScript thread, not the main thread. Login
     * opens only when the user is logged out.
     */
    @JavascriptInterface
    @BLFastClickLimit
    fun appGoToLogin() {
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0)
        }
    }


    @JavascriptInterface
    @CheckLogin
    @BLFastClickLimit
    fun addAccount() {
        BlsFlutterRouter.addTradeAccount()
    }


    @JavascriptInterface
    @CheckLogin
    @BLFastClickLimit
    fun openHomepage(options: String?) {
        if (options.isNullOrBlank()) {
            return
        }
        //fxchatUid,accountNum
        try {
            // Both accountNum and fxchatUid must be numeric. A missing or malformed key throws
            // JSONException, which is printed and ignored.
            val jsonObject = JSONObject(options!!)
            val accountNum = jsonObject.getLong("accountNum")
            val fxchatUid = jsonObject.getLong("fxchatUid")
            BlsFlutterRouter.openPersonalHome(
                userId = fxchatUid,
                accountNum = accountNum
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    @CheckLogin
    @BLFastClickLimit
    fun openAccountSecurity() {
        PageJumpUtil.startAccountSecurityActivity()
    }

    @JavascriptInterface
    fun openForexPage() {
        // When tab 15 is a main tab it is selected directly. Otherwise home tab 5 is selected and
        // the sticky event keeps sub-tab 15 for a subscriber that registers later.
        if (TabConfigManager.isMainTab(15)) {
            EventBusUtil.post(HomeTabChangeEvent(15))
            return
        }
        EventBusUtil.post(HomeTabChangeEvent(5))
        EventBusUtil.postSticky(TabChangeEvent(5, 15))
    }

    @JavascriptInterface
    @BLFastClickLimit
    fun openCustomerService() {
        // Moved to the main looper because bridge calls arrive off it. Only the first recommended
        // user is opened. An error, a null body or an empty list does nothing.
        handler.post {
            BlsFlutter.getFlutterBoostBinding().apiChannel.getRecommendAdminUser(object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    try {
                        val returnModel: ReturnModel = BLJsonUtils.fromJson<ReturnModel>(
                            result,
                            ReturnModel::class.java
                        )
                        if (returnModel.bodyMessage != null) {
                            val temp: List<RecommendAdminUserBean>? =
                                BLJsonUtils.fromJsonToList(returnModel.bodyMessage, RecommendAdminUserBean::class.java)
                            if (temp != null && temp.isNotEmpty()) {
                                val bean = temp[0]
                                PageJumpUtil.openChatActivity(bean.couldUserId, SIMSessionType.P2P, bean.nickName)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                }
            })
        }
    }

    @JavascriptInterface
    @BLFastClickLimit
    fun appShare(options: String) {
        try {
            // url, title and describe are all required, since getString throws for a missing key.
            val jsonObject = JSONObject(options)
            val url = jsonObject.getString("url")
            val title = jsonObject.getString("title")
            val describe = jsonObject.getString("describe")
            val shareBean = ShareBean(1)
            shareBean.title = title
            shareBean.content = describe
            shareBean.linkUrl = url
            AndroidShareUtils.Share(shareBean.type, shareBean)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    @BLFastClickLimit
    fun autoCreateContestAct() {
        // isH5Add is true, so this fragment's own accountChangeEvent ignores the event and does
        // not reload.
        EventBusUtil.post(AddAccountEvent(true))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(loginChangeEvent: LoginChangeEvent) {
        if (loginChangeEvent.isLogin) {
            val loginUser = toJson(
                LoginUser(
                    LoginUtil.getUserId(),
                    LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0L,
                    LoginUtil.getUiaMode()?.fxchatModel?.fxchatUkey ?: ""
                )
            )
            // Pushes the login data to the page, then reloads so the address carries the new
            // userId and fxchat parameters. Missing fxchat fields are sent as 0 and "".
            webView?.evaluateJavascript("javascript:window.appLoginData($loginUser);", null)
            loadUrl()

        } else {
            //登出先调用h5的登出接口 再加载h5
            webView?.evaluateJavascript("javascript:window.logOut()", null)
            loadUrl()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChangeEvent(event: AddAccountEvent) {
        // Adds that come from H5 skip the reload; any other add reloads the page.
        if (event.isH5Add) {
            return
        }
        try {
            loadUrl()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTabRule(event: ChangeTabRuleEvent){
        // loadUrl reads path synchronously into url, so the reset below leaves later reloads on
        // the base page while the pending load still uses "/rules".
        path = "/rules"
        loadUrl()
        EventBusUtil.removeSticky(event)
        path = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTabRank(event: ChangeTabRankEvent){
        // Returns the page to the base path; removing the sticky event keeps it from being
        // delivered again on the next registration.
        path = ""
        loadUrl()
        EventBusUtil.removeSticky(event)
    }

}
