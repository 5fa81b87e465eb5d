/*
 * Drives the H5 chart market screen on top of MarketDetailV2Presenter and tracks the current stock
 * in stockBean. Stock switches and share links first look for a cached value bean in MarketHelper.
 * When none is cached they fall back to MarketMainModel requests, and the initial load always
 * requests a snapshot. The results replace stockBean and then notify the view. detachView drops
 * the view, so replies that arrive later still update stockBean but reach no view.
 */
package com.evretra.bls.market.detail.chart_h5

import com.evretra.bls.market.detail.main.v2.MarketDetailV2Presenter
import com.evretra.bls.market.event.MarketAddMySelectEvent
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.market.MarketStockBaseBean
import com.evretra.bls.uilib.entity.market.MarketStockValueBean
import com.evretra.bls.uilib.push.market.MarketHelper
import android.content.Intent
import com.galvenia.common.json.BLJsonUtils
import org.greenrobot.eventbus.EventBus
import kotlin.LazyThreadSafetyMode

open class MarketMainPresenter(view: MarketContract.IView) : MarketDetailV2Presenter(view), MarketContract.IPresenter {
    private var v: MarketContract.IView? = view
    /**
     * Created lazily without synchronisation; the model holds this presenter as its callback
     * target.
     */
    private val model: MarketMainModel by lazy(LazyThreadSafetyMode.NONE) { MarketMainModel(this) }

    /** This screen's stock as uilib's bean; the tree's V2 presenter keeps market's in [bean]. */
    var stockBean = MarketStockBaseBean()

    /** The V2 presenter reads the intent into market's bean, taken over here as uilib's. */
    override fun init(intent: Intent?): com.evretra.bls.market.entity.MarketStockBaseBean? {
        return super.init(intent)?.also { stockBean = BLJsonUtils.fromJson(BLJsonUtils.toJson(it), MarketStockBaseBean::class.java) }
    }

    override fun initStock(bean: BaseStockBean) {
        // When no snapshot arrives, stockBean stays unchanged, yet the view is still told that
        // loading finished.
        model.getSnapshot(bean) {
            it?.run {
                this@MarketMainPresenter.stockBean = this
            }
            v?.p2vHideLoading()
            v?.initStockResult()
        }
    }

    override fun changeStock(change: BaseStockBean) {
        // A cached value bean is shown at once with no request. Otherwise a placeholder holding
        // only stockId and dataPlatform stands in until getSnapshot's reply arrives.
        MarketHelper.getInstance().getValueBean(change.stockId)?.let {
            stockBean = it
            v?.changeStock(it)
            return
        }
        stockBean = MarketStockBaseBean().apply {
            stockId = change.stockId
            dataPlatform = change.dataPlatform
        }
        getSnapshot(change)
    }

    override fun isWatchlistAdded(): Boolean {
        return isAdd2MyStock
    }

    override fun setWatchlistAdded(isAdd2MyStock: Boolean) {
        this.isAdd2MyStock = isAdd2MyStock
        // The event takes market's bean type, so stockBean is converted by a JSON round trip.
        val current = BLJsonUtils.fromJson(BLJsonUtils.toJson(stockBean), com.evretra.bls.market.entity.MarketStockBaseBean::class.java)
        EventBus.getDefault().post(MarketAddMySelectEvent(current, this.isAdd2MyStock))
    }

    override fun getSnapshot(stock: BaseStockBean) {
        // The id is set before the request so stockBean names the requested stock while the reply
        // is pending.
        stockBean.stockId = stock.stockId
        model.p2mGetSnapshot(stock)
    }

    override fun getSnapshotSuccess(bean: MarketStockValueBean?) {
        bean?.let {
            this.stockBean = it
        }
        // The view is notified even with null; stockBean then keeps the placeholder or the
        // previous stock.
        v?.changeStock(bean)
    }

    override fun getUserShareContent(shareId: String) {
        v?.p2vShowLoading()
        model.getUserShareContent(shareId)
    }

    override fun getUserShareContentResult(stock: MarketStockValueBean?, shareId: String) {
        stock?.let {
            // A cached bean, a fetched snapshot and a share without a stock all end with the same
            // two view calls. The first two paths stamp shareId on stockBean. When the fetch
            // returns null, the stamp lands on the previous stockBean.
            MarketHelper.getInstance().getValueBean(it.stockId)?.let { stockInfo ->
                stockBean = stockInfo
                this.stockBean.shareId = shareId
                v?.p2vHideLoading()
                v?.initStockResult()
                return
            }
            model.getSnapshot(it) { stockL ->
                stockL?.run {
                    stockBean = this
                }
                this.stockBean.shareId = shareId
                v?.p2vHideLoading()
                v?.initStockResult()
            }
            return
        }
        v?.p2vHideLoading()
        v?.initStockResult()
    }

    override fun detachView() {
        super.detachView()
        v = null
    }
}
