/*
 * A WebView that shows one news item: it loads an HTML template, then pushes the item and later
 * settings into the page. init sets up the page settings, the "nativeMethod" JavaScript bridge and
 * certificate handling, and starts loading the analyst or normal template. loadData works from a
 * three-value load state. Once the page has loaded it binds the item at once. While loading, it
 * parks the item in cache until onPageFinished binds it. With nothing loaded yet, it hands off to
 * NewsWebViewHelper.webViewLoadData. The remaining public methods each call one window function in
 * the page through evaluateJavascript.
 */
package com.evretra.bls.uilib.news

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.MutableContextWrapper
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.commonlib.utils.LogUtil

import org.json.JSONObject

class BlNewsWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    XWebView(context, attrs, defStyleAttr) {

    /**
     * True only while an item waits in cache for the template to finish; onPageFinished binds
     * nothing unless this is set.
     */
    @Volatile
    private var waitingBindData: Boolean = false

    /**
     * Each loadData call during loading overwrites this, so only the latest item is bound; it is
     * cleared after binding.
     */
    private var cache: MarketNewsBean? = null

    /**
     * stateNon, stateLoading and stateLoaded are the three values loadTemplateState moves through.
     */
    private val stateLoading = 1

    private val stateLoaded = 2

    private var stateNon = 0

    /**
     * Starts at stateNon. loadTemplate and loadData set it to stateLoading, and every
     * onPageFinished sets it to stateLoaded.
     */
    @Volatile
    private var loadTemplateState = stateNon
        set(value) {
            field = value
        }

    /**
     * A second init call returns early and keeps the first analyst flag and template.
     */
    private var isInit = false

    private var analyst = false

    fun isAnalyst(): Boolean {
        return this.analyst
    }

    /**
     * The primary constructor does not call init, so views built that way need init called before
     * loadData.
     */
    constructor(context: Context, isAnalyst: Boolean) : this(context) {
        init(isAnalyst)
    }

    fun init(isAnalyst: Boolean = false) {
        if (isInit) return
        isInit = true
        analyst = isAnalyst
        setBackgroundColor(this.getColor(R.color.transparent))
        setWebChromeClient(WebChromeClient())
        (settings).apply {
            javaScriptEnabled = true
            // 100 percent text zoom keeps page text from following the system font scale; size
            // changes go through setTextSize instead.
            textZoom = 100
            domStorageEnabled = true
        }
        // The page reaches NewsWebViewHelper as window.nativeMethod.
        addJavascriptInterface(NewsWebViewHelper, "nativeMethod")
        setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Unwraps a MutableContextWrapper so the Activity check below sees the real base
                // context.
                val con = if (context is MutableContextWrapper) (context as MutableContextWrapper).baseContext else context
                if (con is Activity && !con.isFinishing) {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage(R.string.uilib_notification_error_ssl_cert_invalid)
                    // Both buttons and dismissal cancel, so a page with an invalid certificate
                    // never loads.
                    builder.setPositiveButton(R.string.common_ok) { _, _ -> handler.cancel() }
                    builder.setNegativeButton(R.string.common_cancel) { _, _ -> handler.cancel() }
                    builder.setOnCancelListener { handler.cancel() }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    // No way to ask the user, so refuse the invalid certificate
                    handler.cancel()
                }
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
                // Keeps the current zoom in mScale, a field inherited from XWebView.
                mScale = newScale
            }

            // Any finished page counts as the template being loaded; a queued item is then bound
            // once and the queue emptied.
            override fun onPageFinished(view: WebView?, url: String?) {
                loadTemplateState = stateLoaded
                if (waitingBindData) {
                    cache?.let {
                        waitingBindData = false
                        bindData(it)
                        cache = null
                    }
                }
            }

        })
        when (isAnalyst) {
            true -> loadAnalystTemplate()
            else -> loadNormalTemplate()
        }
    }

    private fun loadTemplate(template: String) {
        loadTemplateState = stateLoading
        // The asset base URL lets relative paths in the template resolve to files under
        // assets/news.
        this.loadDataWithBaseURL(
            "file:///android_asset/news/", template, "text/html", "UTF-8", null
        )
    }

    private fun loadNormalTemplate() {
        if (WebViewHelper.newsHtmlTemplate.isNotBlank()) {
            try {
                // Each of the ten null arguments fills a %s with "null". A template needing more
                // arguments throws, and the exception is logged. A blank template loads nothing
                // and leaves the state at stateNon.
                val notifyHtmlData = String.format(WebViewHelper.newsHtmlTemplate, null, null, null, null, null, null, null, null, null, null)
                loadTemplate(notifyHtmlData)
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    private fun loadAnalystTemplate() {
        if (WebViewHelper.analystNewsHtmlTemplate.isNotBlank()) {
            try {
                val notifyHtmlData = String.format(
                    WebViewHelper.analystNewsHtmlTemplate, null, null, null, null, null, null, null, null, null, null
                )
                loadTemplate(notifyHtmlData)
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    /**
     * Analyst views and normal views use different NewsWebViewHelper binders for the same bean.
     */
    private fun bindData(news: MarketNewsBean) {
        if (isAnalyst()) {
            NewsWebViewHelper.bindAnalysisData(this, news)
            return
        } else {
            NewsWebViewHelper.bindData(this, news)
        }
    }

    fun loadData(news: MarketNewsBean) {
        when (loadTemplateState) {
            stateLoaded -> {
                bindData(news)
            }
            stateLoading -> {
                waitingBindData = true
                cache = news
            }
            else -> {
                // Marking the state loading first means calls that arrive before the page finishes
                // are cached instead of starting another load.
                loadTemplateState = stateLoading
                NewsWebViewHelper.webViewLoadData(this, news)
            }
        }
    }

    /**
     * 设置k线数据
     */
    fun setKlineData(data: String) {
        try {
            // data is pasted into the script as-is, so it must already be a valid JavaScript
            // expression such as JSON text.
            evaluateJavascript("javascript:window.getKlineData($data);", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun quaOpenClose(data: String) {
        try {
            evaluateJavascript("javascript:window.quaOpenClose($data);", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 新闻数据
     *
     */
    fun initMessageData(data: String) {
        try {
            evaluateJavascript("javascript:window.initMessageData($data);", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun collectInfo(newsId: String, isCollect: Boolean) {
        try {
            val json = JSONObject()
            json.put("id", newsId)
            json.put("type", if (isCollect) 1 else 2)
            // For id "42" with isCollect true, the script receives {"id":"42","type":1}; false
            // sends type 2.
            evaluateJavascript("javascript:window.collectInfor($json);", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setTextSize(level: Int) {
        try {
            // level goes to the page as a bare number, for example the value from
            // FontSizeAdjustmentDialog.getCurSizeLevel.
            evaluateJavascript("javascript:window.setSize($level);", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetTheme() {
        try {
            // The page receives whatever ThemeHelper.getH5ThemeMode returns, so the page can
            // redraw itself in the current theme.
            evaluateJavascript("javascript:window.anhei(${ThemeHelper.getH5ThemeMode()});", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
