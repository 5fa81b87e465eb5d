/*
 * Shows a bottom button bar as a bundled HTML page inside a pooled WebView, and passes the page's
 * button taps on to a Kotlin Callback. The WebView is taken from WebPools the first time it is
 * used and given back to the pool when this view leaves the window. initView sets up the WebView,
 * adds it to this frame and loads the page with theme, language and account query values. Page
 * script calls the annotated methods through the name "native", and each one calls one Callback
 * method or does nothing when no callback is set.
 */
package com.evretra.bls.market.detail.chart_h5

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.WebPools

/**
 * 股票图表下方按钮WebView
 */
class MarketBottomWebView : FrameLayout {

    /**
     * Created on first access without locking, so the WebView comes from the pool the first time
     * either initWebView or onDetachedFromWindow reads it.
     */
    private val webView by lazy(LazyThreadSafetyMode.NONE) {
        WebPools.getInstance().acquireWebView(context)
    }

    /**
     * Leaving this null makes every page tap do nothing, because each bridge method uses a safe
     * call.
     */
    var onClickCallback: Callback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    fun initView() {
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val mWebView = webView
        setBackgroundColor(getColor(R.color.transparent))
        mWebView.setWebChromeClient(WebChromeClient())
        mWebView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true // 自适应屏幕
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            textZoom = 100
            domStorageEnabled = true
            defaultTextEncodingName = "utf-8"
        }

        // Page script reaches this object as "native", for example native.trading(). Only methods
        // marked @JavascriptInterface can be called from the page.
        mWebView.addJavascriptInterface(this, "native")

        mWebView.webViewClient = object : WebViewClient() {}

        mWebView.isVerticalScrollBarEnabled = false
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.overScrollMode = View.OVER_SCROLL_NEVER

        addView(mWebView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM))

        val chartDarkMode = ThemeHelper.getH5ThemeMode()
        val language = LanguageUtil.getH5LanguageTag()
        val currentAccount = AccountOrderManager.currentAccount
        // If there is no current account, string concatenation appends the text "null" as
        // accountType.
        mWebView.loadUrl("file:///android_asset/chart/bottom.html?dark=$chartDarkMode&lang=$language&accountType=" + currentAccount?.accountType)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WebPools.getInstance().recycle(webView)
    }

    /**
     * WebView runs these bridge calls on its own thread, not the UI thread, so the Callback
     * methods run on that thread as well.
     */
    @JavascriptInterface
    fun trading() {
        onClickCallback?.trading()
    }

    @JavascriptInterface
    fun demoTrading() {
        // The page's demoTrading call goes to mockTrade.
        onClickCallback?.mockTrade()
    }

    @JavascriptInterface
    fun addAlarm() {
        onClickCallback?.clickAlarm()
    }

    @JavascriptInterface
    fun toQuestion() {
        onClickCallback?.question()
    }

    @JavascriptInterface
    fun orderList() {
        onClickCallback?.orderList()
    }

    /**
     * 点击回调
     */
    interface Callback {

        /**
         * 跳转交易
         */
        fun trading()

        /**
         * 跳转模拟交易
         */
        fun mockTrade()

        /**
         * 跳转订单列表
         */
        fun orderList()

        /**
         * 添加预警
         */
        fun clickAlarm()

        /**
         * 跳转问号
         */
        fun question()
    }
}
