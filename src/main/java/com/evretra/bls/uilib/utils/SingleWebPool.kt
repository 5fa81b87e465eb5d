/*
 * Keeps one process-wide WebView that hosts an H5 app and bridges it to native screens. init or
 * reset schedule loadBaseUrl for the main thread's next idle moment; loadBaseUrl builds the view
 * through checkAndCreate and loads the base URL with query parameters from addParams and
 * environment headers. jumpByUrl then either asks the loaded page to route to a path through
 * window.appRoutePush, or loads the full URL when the base page has not yet reported success. The
 * page answers through the @JavascriptInterface methods, which set loadBaseUriSuccess and forward
 * events to the callback most recently passed to jumpByUrl.
 */
package com.evretra.bls.uilib.utils

import android.content.Context
import android.content.MutableContextWrapper
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout

import com.evretra.bls.uilib.event.AddAccountEvent
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.helper.CustomerServiceHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.bls.uilib.widget.AdapterWebView
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLAndroidUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * 全局唯一实例
 * 可全局共享
 */
class SingleWebPool private constructor() {

    companion object {

        @get:JvmName("lazyInstance") // the @JvmStatic getter below takes the plain JVM name
        private val instance: SingleWebPool by lazy { SingleWebPool() }

        @JvmStatic
        fun getInstance(): SingleWebPool {
            return instance
        }
    }

    /**
     * Implemented by the screen that currently shows the shared WebView. Methods are invoked from
     * the JavaScript bridge methods below, which WebView runs on its own background thread, so
     * implementations that touch views must post to the main thread.
     */
    interface OnJavascriptCallBack {
        fun onPushSuccess(webView: WebView?)
        fun onPushFail()
        fun onShowLoading()
        fun onHideLoading()
        fun onJumpToLogin()
        fun onAddAccount()
        fun onOpenPersonalHome(fxchatUid: Long, accountNum: Long)
        fun onJumpToAccountSecurity()
        fun onJumpToContestTab()
        fun onJumpToForexPage(options: String?)

        fun onApplyEnded()

        /**
         * 查询指纹开关状态
         */
        fun onFingerprintOpen()

        /**
         * 切换支付方式
         */
        fun onVerificationPay(payType: Int)

        /**
         * App返回
         */
        fun appBack()
    }

    /**
     * Created once by checkAndCreate and then reused across screens; it is never recreated while
     * non-null.
     */
    var webView: WebView? = null
        private set

    // 当前跳转的url
    @Volatile
    private var curUrl = ""
    // 是否初始化成功
    @Volatile
    private var loadBaseUriSuccess = false
    // 回调
    private var mOnJavascriptCallBack: OnJavascriptCallBack? = null

    /**
     * 初始化
     */
    fun init(ctx: Context) {
        LogUtil.e("AAAA", "init : thread = ${Thread.currentThread().name}")
        // The runnable runs on the main looper, so Looper.myQueue() inside it is the main queue;
        // the idle handler returns false and is removed after one run, so each init call triggers
        // at most one load attempt.
        Handler(Looper.getMainLooper()).post {
            Looper.myQueue().addIdleHandler {
                LogUtil.e("AAAA", "init ： loadUrl : load = $loadBaseUriSuccess")
                // Checked at idle time rather than at call time, so a success reported by the page
                // in the meantime prevents a redundant reload.
                if (!loadBaseUriSuccess) {
                    // switch h5 url
                  loadBaseUrl(ctx)
                }
                false
            }
        }
    }

    /**
     * 重置
     */
    fun reset(ctx: Context) {
        LogUtil.e("AAAA", "reset : thread = ${Thread.currentThread().name}")
        // Clearing the flag before scheduling forces the idle handler below to reload the base
        // page even if it had loaded before.
        loadBaseUriSuccess = false
        Handler(Looper.getMainLooper()).post {
            Looper.myQueue().addIdleHandler {
                LogUtil.e("AAAA", "reset ： loadUrl : load = $loadBaseUriSuccess")
                if (!loadBaseUriSuccess) {
                    loadBaseUrl(ctx)
                }
                false
            }
        }
    }

