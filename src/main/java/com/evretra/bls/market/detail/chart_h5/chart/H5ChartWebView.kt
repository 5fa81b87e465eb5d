/*
 * Hosts a chart web page in a WebView and drives it by calling functions on the page's window
 * object. Construction runs initWevView, which sets up the settings, registers a "native"
 * JavaScript interface and the clients, and then calls loadTemplate. loadTemplate builds the page
 * URL from language, theme, login, account and host values and loads it. The WebViewClient moves
 * loadTemplateState from loading to loaded, and the stock-setting calls, setOnLoadFinishListener
 * and getHasDialog check that state. After each load finishes, the uid and acctId captured at load
 * time are compared with the current login so that a login or account change made in between
 * reaches the page.
 */
package com.evretra.bls.market.detail.chart_h5.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evretra.bls.market.detail.chart_h5.PageStructureSettingDialog
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.h5.URLHelper
import com.evretra.bls.uilib.helper.BrokerDetailHelper
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.locales.type.EnvironmentEnum
import com.evretra.bls.uilib.module.ai.AiSignalHelper
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.BlsFrontServerUtil
import com.evretra.bls.uilib.utils.DensityAdaptationUtils
import com.evretra.bls.uilib.utils.DeveloperUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.helper.ProductFlavors
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.remotelog.RLog

import java.io.Serializable
import java.net.URLEncoder

import org.json.JSONObject

/**
 * The suppression is needed because initWevView turns javaScriptEnabled on.
 */
