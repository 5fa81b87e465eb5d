/*
 * Hosts a trading-contest H5 page in the single shared WebView from SingleWebPool. The WebView is
 * attached to this fragment's root FrameLayout, and a StateLayout shows loading or no-network
 * states until the pool reports that the page was pushed. The page URL is either the fullUrl
 * argument or baseUrl plus path, with login, device, theme and host values appended as query
 * parameters. The page calls into the fragment through @JavascriptInterface methods and through
 * the pool's OnJavascriptCallBack, which forwards to those same methods. The fragment answers by
 * running window functions through evaluateJS, and EventBus login, account, apply-end and pay
 * events push data into the page or reload it.
 */
package com.evretra.bls.market.home.competition

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.FragmentCompetitionDetailBinding
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.entity.OpenPersonalHomeParamBean
import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.event.MarketMainTabChangeEvent
import com.evretra.bls.uilib.event.PayRefreshEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.AppInfoUtils
import com.evretra.bls.uilib.utils.EquipmentUtils
import com.evretra.bls.uilib.utils.JumpUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.SingleWebPool
import com.evretra.bls.uilib.utils.biometric.BiometricManager
import com.evretra.bls.uilib.utils.biometric.VerificationResultListener
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLThreadUtils
import java.net.URLEncoder
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import photo.utils.toast.ToastUtil

class CompetitionDetailFragment : StatisticsBaseLazyFragment() {