    /**
     * 加载主页
     */
    private fun loadBaseUrl(ctx: Context) {
        // Marks the view as not ready until the page calls loadBaseUrlSuccess, so jumpByUrl falls
        // back to a full loadUrl meanwhile.
        loadBaseUriSuccess = false
        checkAndCreate(ctx)
        val baseUrl = CurLocales.instance().API.H5.baseUrl
        val url = addParams(baseUrl)
        LogUtil.e("AAAA", "loadBaseUrl = $url")
        val headers = mutableMapOf<String, String>()
        // The same header set is built in jumpByUrl; both loads send it so the page is requested
        // under identical conditions.
        headers["contestpro"] = true.toString()
        headers.putAll(HeaderHelper.createEnvHeader())
        webView?.loadUrl(url, headers)
    }

    private fun addParams(url: String): String {
        val params = HashMap<String, String?>().apply {
            this["token"] = LoginUtil.getToken()
            this["clientType"] = "2"
            this["deviceId"] = EquipmentUtils.getDeviceId(BLAndroidUtils.app())
            this["userId"] = if (LoginUtil.isLogin()) LoginUtil.getUserId().toString() else ""
            this["version"] = AppInfoUtils.getAppVersion(BLAndroidUtils.app())
            this["canCashOut"] = "app"
            this["contest"] = "pro"
            // 是否是暗黑模式
            this["isDark"] = ThemeHelper.getH5ThemeMode().toString()
            // 是否已登录
            if (LoginUtil.isLogin()) {
                // The fxchat identity is sent only when logged in and the login model carries it.
                if (LoginUtil.getUiaMode()?.fxchatModel != null) {
                    this["fxchatUid"] = LoginUtil.getUiaMode()!!.fxchatModel.fxchatUid.toString()
                    this["fxchatUkey"] = LoginUtil.getUiaMode()!!.fxchatModel.fxchatUkey
                }
            }
            if (CurLocales.instance().isGray()) {
                this["gray"] = "true"
            }
            this["107"] = CurLocales.instance().API.curHost.ImgDownLoadHost // 图片下载host
            this["144"] = CurLocales.instance().API.curHost.fxImageHost // 图片host
            this["157"] = CurLocales.instance().API.curHost.fxContestHost // 比赛host
        }
        val sb = StringBuilder(url)
        if (params.isNotEmpty()) {
            // Uses "&" when the base URL already has a query, so parameters are appended rather
            // than starting a second "?".
            if (url.contains("?")) {
                sb.append("&")
            } else {
                sb.append("?")
            }
            params.keys.forEachIndexed { index, key ->
                if (TextUtils.isEmpty(params[key]).not()) {
                    sb.append(key).append("=").append(Uri.encode(params[key]))
                    if (index != params.keys.size - 1) {
                        sb.append("&")
                    }
                }
            }
        }
        return sb.toString()
    }

    private fun checkAndCreate(ctx: Context) {
        LogUtil.e("AAAA", "checkAndCreate : thread = ${Thread.currentThread().name} ;; ctx = $ctx")
        if (webView == null) {
            // The view is built on the application context wrapped in a MutableContextWrapper,
            // whose base context can be swapped later, so the view does not hold on to the first
            // screen that asked for it.
            val view = AdapterWebView(MutableContextWrapper(ctx.applicationContext))
            view.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            val settings = view.settings
            settings.textZoom = 100
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // No HTTP caching, so every base load fetches the current H5 bundle.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = "utf-8"
            settings.userAgentString = "${settings.userAgentString}fastbull"
            // Both bridge names expose this same instance, so the page can call the methods below
            // through either window.nativeMethod or window.native.
            view.addJavascriptInterface(this, "nativeMethod")
            view.addJavascriptInterface(this, "native")
            view.adapterConflicts(false)
            webView = view
        }
    }

    /**
     * Also replaces the callback, so bridge events from now on go only to this caller. With the
     * base page ready, only the path is pushed into the running H5 router; otherwise the full URL
     * is loaded and its own loadBaseUrlSuccess report drives onPushSuccess.
     */
    fun jumpByUrl(ctx: Context, url: String, onJavascriptCallBack: OnJavascriptCallBack?) {
        val load = loadBaseUriSuccess
        val webView = webView
        val thread = Thread.currentThread().name
        LogUtil.e(
            "AAAA",
            "jumpByUrl : url = $url ;; load = $load ;; webView = $webView ;; thead = $thread"
        )
        curUrl = url
        mOnJavascriptCallBack = onJavascriptCallBack
        if (loadBaseUriSuccess) {
            replacePath(urlToPath(url))
        } else {
            LogUtil.e("AAAA", "jumpByPath : loadFail")
            checkAndCreate(ctx)
            val headers = mutableMapOf<String, String>()
            headers["contestpro"] = true.toString()
            headers.putAll(HeaderHelper.createEnvHeader())
            this.webView?.loadUrl(url, headers)
        }
    }