@SuppressLint("SetJavaScriptEnabled")
open class H5ChartWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG="H5ChartWebView"
    }
    private var stateNon = 0
    private val stateLoading = 1
    private val stateLoaded = 2
    @Volatile
    private var loadTemplateState = stateNon
    /**
     * JavaScript与Android交互接口
     */
    private val h5JavascriptInterface = ChartH5JavascriptInterface()


    /**
     * The WebChromeClient uses this only to ask whether a file chooser may be shown.
     */
    private var callback: ChartWebViewCallback? = null

    //-------chart-------
    private var stockId: String = ""

    /**
     * These hold the user id and account id captured by loadTemplate, and onPageFinished compares
     * them with the current login. Afterwards they go back to 0 and null so that the next load
     * captures fresh values.
     */
    private var uid: Int? = 0
    private var acctId: Long? = null

    /**
     * This listener is one-shot: onPageFinished calls it once and then clears it.
     */
    private var finishedListener: OnLoadFinishedListener? = null

    /**
     * This handler runs on the main looper and carries the getHasDialog timeout; onDestroyView and
     * getHasDialog remove every task pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This holds the theme that was sent at the last load or updateData, and ifNeedUpdateData
     * compares it with the current theme.
     */
    private var isDark = false
    fun isDark(): Boolean {
        return isDark
    }

    /**
     * Repeated calls do nothing because of isInit. The init block at the end of the class calls
     * this method, so isInit and the other fields are already assigned when it runs. The method
     * installs the clients and settings, exposes h5JavascriptInterface to the page as
     * window.native, and starts the first load.
     */
    fun initWevView() {
        if (isInit) return
        isInit = true
        setWebContentsDebuggingEnabled(false)
        this.setBackgroundColor(getColor(R.color.transparent))
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // The chooser is shown only when the callback agrees. Only then is
                // filePathCallback kept, and onShowFileChooser(uris) later delivers the picked
                // files to it.
                val onShowFileChooser = callback?.onShowFileChooser() ?: false
                if (onShowFileChooser) mFilePathCallback = filePathCallback
                return onShowFileChooser
            }

            // Messages from the page's console go to the remote log before the default handling.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                RLog.d(TAG,"FB H5: ${consoleMessage?.message()}")
                return super.onConsoleMessage(consoleMessage)
            }
        }

        val webSettings = this.settings
        webSettings.javaScriptEnabled = true

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // Compatibility mode lets the page load some http content while it is served over https or
        // from the asset.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // A textZoom of 100 keeps the page's text size fixed regardless of the system font scale.
        webSettings.textZoom = 100

        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //设置可以访问文件
        webSettings.allowFileAccess = true

        webSettings.domStorageEnabled = true // dom storage enabled
        webSettings.defaultTextEncodingName = "utf-8"//设置编码格式
        addJavascriptInterface(h5JavascriptInterface, "native")

        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d("TAG", "--------------->onPageStarted")
                loadTemplateState = stateLoading
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d("TAG", "--------------->onPageFinished")
                loadTemplateState = stateLoaded
                // If the logged-in user differs from the one captured at load, the page gets the
                // full login or logout call. Otherwise, if only the account differs, it gets
                // changeAccount. For example, a user who logs in while the page is still loading
                // is pushed to the page here.
                if (uid != LoginUtil.getUserId()) {
                    loginChangeEvent()
                } else if (acctId != AccountOrderManager.currentAccount?.ct4AccountId) {
                    accountOrderRefreshEvent()
                }
                uid = 0
                acctId = null

                finishedListener?.finished()
                finishedListener = null
            }
        }
        loadTemplate()
    }

    /**
     * The interface gets the current context on each attach, and onDestroyView clears it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        h5JavascriptInterface.activity = context
    }

    fun setCallback(callback: ChartWebViewCallback?) {
        this.callback = callback
    }

    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * This hands the picked files to the callback kept by onShowFileChooser, and does nothing if
     * none was kept. The callback is not cleared afterwards.
     */
    fun onShowFileChooser(uris: List<Uri>) {
        mFilePathCallback?.onReceiveValue(uris.toTypedArray())
    }

    /**
     * This rebuilds the URL with current values and reloads the whole page, so loadTemplateState
     * passes through loading again.
     */
    fun refresh() {
        loadTemplate()
    }

    private var isInit = false
    /**
     * The method is open so that a subclass can load another page. By default it returns the
     * bundled asset. Only when the environment check equals TEST and a non-blank developer chart
     * host is set does it return that host's page instead.
     */
    open fun getAssetPath(): String {
        val assetPath = "file:///android_asset/chart/index.html"
        if (EnvironmentEnum.fromString("RELEASE") == EnvironmentEnum.TEST) {
            val host = DeveloperUtils.getDevChartHost()
            if (!host.isNullOrBlank()) {
                return "${host}/chart/index.html"
            }
        }
        return assetPath
    }

    private var isFrontServerListenerRegistered = false
    /**
     * The listener acts on the first non-blank data only. It posts setFrontServerData to the
     * view's thread and then unregisters itself, so the page gets the data once.
     */
    private val frontServerDataListener = BlsFrontServerUtil.OnFrontServerDataListener {
        if (!it.isNullOrBlank()) {
            post {
                setFrontServerData(it)
            }
            unregisterFrontServerListener()
        }
    }
    /**
     * The front-server listener is registered only when no cached host JSON exists yet. The
     * parameters are added in the order shown. If one of the steps throws, the error is logged and
     * the URL built so far is still loaded, so the page may receive fewer parameters.
     */
    private fun loadTemplate() {
        if (BlsFrontServerUtil.getCachedGetHostSuccessJson().isEmpty()) {
            registerFrontServerListener()
        }
        val urlHelper = URLHelper(getAssetPath())
        RLog.d(TAG,"FB Chart loadTemplate start")
        try {
            urlHelper.addParam("lang", LanguageUtil.getH5LanguageTag())//语言
            urlHelper.addParam("dark", ThemeHelper.getH5ThemeMode().toString())//主题
            urlHelper.addParam("colorState", if (MarketUiHelper.getInstance().isRedUpGreenDown()) "1" else "2")//颜色涨跌 1:红涨绿跌 2:红跌绿涨
            urlHelper.addParam("pointState", if (AiSignalHelper.isPip) "1" else "2")//是否展示买卖点 1:显示 2:不显示
            urlHelper.addParam("clientType", "Android")//客户端的类型，用来区分不同客户端的api接口，传递  Android/iOS

            isDark = ThemeHelper.isDark()
            // The identity token is URL-encoded, and an empty string is used when it is absent;
            // the uid is captured for the comparison in onPageFinished.
            if (LoginUtil.isLogin()) {
                uid = LoginUtil.getUserId()
                urlHelper.addParam("uid", LoginUtil.getUserId())//uid
                urlHelper.addParam("token", URLEncoder.encode(LoginUtil.getIdentity() ?: "", "UTF-8"))//登录token

                // The account parameters and the acctId snapshot are added only when a current
                // account exists.
                AccountOrderManager.currentAccount?.let {
                    acctId = it.ct4AccountId

                    urlHelper.addParam("dataPlatform", it.dataPlatform)
                    urlHelper.addParam("acctId", it.ct4AccountId)
                    urlHelper.addParam("accountType", it.accountType)
                    urlHelper.addParam("ct4Token", URLEncoder.encode(it.token, "UTF-8"))
                }
            }

            urlHelper.addParam("fullType", "1") //图表样式
            urlHelper.addParam("mode", convertH5Env())

            // Each host value is URL-encoded here before it is added, so that characters such as
            // ':' and '/' stay inside a single query value.
            urlHelper.addParam("fbApi", URLEncoder.encode(CurLocales.instance().API.curHost.MasterHost, "UTF-8"))
            urlHelper.addParam("accountApi", URLEncoder.encode(CurLocales.instance().API.curHost.h5ChartAccountHost, "UTF-8"))
            urlHelper.addParam("traderApi", URLEncoder.encode(CurLocales.instance().API.curHost.ct4TradeHost, "UTF-8"))

            urlHelper.addParam("providerApi", URLEncoder.encode(CurLocales.instance().API.curHost.h5ChartProviderHost, "UTF-8"))
            urlHelper.addParam("indicatorApi", URLEncoder.encode(CurLocales.instance().API.curHost.quoteAnalysisHost, "UTF-8"))

            urlHelper.addParam("tickWs", URLEncoder.encode(CurLocales.instance().API.curHost.marketWebSocketHost, "UTF-8"))

            urlHelper.addParam("fbQuoteWs", URLEncoder.encode(CurLocales.instance().API.curHost.ct4PushHost, "UTF-8"))
            urlHelper.addParam("bmQuoteWs", URLEncoder.encode(CurLocales.instance().API.curHost.h5ChartBmQuoteWss, "UTF-8"))

            val scale = DensityAdaptationUtils.getScale(context)
            // The scale is capped at 1. For example, 1.25 becomes 1f and 0.9 stays 0.9.
            urlHelper.addParam("scale", if (scale > 1f) 1f else scale)

            if (ProductFlavorsManager.isFBCJ()){
                urlHelper.addParam("productId", ProductFlavors.FBCJ.productId)
            }

            // 添加公共请求头
            val header = HeaderHelper.createEnvHeader()
            // Each common environment header is also passed to the page as a query parameter.
            header.forEach { (key, value) ->
                urlHelper.addParam(key, value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RLog.w(TAG,"FB Chart load error", e)
        }
        val url = urlHelper.toUrlStringWithRef()
        RLog.d(TAG,"FB Chart load success")
        this.loadUrl(url)
    }

    private fun convertH5Env(): String {
        // Only TEST maps to "test"; RELEASE and every other environment map to "prod".
        return when(CurLocales.instance().curEnvironment) {
            EnvironmentEnum.TEST -> "test"
            EnvironmentEnum.RELEASE -> "prod"
            else -> "prod"
        }
    }

    /**
     * If the page is already loaded, the listener runs at once. Otherwise it is stored and
     * replaces any listener still pending, so only the last one fires.
     */
    fun setOnLoadFinishListener(listener: OnLoadFinishedListener) {
        if (loadTemplateState == stateLoaded) {
            listener.finished()
        } else {
            this.finishedListener = listener
        }
    }
    /**
     * Calls made before the page has loaded are dropped rather than queued. Unlike setStock, this
     * method does not consult ifNeedUpdateSymbol.
     */
    fun preSetStock(bean: MarketStockValueBean){
        if (loadTemplateState == stateLoaded) {
            stockId = bean.stockId
            chartFullScreen(if (PageStructureSettingDialog.defaultIsChart(bean)) 1 else 0)
            openChart(bean)
        }
    }

    fun preSetStock(bean: MarketStockBaseBean){
        RLog.d(TAG,"FB Chart preSetStock $loadTemplateState  $stateLoaded")
        if (loadTemplateState == stateLoaded) {
            stockId = bean.stockId
            chartFullScreen(if (PageStructureSettingDialog.defaultIsChart(bean)) 1 else 0)
            openChart(bean)
        }
    }

    /**
     * This returns true when the id changes or when either id is blank. For example, stockId ""
     * and id "A" give true, and "A" with "A" gives false.
     */
    fun ifNeedUpdateSymbol(id: String): Boolean {
        return id != stockId || stockId.isBlank() || id.isBlank()
    }

    /**
     * This records the id without telling the page, so a later setStock or changeStock with the
     * same id is skipped.
     */
    fun switchSymbol(id: String) {
        stockId = id
    }

    /**
     * The stock is sent when its id differs from the current one. There is no loaded-state check
     * here, unlike preSetStock. The full-screen mode is sent first, then openChart.
     */
    fun <T:BaseStockBean> setStock(bean: T) {
        RLog.d(TAG,"FB Chart setStock ${bean.stockId}")
        val id = bean.stockId
        if (ifNeedUpdateSymbol(id)) {
            stockId = bean.stockId
            chartFullScreen(if (PageStructureSettingDialog.defaultIsChart(bean)) 1 else 0)
            openChart(bean)
        }
    }

    /**
     * This uses the same id gate as setStock, but calls the page's changeStockByApp and sends no
     * full-screen mode.
     */
    fun <T:BaseStockBean> changeStock(bean: T) {
        val id = bean.stockId
        if (ifNeedUpdateSymbol(id)) {
            stockId = bean.stockId

            val json = createStockJson(bean)
            RLog.d(TAG,"FB Chart changeStockByApp $json")
            try {
                // JSONObject.quote turns the JSON text into a JavaScript string literal, so the
                // page receives one string argument to parse.
                evaluateJavascript("javascript:window.changeStockByApp(${JSONObject.quote(json)});", null)
            } catch (e: Exception) {
                LogUtil.printException(e)
                RLog.w(TAG,"FB Chart changeStockByApp error $json", e)
            }
        }
    }


    fun setRouterData(data: String?) {
        // Null or blank router data is never sent.
        if (data.isNullOrBlank()) return
        try {
            evaluateJavascript("javascript:window.setRouterData(${JSONObject.quote(data)});", null)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun setF10RouterData(routeData: Serializable?) {
        h5JavascriptInterface.routeBean = routeData
    }

    fun setJavascriptInterfaceCallback(callback: ChartH5JavascriptInterface.Callback?){
        h5JavascriptInterface.setCallback(callback)
    }

    /**
     * The stock id is reset so that the next setStock always opens a chart. The page is told to
     * exit the chart before the interface's references are cleared.
     */
    fun onDestroyView(bean: BaseStockBean?) {
        handler.removeCallbacksAndMessages(null)
        unregisterFrontServerListener()

        stockId = ""

        callback = null
        finishedListener = null

        chartFullScreen(if (PageStructureSettingDialog.defaultIsChart(bean)) 1 else 0)
        exitChart()

        h5JavascriptInterface.routeBean = null
        h5JavascriptInterface.activity = null
        h5JavascriptInterface.setCallback(null)

        // Recycling is posted on a new main-looper Handler, not on the handler field, so a later
        // removeCallbacksAndMessages on the handler field cannot cancel it.
        Handler(Looper.getMainLooper()).postDelayed({
            ChartWebViewHelper.recycle(this)
        }, 50)
    }

    /**
     * This is true after construction and after every ACTION_DOWN seen in onInterceptTouchEvent.
     * While it is true, the parent is kept from intercepting.
     * requestDisallowInterceptTouchEvent(Int) can change it.
     */
    private var disallowParentIntercept = false
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                disallowParentIntercept = true
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private var initX = 0f
    private var initY = 0f
    /**
     * This is 0 until the drag direction of the current gesture is decided, and 1 after that;
     * ACTION_DOWN resets it.
     */
    private var flag = 0
    //解决WebView与垂直滑动冲突
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initX = ev.x
                initY = ev.y
                flag = 0
            }

            MotionEvent.ACTION_MOVE -> {
                // While disallowParentIntercept is set, the parent is kept from intercepting for the whole gesture
                // and the direction check is skipped.
                if (disallowParentIntercept) {
                    parent.requestDisallowInterceptTouchEvent(disallowParentIntercept)
                    return super.onTouchEvent(ev)
                }
                if (flag == 0) { //必须要有flag标志位 否则状态会混乱
                    val x = ev.x - initX
                    val y = ev.y - initY
                    // Equal horizontal and vertical distances, including a first move with zero
                    // offset, leave the direction undecided until a later move.
                    if (Math.abs(x) == Math.abs(y)) {
                        return super.onTouchEvent(ev)
                    }
                    flag = 1
                    // A mostly vertical drag keeps the parent from intercepting, and a mostly
                    // horizontal one lets it intercept. For example, dx=10 and dy=3 pass false, so
                    // the parent may take the gesture.
                    parent.requestDisallowInterceptTouchEvent(Math.abs(y) > Math.abs(x))
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    fun requestDisallowInterceptTouchEvent(value: Int) {
        // Only the value 1 keeps the parent from intercepting; any other value releases it.
        disallowParentIntercept = value == 1
        parent.requestDisallowInterceptTouchEvent(disallowParentIntercept)
    }

    private fun openChart(baseStockBean: BaseStockBean) {
        val json = createStockJson(baseStockBean)
        RLog.d(TAG,"FB Chart openChart $json")
        try {
            evaluateJavascript("javascript:window.openChart(${JSONObject.quote(json)});", null)
        } catch (e: Exception) {
            LogUtil.printException(e)
            RLog.w(TAG,"FB Chart openChart error $json", e)
        }
    }

    /**
     * Missing platform name or icon are filled in from the broker in brokerList with the same
     * dataPlatform, and nothing is filled when there is no match. The bean is changed in place.
     * accountPlatformName is always overwritten with the current broker's name, which is null when
     * there is no broker.
     */
    private fun createStockJson(baseStockBean: BaseStockBean): String {
        baseStockBean.run {
            if (this.dataPlatformName.isNullOrEmpty() || this.dataPlatformIcon.isNullOrEmpty()) {
                BrokerDetailHelper.brokerList.value?.find {
                    it.dataPlatform == this.dataPlatform
                }?.run {
                    baseStockBean.dataPlatformName = this.name
                    baseStockBean.dataPlatformIcon = this.logo
                }
            }
        }
        baseStockBean.accountPlatformName = AccountOrderManager.currentBroker?.name
        return baseStockBean.toJson()
    }

    /**
     * The page receives {"fullType":full} as a quoted JSON string.
     */
    fun chartFullScreen(full: Int) {
        LogUtil.d("TAG", "------>full=$full")
        try {
            val jSONObject = JSONObject()
            jSONObject.put("fullType", full)
            evaluateJavascript(
                "javascript:window.chartFullScreen(${JSONObject.quote(jSONObject.toString())});", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * When logged in, missing account values are sent as empty strings. An absent accountType
     * makes JSONObject.put drop the key. When logged out, only window.logout() is called.
     */
    fun loginChangeEvent() {
        if (LoginUtil.isLogin()) {
            try {
                val jSONObject = JSONObject()
                jSONObject.put("uid", LoginUtil.getUserId())
                jSONObject.put("token", LoginUtil.getIdentity())

                val acctId = AccountOrderManager.currentAccount?.ct4AccountId?.toString() ?: ""
                val token = AccountOrderManager.currentAccount?.token ?: ""
                val type = AccountOrderManager.currentAccount?.accountType
                val dataPlatform = AccountOrderManager.currentAccount?.dataPlatform ?: ""

                jSONObject.put("dataPlatform", dataPlatform)
                jSONObject.put("acctId", acctId)
                jSONObject.put("ct4Token", token)
                jSONObject.put("accountType", type)
                evaluateJavascript("javascript:window.login(${JSONObject.quote(jSONObject.toString())});", null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                evaluateJavascript(
                    "javascript:window.logout();", null
                )
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    /**
     * This sends only the account fields, not the uid or token. A null broker name or accountType
     * drops that key from the JSON.
     */
    fun accountOrderRefreshEvent() {
        try {
            val acctId = AccountOrderManager.currentAccount?.ct4AccountId?.toString() ?: ""
            val token = AccountOrderManager.currentAccount?.token ?: ""
            val type = AccountOrderManager.currentAccount?.accountType
            val dataPlatform = AccountOrderManager.currentAccount?.dataPlatform ?: ""
            val accountPlatformName = AccountOrderManager.currentBroker?.name

            val jSONObject = JSONObject()
            jSONObject.put("dataPlatform", dataPlatform)
            jSONObject.put("accountPlatformName", accountPlatformName)
            jSONObject.put("acctId", acctId)
            jSONObject.put("ct4Token", token)
            jSONObject.put("accountType", type)
            evaluateJavascript(
                "javascript:window.changeAccount(${JSONObject.quote(jSONObject.toString())});", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun advancedShareFinish() {
        try {
            evaluateJavascript(
                "javascript:window.advancedShareFinish();", null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This pushes the visual settings only when the theme has changed since the last load or
     * update.
     */
    fun ifNeedUpdateData() {
        if (isDark != ThemeHelper.isDark()) updateData()
    }

    /**
     * This sends the same language, theme, color and point values as the URL parameters, but
     * without reloading the page.
     */
    fun updateData(){
        try {
            isDark = ThemeHelper.isDark()
            val jSONObject = JSONObject()
            jSONObject.put("lang", LanguageUtil.getH5LanguageTag())
            jSONObject.put("dark", ThemeHelper.getH5ThemeMode().toString())
            jSONObject.put("colorState", if (MarketUiHelper.getInstance().isRedUpGreenDown()) "1" else "2")
            jSONObject.put("pointState", if (AiSignalHelper.isPip) "1" else "2")
            evaluateJavascript(
                "javascript:window.updateData(${JSONObject.quote(jSONObject.toString())});", null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setSelectedChart(isSelected: Boolean){

    }

    fun modifyOptional(varietyId: String, isAdd: Boolean){
        try {
            val jSONObject = JSONObject()
            jSONObject.put("varietyId", varietyId)
            // Adding is sent as selected 1 and removal as selected 0.
            jSONObject.put("selected", if (isAdd) 1 else 0)
            evaluateJavascript(
                "javascript:window.modifyOptional(${JSONObject.quote(jSONObject.toString())});", null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateUserInfo(){
        try {
            evaluateJavascript(
                "javascript:window.updateUserInfo();", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun reloadChart() {
        try {
            evaluateJavascript("javascript:window.reloadChart();", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exitChart() {
        try {
            evaluateJavascript("javascript:window.exitChart();", null)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun unbindAccount(acctId: String){
        try {
            val jSONObject = JSONObject()
            jSONObject.put("acctId", acctId)
            evaluateJavascript(
                "javascript:window.unbindAccount(${JSONObject.quote(jSONObject.toString())});", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun setShareReplayContent(content: String){
        try {
            evaluateJavascript(
                "javascript:window.setShareReplayContent(${JSONObject.quote(content)});", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    /**
     * Before the page has loaded, the answer is false at once. Otherwise the JavaScript result
     * races a 400 ms timeout, and the answered flag lets the callback run only once. Both paths
     * run on the main thread, so the flag needs no locking.
     */
    fun getHasDialog(callback: (Boolean) -> Unit){
        if(loadTemplateState != stateLoaded){
            callback.invoke(false)
            return
        }
        try {
            var answered = false
            handler.postDelayed({
                if (!answered) {
                    answered = true
                    callback.invoke(false)
                }
            }, 400)

            evaluateJavascript("javascript:window.getHasDialog();"){
                // This also removes every other task pending on the handler field, not only the
                // timeout.
                handler.removeCallbacksAndMessages(null)
                if (answered) return@evaluateJavascript
                answered = true

                // The result arrives as JSON text: "true" gives true, while "false", "null" or
                // anything else gives false.
                val hasDiaLog = it?.toBoolean() ?: false
                callback.invoke(hasDiaLog)
            }
        } catch (e: Exception) {
            LogUtil.printException(e)
            callback.invoke(false)
        }
    }

    fun showChangeVarietyDialog(){
        try {
            evaluateJavascript(
                "javascript:window.changeVarietySource();", null
            )
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    fun setFrontServerData(json: String) {
        try {
            // The front-server JSON is passed to the page's prodUrl as one quoted string.
            evaluateJavascript("javascript:window.prodUrl(${JSONObject.quote(json)});", null)
        } catch (e: Exception) {
            LogUtil.printException(e)
        }
    }

    private fun registerFrontServerListener() {
        // The flag keeps the listener from being registered twice; unregistering likewise does
        // nothing unless the listener is registered.
        if (isFrontServerListenerRegistered) return
        BlsFrontServerUtil.registerFrontServerDataListener(frontServerDataListener)
        isFrontServerListenerRegistered = true
    }
    private fun unregisterFrontServerListener() {
        if (!isFrontServerListenerRegistered) return
        BlsFrontServerUtil.unregisterFrontServerDataListener(frontServerDataListener)
        isFrontServerListenerRegistered = false
    }

    // 放在所有属性之后，保证初始化时字段已赋值
    init {
        // After setup, the parent is kept from intercepting touches until
        // requestDisallowInterceptTouchEvent(Int) says otherwise.
        initWevView()
        disallowParentIntercept = true
    }
}
