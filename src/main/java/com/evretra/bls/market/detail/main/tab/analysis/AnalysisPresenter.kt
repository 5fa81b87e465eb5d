/*
 * Connects the analysis view to AnalysisModel. Init starts the short-interest, analyst-rating and
 * rating-agency requests. The model's callbacks are passed on to the view, which is reached
 * through a nullable getView(). The presenter keeps the price precision that is handed to the
 * short-interest views, plus the paging state (pageIndex, hasMore). That paging state is shared by
 * the first load, load-more and failure handling.
 */
package com.evretra.bls.market.detail.main.tab.analysis

import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.HistoryReturnBean

internal
class AnalysisPresenter(view: AnalysisMVP.IView) : ImpBasePresenter2<AnalysisMVP.IView>(view), AnalysisMVP.IPresenter {

    val model = AnalysisModel(this)

    /**
     * Stays 1 when no value bean exists for the stock.
     */
    private var precision = 1
    private var hasMore = false
    /**
     * Holds the number of the next page to request, not the last one loaded.
     */
    private var pageIndex = 1

    override fun v2pInitData(stockId: String) {
        val dataBean = MarketHelper.getInstance().getValueBean(stockId)
        if (dataBean != null) {
            precision = dataBean.precision
        }

        pageIndex = 1
        // Post-increment: this requests page 1 and leaves pageIndex at 2, so the next load-more
        // requests page 2 and leaves 3.
        model.getShortInterest(stockId, pageIndex++, true)
        model.p2mGetRatingAnalyst(stockId)
        model.p2mGetRatingAgency(stockId)
    }

    override fun m2pGetRatingAgencySuccess(data: MarketF10TableBean) {
        getView()?.p2vShowRatingAgencyData(data)
    }

    override fun m2pGetRatingAgencyError(isServerError: Boolean, errMsg: String?) {
        getView()?.p2vShowRatingAgencyError(isServerError)
    }

    override fun m2pPricePredictionSuccess(analystRatingInfo: AnalystRatingInfo, bean: HistoryReturnBean) {
        getView()?.p2vShowPricePrediction(analystRatingInfo, bean)
    }

    override fun m2pPricePredictionError(isServerError: Boolean, message: String?) {
        getView()?.p2vShowPricePredictionError()
    }

    override fun getShortInterestMore(stockId: String) {
        // hasMore is false until a page response arrives, so load-more before the first result
        // does nothing.
        if(hasMore) {
            model.getShortInterest(stockId, pageIndex++, false)
        }
    }

    override fun getShortInterestSuccess(list: List<ShortInterestBean>, hasMore: Boolean, refresh: Boolean) {
        // Overwritten by every response, whether refresh or more, so the latest page decides
        // whether paging continues.
        this.hasMore = hasMore
        if (refresh) {
            getView()?.showShortSellData(list, precision)
        } else {
            getView()?.showShortSellMoreData(list, precision)
        }
    }

    override fun getShortInterestFail(isServerError: Boolean, message: String?) {
        // A failed load-more gives its page back so the next load-more requests it again.
        if (pageIndex > 2) {
            // Example: after page 2 was requested pageIndex is 3; a failure resets it to 2. A
            // failed first page leaves it at 2, and the next init resets it to 1 anyway.
            pageIndex--
        }
        getView()?.showShortSellError()
    }

    /**
     * 分析师评级
     */
    override fun m2pGetAnalystSuccess(analystRatingInfo: AnalystRatingInfo?) {
        getView()?.p2vShowAnalystRating(analystRatingInfo)
    }

    override fun m2pGetAnalystFailure(isServerError: Boolean, message: String?) {
        // The error message is shown first, then the rating section is cleared by passing null.
        getView()?.p2vShowMessage(message)
        getView()?.p2vShowAnalystRating(null)
    }


}