    private fun replacePath(path: String) {
        LogUtil.e("AAAA", "appRoutePush = $path")
        // 转义后放入js字符串
        val escapedPath = path.replace("\\", "\\\\").replace("'", "\\'")
        webView?.evaluateJavascript("javascript:window.appRoutePush('$escapedPath')") {
            LogUtil.e("AAAA", "jumpByPath callBack = $it")
        }
    }

    /**
     * 去掉协议和host，得到path
     */
    private fun urlToPath(url: String): String {
        val uri = Uri.parse(url)
        return if (url.startsWith("https")) {
            url.replace("https://${uri.host}", "")
        } else {
            url.replace("http://${uri.host}", "")
        }
    }

    /**
     * 验证string
     */
    private fun checkString(url: String): String {
        return when {
            url.startsWith("\"") && url.endsWith("\"") -> {
                url.substring(1, url.length - 1)
            }
            url.startsWith("\"") -> {
                url.substring(1, url.length)
            }
            url.endsWith("\"") -> {
                url.substring(0, url.length - 1)
            }
            else -> {
                url
            }
        }
    }

    /**
     * 判断是否时基础Url
     */
    private fun isBaseUrl(url: String): Boolean {
        // Only host and path are compared, so the base URL with the parameters from addParams
        // still counts as the base URL.
        val baseUri = Uri.parse(CurLocales.instance().API.H5.baseUrl)
        val uri = Uri.parse(url)
        return baseUri.host == uri.host && baseUri.path == uri.path
    }

    /**
     * 判断是否当前的webview
     */
    private fun isSameUrl(url: String): Boolean {
       return true
    }

    /**
     * Removes the shared view only when it is still attached to the given parent, so a screen
     * being torn down cannot detach it from another screen that has since taken it.
     */
    fun reset(webViewParent: ViewParent?) {
        webView?.let { view ->
            view.parent?.let { curParent ->
                if (curParent is ViewGroup) {
                    LogUtil.e("AAAA", "reset : curParent = $curParent ;; resetParent = $webViewParent")
                    curParent.takeIf { it == webViewParent }?.apply {
                        removeView(view)
                    }
                }
            }
        }
    }

    /*-------------------------------------------js调用本地方法 start---------------------------------*/

    // 基础页面加载成功
    @JavascriptInterface
    fun loadBaseUrlSuccess(url: String) {
        LogUtil.e("AAAA", "loadBaseUrlSuccess : url = $url")
        // The flag is set for any reported URL, including a target page loaded directly by
        // jumpByUrl, which then acts as the loaded base for later path pushes.
        loadBaseUriSuccess = true
        // A report for the base URL itself only marks readiness; a report for any other URL is
        // treated as a finished jump and hands the view to the waiting screen.
        if (!isBaseUrl(checkString(url)) && isSameUrl(checkString(url))) {
            mOnJavascriptCallBack?.onPushSuccess(webView)
        }
    }

    @JavascriptInterface
    fun loadBaseUrlFail(url: String) {
        LogUtil.e("AAAA", "loadBaseUrlFail : url = $url")
        // A failed base load clears readiness and returns without notifying, so the next init or
        // reset idle pass retries it.
        if (isBaseUrl(checkString(url))) {
            loadBaseUriSuccess = false
            return
        }
        if (isSameUrl(checkString(url))) {
            mOnJavascriptCallBack?.onPushFail()
        }
    }

    @JavascriptInterface
    fun pushSuccess(url: String) {
        LogUtil.e("AAAA", "pushSuccess : path = $url")
        if (isSameUrl(checkString(url))) {
            mOnJavascriptCallBack?.onPushSuccess(webView)
        }
    }

    @JavascriptInterface
    fun pushFail(url: String) {
        LogUtil.e("AAAA", "pushFail : path = $url")
        if (isSameUrl(checkString(url))) {
            mOnJavascriptCallBack?.onPushFail()
        }
    }

