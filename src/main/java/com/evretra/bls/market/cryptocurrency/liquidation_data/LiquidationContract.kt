/*
 * Declares the three roles of the liquidation data screen. The view asks the presenter for one of
 * four data sets: overview, distribution, history or real-time monitoring. The presenter has a
 * matching model request and a success and error callback pair for each set, and the view gets
 * each result back through its own success or error method. Only the overview is fetched by time
 * type alone; the other three also take a currency.
 */
package com.evretra.bls.market.cryptocurrency.liquidation_data

import com.evretra.bls.market.cryptocurrency.bean.LiquidationDistributionBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationMonitoringBean
import com.evretra.bls.market.cryptocurrency.bean.LiquidationOverviewBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface LiquidationContract {

    /**
     * Each data set has one request method and one success and error callback pair, while
     * monitoring alone has a second request for loading more.
     */
    interface IPresenter : IBasePresenter {
        fun v2pGetLiquidationOverview(timeType: Int)
        fun m2pGetLiquidationOverviewSuccess(bean: LiquidationOverviewBean?)
        fun m2pGetLiquidationOverviewError(isServerError: Boolean)

        fun v2pGetLiquidationDistribution(currency: String, timeType: Int)
        fun m2pGetLiquidationDistributionSuccess(dataList: List<LiquidationDistributionBean>)
        fun m2pGetLiquidationDistributionError(isServerError: Boolean)

        fun v2pGetLiquidationHistory(currency: String, exchange: String, period: Int)
        fun m2pGetLiquidationHistorySuccess(dataList: List<LiquidationHistoryBean>)
        fun m2pGetLiquidationHistoryError(isServerError: Boolean)

        fun v2pGetLiquidationMonitoring(currency: String, exchange: String, amount: Int)
        fun v2pGetLiquidationMonitoringMore(currency: String, exchange: String, amount: Int)
        /**
         * The isFirst flag tells a first page from an appended one, and the view splits these into
         * separate success methods.
         */
        fun m2pGetLiquidationMonitoringSuccess(dataList: List<LiquidationMonitoringBean>, isFirst: Boolean)
        /**
         * Unlike the view's monitoring error method, this one also carries a message and the
         * isFirst flag.
         */
        fun m2pGetLiquidationMonitoringError(isServerError: Boolean, strErrMsg: String?, isFirst: Boolean)
    }

    interface IView : IBaseView {
        fun p2vGetLiquidationOverviewSuccess(bean: LiquidationOverviewBean?)
        fun p2vGetLiquidationOverviewError(isServerError: Boolean)

        fun p2vGetLiquidationDistributionSuccess(dataList: List<LiquidationDistributionBean>)
        fun p2vGetLiquidationDistributionError(isServerError: Boolean)

        fun p2vGetLiquidationHistorySuccess(dataList: List<LiquidationHistoryBean>)
        fun p2vGetLiquidationHistoryError(isServerError: Boolean)

        fun p2vGetLiquidationMonitoringSuccess(dataList: List<LiquidationMonitoringBean>)
        fun p2vGetLiquidationMonitoringMoreSuccess(dataList: List<LiquidationMonitoringBean>)
        /**
         * Turns loading of further monitoring pages on or off.
         */
        fun enableMore(enable: Boolean)
        fun p2vGetLiquidationMonitoringError(isServerError: Boolean)
    }

    interface IModel : IBaseModel {
        fun p2mGetLiquidationOverview(timeType: Int)
        fun p2mGetLiquidationDistribution(currency: String, timeType: Int)
        fun p2mGetLiquidationHistory(currency: String, exchange: String, period: Int)
        /**
         * Only this call takes the nullable timestamp, and the presenter's monitoring requests
         * have none, so the presenter supplies it.
         */
        fun p2mGetLiquidationMonitoring(currency: String, exchange: String, amount: Int, timestamp: Long?)
    }
}