    companion object {
        private const val KEY_PATH = "path"
        private const val KEY_FULL_URL = "fullUrl"
        /**
         * Stores both values in arguments, and bindView reads them back. A non-blank fullUrl takes
         * precedence over baseUrl + path in buildUrl. The path also decides light or dark styling
         * by whether it starts with "/enter".
         */
        fun newInstance(
            path: String = "",
            fullUrl: String? = null,
        ): CompetitionDetailFragment {
            return CompetitionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PATH, path)
                    putString(KEY_FULL_URL, fullUrl)
                }
            }
        }
    }

    /**
     * Filled from arguments in bindView. loadPath and onPushFail check its "/enter" prefix to
     * choose between the light and the dark no-network view.
     */
    private var path = ""
    private var fullUrl: String? = null

    private lateinit var binding: FragmentCompetitionDetailBinding
    override fun getLayoutId(): Int {
        return R.layout.fragment_competition_detail
    }

    /**
     * Written only by buildUrl and read by loadPath and webViewLoadUrl, so buildUrl must run
     * before any load; both loadUrl and loadPath call it first.
     */
    private var url = ""//加载的URL
    private lateinit var stateLayout: StateLayout
    private var sslErrorAction: Int = 0//ssl证书出现问题 -1：请求cancel，1：已确认（同样cancel），0：默认未请求过
    /**
     * Computed once per fragment instance on first access, so a later language change does not
     * alter it for this instance. For English it is H5Host + "/trading-contest/m". Other languages
     * insert the H5 language tag between the host and "trading-contest/m".
     */
    private val baseUrl by lazy(LazyThreadSafetyMode.NONE) {
        if(LanguageUtil.isEn()){
            CurLocales.instance().API.curHost.H5Host + "/" + "trading-contest/m"
        }else{
            CurLocales.instance().API.curHost.H5Host + "/" + LanguageUtil.getH5LanguageTag() + "/" + "trading-contest/m"
        }

    }
    /**
     * Bound to the main looper and used only to delay webViewLoadUrl by 500 ms. loadUrl and
     * onDestroyView clear its pending posts.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Runs in this order: read the arguments, build the StateLayout, show loading, attach the
     * pooled WebView, apply path-based colors, then start loading with loadPath.
     */
    override fun bindView(view: Any, rootView: View) {
        path = arguments?.getString(KEY_PATH) ?: ""
        fullUrl = arguments?.getString(KEY_FULL_URL)
        binding = FragmentCompetitionDetailBinding.bind(rootView)
        // The retry action shows the loading overlay again and re-runs the whole loadPath flow,
        // including the connectivity check.
        stateLayout = StateLayout.Builder(binding.flRoot)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setOnRetryClick {
                stateLayout.showLoadingData()
                loadPath()
            }.create()
        stateLayout.showLoadingData()
        // If the pool has no WebView yet, nothing is attached here. onPushSuccess later adds the
        // WebView it receives when the container is still empty.
        SingleWebPool.getInstance().webView?.let {
            addWebView(it)
        }
        val llLoading = stateLayout.loadingLayout.findViewById<LinearLayout>(R.id.ll_loading)
        // An empty path keeps the default colors. "/enter" uses main_c5 and any other path uses
        // color_0A0500, so the loading layout, the error style and the WebView background all
        // share one color.
        if (path.isNotEmpty()) {
            if (path.startsWith("/enter")) {
                llLoading.setBackgroundColor(getColor(R.color.main_c5))
                stateLayout.setErrorStyleDefault()
                SingleWebPool.getInstance().webView?.setBackgroundColor(getColor(R.color.main_c5))
            } else {
                llLoading.setBackgroundColor(getColor(R.color.color_0A0500))
                stateLayout.setErrorStyleDark()
                SingleWebPool.getInstance().webView?.setBackgroundColor(getColor(R.color.color_0A0500))
            }
        }
        loadPath()
    }

    /**
     * A View can have only one parent, and adding one that already has a parent throws
     * IllegalStateException. The shared WebView is therefore detached from its previous container
     * first.
     */
    private fun addWebView(it: WebView) {
        it.parent?.let { parent ->
            if(parent is ViewGroup) {
                parent.removeView(it)
            }
        }
        binding.flRoot.addView(
            it,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        // Stays hidden behind the loading overlay until onPushSuccess makes it visible.
        it.visibility = View.INVISIBLE
        // The client is installed again on each attach because the same WebView instance is shared
        // through the pool.
        setWebListener(it)
    }

    private fun setWebListener(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                when (sslErrorAction) {
                    -1 -> {
                        handler.cancel()
                    }

                    1 -> {
                        handler.cancel()
                    }

                    else -> {
                        activity?.let {
                            val alertDialog = AlertDialog.Builder(requireActivity())
                            alertDialog.setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            alertDialog.setPositiveButton(R.string.common_ok) { _, _ ->
                                sslErrorAction = 1
                                handler.cancel()
                            }
                            alertDialog.setNegativeButton(R.string.common_cancel) { _, _ ->
                                sslErrorAction = -1
                                handler.cancel()
                            }
                            alertDialog.create().show()
                        }

                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url: String = request.url.toString()
                if (url.contains("isInner=true", true)) {
                    return super.shouldOverrideUrlLoading(view, request)
                } else if (url.contains("isInner=false", true)) {
                    PageJumpUtil.startCommonWeb(url, true)
                    return true
                } else {
                    //其他页面都跳转到新页面,重定向的请求除外
                    if (!url.isBlank() && !url.startsWith(baseUrl) &&
                        !request.isRedirect && this@CompetitionDetailFragment.lifecycle.currentState == Lifecycle.State.RESUMED
                    ) {
                        PageJumpUtil.startCommonWeb(url, true)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView.webViewClient = object : WebViewClient() {

            // Remembers the last URL that onPageStarted reloaded, so the same off-host URL is
            // reloaded at most once in a row instead of looping.
            private var preUrl = ""

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Only state 0 shows the dialog; -1 and 1 cancel immediately. OK resets the state
                // to 0, so the next error asks again. Cancel sets it to -1, so later errors in
                // this fragment cancel without asking. Dismissing the dialog also cancels, so
                // every branch ends the request.
                when (sslErrorAction) {
                    -1 -> {
                        handler.cancel()
                    }

                    1 -> {
                        handler.cancel()
                    }

                    else -> {
                        activity?.let {
                            val alertDialog = AlertDialog.Builder(requireActivity())
                            alertDialog.setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                            alertDialog.setPositiveButton(R.string.common_ok) { _, _ ->
                                sslErrorAction = 0
                                handler.cancel()
                            }
                            alertDialog.setNegativeButton(R.string.common_cancel) { _, _ ->
                                sslErrorAction = -1
                                handler.cancel()
                            }
                            alertDialog.setOnCancelListener { handler.cancel() }
                            alertDialog.create().show()
                        } ?: handler.cancel()

                    }
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The isInner checks are case-insensitive substring matches anywhere in the URL.
                // isInner=true keeps navigation in this WebView, and isInner=false opens the URL
                // as a separate common web page and consumes the load. Any other non-blank URL
                // outside baseUrl opens as a new page only if it is not a redirect and the
                // fragment is RESUMED. Everything else loads in place.
                val url: String = request.url.toString()
                if (url.contains("isInner=true", true)) {
                    return super.shouldOverrideUrlLoading(view, request)
                } else if (url.contains("isInner=false", true)) {
                    PageJumpUtil.startCommonWeb(url, true)
                    return true
                } else {
                    //其他页面都跳转到新页面,重定向的请求除外
                    if (!url.isBlank() && !url.startsWith(baseUrl) &&
                        !request.isRedirect && this@CompetitionDetailFragment.lifecycle.currentState == Lifecycle.State.RESUMED
                    ) {
                        PageJumpUtil.startCommonWeb(url, true)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // When a page starts loading from outside the current H5 host, it is loaded again
            // through view.loadUrl. The !! on the host throws if H5Host is null.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                val cur = CurLocales.instance().API.curHost.H5Host
                LogUtil.e("AAAA", "onPageStarted : url = $url ;; compare = $cur")
                if (url != null && view != null) {
                    if (!url.startsWith(cur!!)) {
                        //重新加载完整url
                        if (preUrl != url) {
                            LogUtil.e("AAAA", "重新加载完整url")
                            preUrl = url
                            view.loadUrl(url)
                        }
                    }
                }
            }
        }
    }

    //WebSettings
    protected fun initWebView(it: WebView) {
        val settings = it.settings
        settings.textZoom = 100
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true //将图片调整到适合webview的大小
        settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        it.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //https 页面不加载 http 脚本
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        it.addJavascriptInterface(this, "nativeMethod")
        //将网页地址编码调整为utf-8
        settings.defaultTextEncodingName = "utf-8"
        //ua使用fastbull
        settings.userAgentString += "fastbull"
        setWebListener(it)
        loadUrl()
    }

    /**
     * Below API 28 the WebView is made focusable on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT < 28) {
            SingleWebPool.getInstance().webView?.isFocusable = true
        }
        LogUtil.e("AAAA","onResume = $mActivity ;; child = ${binding.flRoot.getChildAt(0)}")
        // An empty container at resume means the WebView is attached elsewhere or not at all. The
        // WebView is re-attached and the page reloaded behind the loading overlay.
        if(binding.flRoot.getChildAt(0) == null){
            SingleWebPool.getInstance().webView?.let {
                addWebView(it)
            }
            stateLayout.showLoadingData()
            loadPath()
        }
    }

    /**
     * Rebuilds url, clears the WebView cache and history, then loads. The load happens either
     * after 500 ms or when removeAllCookies reports completion. The cookie callback drops the
     * pending delayed load before loading, so if it arrives within 500 ms only one load happens.
     */
    private fun loadUrl() {
        buildUrl()
        SingleWebPool.getInstance().webView?.clearCache(true)
        SingleWebPool.getInstance().webView?.clearHistory()
        // Removes any delayed load left from an earlier call, so repeated calls do not stack
        // timers.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            webViewLoadUrl()
        }, 500)
        CookieManager.getInstance().removeAllCookies {
            handler.removeCallbacksAndMessages(null)
            webViewLoadUrl()
        }
    }

    /**
     * Offline, it shows the light or dark no-network view by path and returns without building a
     * URL. Online, it builds url and hands it to the pool's jumpByUrl; the outcome arrives later
     * through onPushSuccess or onPushFail.
     */
    private fun loadPath() {
        if (!BLNetWorkInfoUtils.isNetworkConnected(mActivity)) {
            if (path.startsWith("/enter")) {
                stateLayout.showNoNetwork(true)
            } else {
                stateLayout.showNoNetworkDark(true)
            }
            return
        }
        buildUrl()
        LogUtil.e("AAAA", "loadPath")
        SingleWebPool.getInstance().jumpByUrl(mActivity, url, onJavascriptCallBack)
    }

    /**
     * The parameters go into a HashMap, so their order in the query string is not fixed. The token
     * and fxchatUkey are encoded with Uri.encode, and the host values with URLEncoder. When logged
     * out, userId is empty and addParams drops it. fxchat values are added only when logged in and
     * the uia model has an fxchat model.
     */
    private fun buildUrl() {
        val map = HashMap<String, String>()
        map["token"] = Uri.encode(LoginUtil.getToken())
        map["clientType"] = "2"
        map["deviceId"] = EquipmentUtils.getDeviceId(BLAndroidUtils.app())
        map["userId"] =
            if (LoginUtil.isLogin()) LoginUtil.getUserId().toString() else ""
        map["version"] = AppInfoUtils.getAppVersion(requireActivity())
        map["canCashOut"] = "app"
        map["contest"] = "pro"

        map["isDark"] = "${ThemeHelper.getH5ThemeMode()}"
        if (LoginUtil.isLogin()) {
            if (LoginUtil.getUiaMode()?.fxchatModel != null) {
                map["fxchatUid"] = LoginUtil.getUiaMode()!!.fxchatModel.fxchatUid.toString()
                map["fxchatUkey"] = Uri.encode(LoginUtil.getUiaMode()!!.fxchatModel.fxchatUkey)
            }
        }
        // The gray flag is added only when true. When false, the parameter is left out entirely
        // rather than sent as "false".
        CurLocales.instance().isGray.run {
            if (this) {
                map["gray"] = "true"
            }
        }

        //将其他端的各种HOST加上
        map["107"] =
            URLEncoder.encode(CurLocales.instance().API.curHost.ImgDownLoadHost, "UTF-8")
        map["144"] =
            URLEncoder.encode(CurLocales.instance().API.curHost.fxImageHost, "UTF-8")
        map["182"] = URLEncoder.encode(
            CurLocales.instance().API.curHost.fxNiuWebHost,
            "UTF-8"
        )
        map["157"] =
            URLEncoder.encode(CurLocales.instance().API.curHost.fxContestHost, "UTF-8")

        // Example: with no fullUrl and path "/enter", the result is baseUrl + "/enter?" followed
        // by the parameters.
        url = addParams(
            if (fullUrl.isNullOrBlank()) baseUrl + path else fullUrl!!,
            map
        )
    }

    /**
     * contestpro=true and the environment headers are sent as extra HTTP request headers with this
     * load, not as query parameters.
     */
    private fun webViewLoadUrl() {
        val paramsMap: MutableMap<String, String> = mutableMapOf()
        paramsMap["contestpro"] = "true"
        paramsMap.putAll(HeaderHelper.createEnvHeader())
        SingleWebPool.getInstance().webView?.loadUrl(url, paramsMap)
    }

    /**
     * 注意:跳转的url 带#号需要注意
     */
    private fun addParams(baseUrl: String, params: HashMap<String, String>?): String {
        // Appends "&" when the base already has "?", otherwise "?". Empty values are skipped.
        // Example: base ".../m" with {a=1, b=2} becomes ".../m?a=1&b=2". With a null or empty map,
        // the base is returned unchanged.
        val sb = StringBuilder(baseUrl)
        if (params != null && params.size > 0) {
            if (baseUrl.contains("?")) {
                sb.append("&")
            } else {
                sb.append("?")
            }
            params.keys.forEachIndexed { index, k ->
                if (!TextUtils.isEmpty(params[k])) {
                    sb.append(k)
                    sb.append("=")
                    sb.append(params[k])
                    if (index != params.keys.size - 1) {
                        sb.append("&")
                    }
                }
            }
        }
        return sb.toString()
    }

    override fun onDestroyView() {
        // Hands the shared WebView back to the pool with this container before the view is torn
        // down. Pending delayed loads are then cleared, so webViewLoadUrl cannot fire after the
        // view is gone.
        SingleWebPool.getInstance().reset(binding.flRoot);
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }


    @JavascriptInterface
    fun showLoading() {
        p2vShowLoading()
    }

    @JavascriptInterface
    fun hideLoading() {
        p2vHideLoading()
    }

    @JavascriptInterface
    fun onBack() {
        mActivity?.finish()
    }

    /**
     * Login opens only when the user is logged out. The outcome returns through the loginChange
     * event, which reloads the page.
     */
    @JavascriptInterface
    fun appGoToLogin() {
        //app登录页面
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0)
        }
    }

    @JavascriptInterface
    @CheckLogin
    fun addAccount() {
        //添加交易账号
        PageJumpUtil.startTradeAccountAddActivity()
    }

    /**
     * Expects JSON with long fields fxchatUid and accountNum, for example
     * {"fxchatUid":12,"accountNum":3}. Malformed JSON or a missing key throws JSONException, which
     * is printed, and nothing opens.
     */
    @JavascriptInterface
    fun openHomepage(psn: String?) {
        //跳转到个人主页
        if (!psn.isNullOrBlank()) {
            try {
                val jb = JSONObject(psn)
                openPersonalHome(jb.getLong("fxchatUid"), jb.getLong("accountNum"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @CheckLogin
    private fun openPersonalHome(fxchatUid: Long, accountNum: Long) {
        PageJumpUtil.openPersonalHomeActivity(
            OpenPersonalHomeParamBean(userId = fxchatUid, accountNum = accountNum)
        )
    }

    @JavascriptInterface
    @CheckLogin
    fun toContestTab() {
        // Opens the current user's own personal home on tab index 3. The userId is null when there
        // is no uia model.
        PageJumpUtil.openPersonalHomeActivity(
            OpenPersonalHomeParamBean(
                userId = LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid,
                tabIndex = 3
            )
        )
    }

    @JavascriptInterface
    @CheckLogin
    fun openAccountSecurity() {
        //跳转到账户安全页面
        PageJumpUtil.startAccountSecurityActivity()
    }


    @JavascriptInterface
    fun openForexPage(bean: String?) {
        // Finishes the host activity only when it is CompetitionDetailActivity, then switches to
        // home tab 1 and the quotes tab. If a bean is given, it is posted as a
        // MarketMainTabChangeEvent.
        if (mActivity is CompetitionDetailActivity) {
            (mActivity as CompetitionDetailActivity).finish()
        }
        PageJumpUtil.startHome(1)
        JumpUtils.jumpQuotesTab()
        if (!bean.isNullOrEmpty()) {
            EventBusUtil.post(BLJsonUtils.fromJson(bean, MarketMainTabChangeEvent::class.java))
        }
    }

    @JavascriptInterface
    fun openCustomerService() {
        CustomerServiceHelper.chatWithCustomService()
    }

    @JavascriptInterface
    fun appShare(option: String) {
        AndroidShareUtils.shareFromH5(option, null)
    }

    @JavascriptInterface
    fun autoCreateContestAct() {
        // The true flag marks this add as coming from H5. accountChangeEvent ignores such events,
        // so this page does not reload itself.
        EventBusUtil.post(AddAccountEvent(true))
    }

    @JavascriptInterface
    fun toContestPage(url_title: String?) {
        // Expects JSON with string fields url and title. Bad input is caught, printed and ignored.
        if (!url_title.isNullOrBlank()) {
            try {
                val jb = JSONObject(url_title)
                PageJumpUtil.startH5CompetitionDetailActivity(
                    jb.getString("url"),
                    jb.getString("title")
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun applyEnded() {
        // Posted on the EventBus. applyEndEvent in this fragment receives it and calls
        // window.userJoinSuccess, and other subscribers receive it too.
        EventBusUtil.post(CompetitionApplyEndEvent())
    }

    @JavascriptInterface
    fun toRecharge() {
        BlsFlutter.openFlutterActivity("/mine/MyWalletPage")
    }

    @JavascriptInterface
    fun setPassword() {
        // setPassword and forgetPassword open the same Flutter route with the same arguments.
        BlsFlutter.openFlutterActivity(
            "/mine/PaySecurityVerifyPage", mapOf(
                "popRouteName" to "clear"
            )
        )
    }

    @JavascriptInterface
    fun forgetPassword() {
        BlsFlutter.openFlutterActivity(
            "/mine/PaySecurityVerifyPage", mapOf(
                "popRouteName" to "clear"
            )
        )
    }

    @JavascriptInterface
    fun isFingerprintOpen() {
        // Tells the page the current pay type with 3 as the next type. Verification starts only
        // when the current type is not 3.
        val type = BiometricManager.getCurPayType()
        evaluateJS(
            "togglePwdPay",
            TogglePwdPayParam(type, 3).toJson()
        )
        if (type != 3) {
            verificationPay(type)
        }
    }

    @JavascriptInterface
    fun switchFingerprint(option: String?) {
        // Expects JSON with an int payType. Bad input is caught, printed and ignored.
        if (!option.isNullOrBlank()) {
            try {
                val jb = JSONObject(option)
                verificationPay(jb.getInt("payType"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun verificationPay(curPayType: Int) {
        // Runs on the UI thread because WebView methods such as url must be called there. The host
        // of the current page is compared with the H5Host host, and any mismatch returns without
        // verifying.
        BLThreadUtils.runOnUiThread {
            // The pay password goes only to a page of the app's own H5 host.
            val page = Uri.parse(SingleWebPool.getInstance().webView?.url ?: "").host
            if (page != Uri.parse(CurLocales.instance().API.curHost.H5Host).host) return@runOnUiThread
            // Biometric verification is started only on API 28 (P) and above. Older devices get a
            // toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //开启生物识别验证
                BiometricManager.startVerification(mActivity, curPayType,
                    object : VerificationResultListener {
                        override fun verificationSuccess() {
                            //刷新h5数据
                            val payPassword: String = LoginUtil.getPayPassword()
                            evaluateJS(
                                "fingerprintPay",
                                FingerprintPayParam(payPassword).toJson()
                            )
                        }

                        override fun switchPassword() {
                            // Swaps the order used in isFingerprintOpen: 3 as the current type and
                            // the biometric type as the next.
                            evaluateJS(
                                "togglePwdPay",
                                TogglePwdPayParam(3, BiometricManager.getCurPayType()).toJson()
                            )
                        }

                        override fun verificationFinish() {
                        }
                    })
            } else {
                ToastUtil.show("Not Supported")
            }
        }
    }

    /**
     * Receives events from the pool-side bridge. Each method forwards to the fragment method with
     * the matching role, so both entry points behave the same. binding is read only when a
     * callback runs, not when this object is created.
     */
    private var onJavascriptCallBack: SingleWebPool.OnJavascriptCallBack? =
        object : SingleWebPool.OnJavascriptCallBack {
            override fun onPushSuccess(webView: WebView?) {
                val child = binding.flRoot.getChildAt(0)
                val webView1 = SingleWebPool.getInstance().webView
                LogUtil.e("AAAA", "loadPath : onPushSuccess : child = $child ;; compare = $webView1")
                // Posting to flRoot runs the update on the UI thread after pending layout work.
                // The received WebView is added only if the container is empty. The pool's WebView
                // is then made visible and the content shown.
                binding.flRoot.post {
                    if(binding.flRoot.getChildAt(0) == null){
                        //没有加到容器中
                        webView?.let { addWebView(it) }
                    }
                    SingleWebPool.getInstance().webView?.visibility = View.VISIBLE
                    stateLayout.showContent()
                }
            }

            override fun onPushFail() {
                // Posted for the same reason as onPushSuccess, with light or dark styling chosen
                // by the "/enter" prefix as in loadPath.
                binding.flRoot.post {
                    if (path.startsWith("/enter")) {
                        stateLayout.showNoNetwork(false)
                    } else {
                        stateLayout.showNoNetworkDark(false)
                    }
                }
            }

            override fun onShowLoading() {
                showLoading()
            }

            override fun onHideLoading() {
                hideLoading()
            }

            override fun appBack() {
                onBack()
            }

            override fun onJumpToLogin() {
                appGoToLogin()
            }

            override fun onAddAccount() {
                addAccount()
            }

            override fun onOpenPersonalHome(fxchatUid: Long, accountNum: Long) {
                openPersonalHome(fxchatUid, accountNum)
            }

            override fun onJumpToContestTab() {
                toContestTab()
            }

            override fun onJumpToAccountSecurity() {
                openAccountSecurity()
            }

            override fun onJumpToForexPage(eventMain: String?) {
                openForexPage(eventMain)
            }

            override fun onApplyEnded() {
                applyEnded()
            }

            override fun onFingerprintOpen() {
                isFingerprintOpen()
            }

            override fun onVerificationPay(payType: Int) {
                verificationPay(payType)
            }

        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginChange(loginChangeEvent: LoginChangeEvent) {
        // On login, the page receives appLoginData with the user id, the fxchatUid (0 if absent)
        // and the ukey (empty if absent). On logout, window.logOut is called. Both branches then
        // reload through loadUrl, so the rebuilt URL carries the new token and userId.
        if (loginChangeEvent.isLogin) {
            //刷新H5数据
            evaluateJS(
                "appLoginData",
                LoginUser(
                    LoginUtil.getUserId(),
                    LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid ?: 0,
                    LoginUtil.getUiaMode()?.fxchatModel?.fxchatUkey ?: ""
                ).toJson()
            )
            LogUtil.e("AAAA", "loadUrl :: 112")
            loadUrl()
        } else {
            evaluateJS("logOut")
            LogUtil.e("AAAA", "loadUrl :: 113")
            loadUrl()
        }
    }

    //报名成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun applyEndEvent(applyEnd: CompetitionApplyEndEvent) {
        evaluateJS("userJoinSuccess")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accountChangeEvent(accountChangeEvent: AddAccountEvent) {
        // Events raised from H5 (isH5Add) are skipped. Other account additions reload the page.
        // Exceptions are caught because buildUrl calls requireActivity, which throws
        // IllegalStateException when the fragment is detached.
        if (accountChangeEvent.isH5Add) return
        try {
            LogUtil.e("AAAA", "loadUrl :: 111")
            loadUrl()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payRefresh(payRefreshEvent: PayRefreshEvent) {
        // Tells the page to run window.setFinished after a pay refresh event.
        evaluateJS("setFinished")
    }

    /**
     * Payload shapes passed through toJson as the arguments of evaluateJS calls.
     */
    class LoginUser(
        val uid: Int,
        val fxchatUid: Long,
        val fxchatUkey: String
    )

    class TogglePwdPayParam(
        val curPayType: Int,
        val nextPayType: Int
    )


    class FingerprintPayParam(
        val password: String
    )

    fun evaluateJS(methond: String, params: String = "") {
        /**
         * Builds "javascript:window.<name>(<params>)" and runs it on the UI thread. params is
         * inserted verbatim, so JSON from toJson becomes an object literal, and with no params the
         * function is called with no arguments. When the pool has no WebView, nothing runs.
         */
        BLThreadUtils.runOnUiThread {
            SingleWebPool.getInstance().webView?.evaluateJavascript(
                "javascript:window.$methond(${params})",
                null
            )
        }
    }

    /**
     * 处理fragment返回
     */
    fun doBackPress() {
        // Goes back in WebView history when possible, otherwise finishes the activity. Because
        // loadUrl clears history, a back press right after a reload finishes the activity.
        if (SingleWebPool.getInstance().webView?.canGoBack() == true) {
            SingleWebPool.getInstance().webView?.goBack()
        }else{
            mActivity?.finish()
        }
    }


}
