/*
 * Declares the contracts for a chart-detail MVP trio, each extending the matching base
 * market-detail contract. The prefixes give the direction of each call: v2p goes from view to
 * presenter, m2p from model to presenter, p2v from presenter to view, and p2m from presenter to
 * model. Every model method returns Unit, so its results can only reach the presenter through the
 * presenter's success and failure methods.
 */
package com.evretra.bls.market.detail.main.v2.chart

import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP
import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.AnnouncementF10Bean
import com.evretra.bls.market.detail.main.v2.view.ContractInfoBean
import com.evretra.bls.market.entity.MarketStockBaseBean
import com.evretra.bls.market.event.MarketTargetChangeEvent
import com.evretra.bls.uilib.module.market.db.MarketNewsBean

interface ChartDetailMVP {
    /**
     * Adds F10, help, chart-click, snapshot, analyst, contract, announcement, news and indicator
     * handling to the base presenter contract.
     */
    interface IPresenter : BaseMarketDetailMVP.IPresenter {
        fun v2pSetIsF10(value: Boolean)

        fun m2pGetRelatedNewsSuccess(newsList: MutableList<MarketNewsBean>)

        fun v2pOnClickHelp()

        fun m2pGetDetailFail(subCode: String, message: String)

        fun v2pOnClickChart()

        /**
         * Same signature as IModel.getIndicatorForm; its outcome has matching presenter entries,
         * getIndicatorFormSuccess with a MarketTechniqueDataBean and getIndicatorFormFail with a
         * server-error flag and nullable message.
         */
        fun getIndicatorForm(stockId: String, symbol: String, period: Int)

        fun getIndicatorFormSuccess(bean: MarketTechniqueDataBean)

        fun getIndicatorFormFail(isServerError: Boolean, err: String?)

        fun v2pGetFirst()

        fun v2pInitData()

        fun refresh(period: Int)

        fun v2pRefreshSnap()

        /**
         * The analyst result may be null here, while IView.p2vGetAnalystSuccess takes a non-null
         * AnalystRatingInfo.
         */
        fun m2pGetAnalystSuccess(analystRatingInfo: AnalystRatingInfo?)

        fun m2pGetAnalystFailure(isError: Boolean, message: String?)

        fun m2pGetDetailSuccess(stockBean: MarketStockBaseBean)

        fun m2pGetDetailNetError(isServerError: Boolean, strErrMsg: String?)

        fun m2pGetContractInfoSuccess(data: ContractInfoBean)

        fun m2pGetContractInfoError(isServerError: Boolean)

        fun getAnnouncementsSuccess(beans: MutableList<AnnouncementF10Bean>)

        /**
         * Reminders are added and removed one announcement item at a time.
         */
        fun addRemind(item: AnnouncementF10Bean)

        fun delRemind(item: AnnouncementF10Bean)
    }

    /**
     * View-side additions; most take already-loaded beans to display, while the error methods
     * carry at most a server-error flag.
     */
    interface IView : BaseMarketDetailMVP.IView {
        fun getSnapshotError()
        fun p2vShowSnapshotData(stockBean: MarketStockBaseBean)
        fun p2vOpenTargetSetting(exStatus: Boolean)
        fun p2vOpenLand(dataBean: MarketStockBaseBean)
        fun p2vGetAnalystSuccess(analystRatingInfo: AnalystRatingInfo)
        fun p2vGetAnalystFail()

        fun p2vShowContractInfoData(data: ContractInfoBean)
        fun p2vMarketStatusChangeEvent(status: Int)
        fun p2vChangeTarget(event: MarketTargetChangeEvent)
        fun m2pRelatedNewsSuccess(newsList: MutableList<MarketNewsBean>)

        fun getIndicatorError(isServerError: Boolean)
        fun showAnnouncements(beans: MutableList<AnnouncementF10Bean>)

        fun showIndicatorForm(bean: MarketTechniqueDataBean)
    }

    /**
     * Each request except getIndicatorForm and getNewsPageOrderByTimeDesc is keyed by a single
     * string id.
     */
    interface IModel : BaseMarketDetailMVP.IModel {
        fun p2mGetSnapshot(stockId: String)
        fun p2mGetAnalystRating(stockId: String)
        fun p2mGetContractInfo(stockId: String)
        fun p2mGetAnnouncementsF10(stockId: String)
        fun getIndicatorForm(stockId: String, symbol: String, period: Int)
        fun getNewsPageOrderByTimeDesc()
        fun p2mGetRelatedNews(id: String)
    }
}
