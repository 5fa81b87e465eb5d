/*
 * Shows an analyst news row that places a pooled analyst web view, loads today's K-line data
 * through KLineLoader and passes live market pushes for the row's stock into that web view.
 * bindData subscribes the stock's market feed and starts a load. Attaching registers for EventBus
 * events and reloads only if nothing has arrived and no request is pending. Detaching or
 * destroying the view stops the loader. kLineLoader and isLoaded are shared by binding, attaching
 * and the load callback, and loadKline stops the previous request before it starts another.
 */
package com.evretra.bls.market.news.analysis

import com.evretra.commonlib.utils.json.BvGsonParse
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.evretra.bls.market.news.normal.NewsItemView
import com.evretra.bls.uilib.event.ZMQMarketDataEvent
import com.evretra.bls.uilib.event.ZMQMarketStatusEvent
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.news.NewsWebPool
import com.evretra.bls.uilib.push.event.ZmqEvent
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnalystItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NewsItemView(context, attrs, defStyleAttr) {

    /**
     * The request in flight, or null when idle or after its callback has run.
     */
    private var kLineLoader: KLineLoader? = null
    /**
     * Set when K-line data has arrived or when there is no stock info, so onAttached does not
     * request again.
     */
    private var isLoaded = false

    override fun initWebView() {
        // The web view is created once per row and kept across rebinds.
        if (webView == null) {
            val view = NewsWebPool.acquireAnalystWebView(context)
            view.init(true)
            // Index 0 places the web view beneath any children the row already holds.
            addView(view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            webView = view
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        }
    }

    /* ---------------- 生命周期 ---------------- */

    override fun onAttached() {
        super.onAttached()
        EventBusUtil.register(this)
        // This retries a load that a detach stopped before its data arrived.
        if (!isLoaded && kLineLoader == null && data != null) {
            loadKline(data?.stockInfo)
        }
    }

    override fun onDetached() {
        super.onDetached()
        EventBusUtil.unregister(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loader is stopped as well, so a late response cannot write into a view that has left
        // the window.
        EventBusUtil.unregister(this)
        // ✅ 终止请求
        kLineLoader?.stop()
        kLineLoader = null
    }

    /* ---------------- 绑定数据 ---------------- */

    override fun bindData(bean: MarketNewsBean) {
        super.bindData(bean)
        subMarket(bean)
        loadKline(bean.stockInfo)
    }

    override fun destroy() {
        super.destroy()
        kLineLoader?.stop()
        kLineLoader = null
    }

    /* ---------------- K线加载 ---------------- */

    private fun loadKline(info: MarketNewsBean.StockInfo?) {

        // ✅ 先清理旧请求
        kLineLoader?.stop()
        kLineLoader = null
        isLoaded = false

        if (info == null) {
            // With no stock there is nothing to fetch, so the row counts as loaded and attaching
            // will not retry.
            isLoaded = true
            return
        }

        // Runs on a successful response: it marks the row loaded, sends the result to the web view
        // as JSON and then drops the loader.
        kLineLoader = KLineLoader(info) {
            isLoaded = true
            webView?.setKlineData(BvGsonParse.GSON.toJson(it))
            // ✅ 回调结束立即释放
            kLineLoader?.stop()
            kLineLoader = null
        }

        kLineLoader?.load()
    }

    /* ---------------- 行情订阅 ---------------- */

    private fun subMarket(bean: MarketNewsBean) {
        val list = mutableListOf<String>()
        bean.stockInfo?.stockId?.let { list.add(it) }

        // This code is added on every call, even when the stock has no id.
        list.add("MARKET_")

        MarketHelper.getInstance().subMarket(list)
    }

    /* ---------------- EventBus ---------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveDataEvent(event: ZMQMarketDataEvent) {
        if (!event.data.isNullOrEmpty() && data != null) {
            val stockId = data?.stockInfo?.stockId
            // Pushes for other stocks are ignored.
            if (event.stockId == stockId) {
                webView?.initMessageData(event.data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMarketReceiveStatusEvent(event: ZMQMarketStatusEvent) {
        if (!event.data.isNullOrEmpty() && data != null) {
            val stockId = data?.stockInfo?.stockId
            // The status payload is a comma-separated id list, for example "A,B", and it matches
            // when the row's stockId is one of its items.
            if (event.data.split(",").contains(stockId)) {
                webView?.quaOpenClose(event.data)
            }
        }
    }

    /**
     * Runs off the main thread and subscribes again after the market connection reports success,
     * because subscriptions are only sent from here and from bindData.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onZeroEvent(event: ZmqEvent) {
        if (event.type == "TYPE_MARKET" && event.connType == "CONNECTION_SUCCESS" && data != null) {
            subMarket(data!!)
        }
    }
}