    @JavascriptInterface
    fun showLoading() {
        mOnJavascriptCallBack?.onShowLoading()
    }

    @JavascriptInterface
    fun hideLoading() {
        mOnJavascriptCallBack?.onHideLoading()
    }

    @JavascriptInterface
    fun appBack() {
        mOnJavascriptCallBack?.appBack()
    }

    @JavascriptInterface
    fun appGoToLogin() {
        mOnJavascriptCallBack?.onJumpToLogin()
    }

    @JavascriptInterface
    fun addAccount() {
        mOnJavascriptCallBack?.onAddAccount()
    }

    @JavascriptInterface
    fun openHomepage(options: String?) {
        // Both fields must be present as numbers; getLong throws JSONException when one is
        // missing, which is caught, and then no callback is made.
        if (options.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(options)
            val accountNum = jsonObject.getLong("accountNum")
            val fxchatUid = jsonObject.getLong("fxchatUid")
            // The callback takes fxchatUid first, the reverse of the order the fields are read.
            mOnJavascriptCallBack?.onOpenPersonalHome(fxchatUid, accountNum)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun toContestTab() {
        mOnJavascriptCallBack?.onJumpToContestTab()
    }

    @JavascriptInterface
    fun openAccountSecurity() {
        mOnJavascriptCallBack?.onJumpToAccountSecurity()
    }

    @JavascriptInterface
    fun openForexPage(options: String?) {
        mOnJavascriptCallBack?.onJumpToForexPage(options)
    }

    @JavascriptInterface
    fun openCustomerService() {
        CustomerServiceHelper.chatWithCustomService()
    }

    @JavascriptInterface
    fun appShare(options:String){
        AndroidShareUtils.shareFromH5(options,null)
    }
    @JavascriptInterface
    fun autoCreateContestAct() {
        // Goes through the event bus rather than the callback, so it reaches subscribers even when
        // no screen has called jumpByUrl.
        EventBusUtil.post(AddAccountEvent(true))
    }

    @JavascriptInterface
    fun toContestPage(options: String?) {
        LogUtil.e("AAAA","toContestPage 22 = $options")
        if (options.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(options)
            val url = jsonObject.getString("url")
            val title = jsonObject.getString("title")
            // Both "url" and "title" are required; a missing key throws and the page is not
            // opened.
            PageJumpUtil.startH5CompetitionDetailActivity(url,title)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun applyEnded(){
        mOnJavascriptCallBack?.onApplyEnded()
    }

    @JavascriptInterface
    fun toRecharge(){
        BlsFlutter.openFlutterActivity("/mine/MyWalletPage")
    }

    @JavascriptInterface
    fun setPassword(){
        // setPassword and forgetPassword open the same Flutter route with the same arguments.
        BlsFlutter.openFlutterActivity("/mine/PaySecurityVerifyPage", mapOf("popRouteName" to "clear"))
    }

    @JavascriptInterface
    fun forgetPassword(){
        BlsFlutter.openFlutterActivity("/mine/PaySecurityVerifyPage", mapOf("popRouteName" to "clear"))
    }

    /**
     * 是否开启了指纹
     */
    @JavascriptInterface
    fun isFingerprintOpen(){
        mOnJavascriptCallBack?.onFingerprintOpen()
    }

    /**
     * 切换支付方式
     */
    @JavascriptInterface
    fun switchFingerprint(options: String?){
        if (options.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(options)
            // "payType" must be an integer in the JSON; otherwise the JSONException is caught and
            // the callback is skipped.
            val payType = jsonObject.getInt("payType")
            mOnJavascriptCallBack?.onVerificationPay(payType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 打开浏览器
     */
    @JavascriptInterface
    fun toBrowser(options: String?){
        if (options.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(options)
            val url = jsonObject.getString("url")
            // Requires a "url" string; blank options return early before parsing.
            PageJumpUtil.urlExternalJump(url)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取Host
     */
    @JavascriptInterface
    fun getFrontServerData():String{
        // Returns the string synchronously to the calling JavaScript, which receives it as the
        // return value of the bridge call.
        return BlsFrontServerUtil.getCachedGetHostSuccessJson()
    }

    /*-------------------------------------------js调用本地方法 end---------------------------------*/
}
