/*
 * Bridges the liquidation screen's view and a LiquidationModel: view requests (v2p methods) go to
 * the model, and model results (m2p methods) go back to the view whenever view is non-null. The
 * monitoring list loads in pages. A first request clears the stored timestamp, and each successful
 * page stores its last item's turnoverTime so the next "more" request continues from there.
 * Load-more is enabled only after a page of at least 20 items, and it is disabled when the first
 * page fails.
 */
package com.evretra.bls.market.cryptocurrency.liquidation_data

import com.evretra.bls.market.cryptocurrency.bean.LiquidationDistributionBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationMonitoringBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationOverviewBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

/**
 * Presenter
 */
class LiquidationPresenter(view: LiquidationContract.IView) : ImpBasePresenter2<LiquidationContract.IView>(view), LiquidationContract.IPresenter {
    /**
     * The model is given this presenter so that it can call the m2p callbacks below.
     */
    private val model: LiquidationModel = LiquidationModel(this)
    override fun m2pGetLiquidationOverviewSuccess(bean: LiquidationOverviewBean?) {
        view?.p2vGetLiquidationOverviewSuccess(bean)
    }

    override fun m2pGetLiquidationOverviewError(isServerError: Boolean) {
        view?.p2vGetLiquidationOverviewError(isServerError)
    }

    override fun m2pGetLiquidationDistributionSuccess(dataList: List<LiquidationDistributionBean>) {
        view?.p2vGetLiquidationDistributionSuccess(dataList)
    }

    override fun m2pGetLiquidationDistributionError(isServerError: Boolean) {
        view?.p2vGetLiquidationDistributionError(isServerError)
    }

    override fun m2pGetLiquidationHistorySuccess(dataList: List<LiquidationHistoryBean>) {
        view?.p2vGetLiquidationHistorySuccess(dataList)
    }

    override fun m2pGetLiquidationHistoryError(isServerError: Boolean) {
        view?.p2vGetLiquidationHistoryError(isServerError)
    }

    override fun v2pGetLiquidationOverview(timeType: Int) {
        model.p2mGetLiquidationOverview(timeType)
    }

    override fun v2pGetLiquidationDistribution(currency: String, timeType: Int) {
        model.p2mGetLiquidationDistribution(currency, timeType)
    }

    override fun v2pGetLiquidationHistory(currency: String, exchange: String, period: Int) {
        model.p2mGetLiquidationHistory(currency, exchange, period)
    }

    override fun v2pGetLiquidationMonitoring(currency: String, exchange: String, amount: Int) {
        // Clearing the cursor makes the model fetch the first page rather than continue the
        // previous list.
        timestamp = null
        model.p2mGetLiquidationMonitoring(currency, exchange, amount, timestamp)
    }

    override fun v2pGetLiquidationMonitoringMore(currency: String, exchange: String, amount: Int) {
        // Sends the cursor left by the last non-empty successful page, or null if none has arrived
        // since the last first-page request.
        model.p2mGetLiquidationMonitoring(currency, exchange, amount, timestamp)
    }

    /**
     * isFirst decides whether the view replaces its list or appends to it. A page of 20 or more
     * items counts as full, so load-more stays on; a page of 19 turns it off.
     */
    override fun m2pGetLiquidationMonitoringSuccess(dataList: List<LiquidationMonitoringBean>, isFirst: Boolean) {
        if (isFirst) {
            view?.p2vGetLiquidationMonitoringSuccess(dataList)
        } else {
            //加载更多
            view?.p2vGetLiquidationMonitoringMoreSuccess(dataList)
        }
        //时间底下一个需要用上一个的时间
        if (dataList.isNotEmpty()) {
            // For example, if the last item's turnoverTime is 500, the next more request passes
            // 500. An empty page leaves the cursor unchanged.
            timestamp = dataList.last().turnoverTime
        }
        //是不是还能加载更多
        view?.enableMore(dataList.size >= 20)
    }

    /**
     * strErrMsg is used only for later pages. A first-page failure shows the view's error state
     * instead.
     */
    override fun m2pGetLiquidationMonitoringError(isServerError: Boolean, strErrMsg: String?, isFirst: Boolean) {
        if (isFirst) {
            view?.p2vGetLiquidationMonitoringError(isServerError)
            //第一页失败了
            view?.enableMore(false)
        } else {
            //加载更多，后台出问题了，直接toast
            view?.p2vShowMessage(strErrMsg)
        }
    }

    // Turnover time of the last loaded item, used to request the next page
    private var timestamp: Long? = null
}
