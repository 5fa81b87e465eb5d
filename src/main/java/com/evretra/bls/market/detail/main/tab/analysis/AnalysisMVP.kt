/*
 * Defines the contract between the analysis tab's view, presenter and model. The view calls
 * v2pInitData, and the presenter asks the model through the p2m and getShortInterest methods. The
 * model answers through the m2p and getShortInterest callbacks, which the presenter turns into p2v
 * and show calls on the view. Short interest is loaded page by page: the first load and each later
 * page reach the view through separate methods.
 */
package com.evretra.bls.market.detail.main.tab.analysis

import com.evretra.bls.market.detail.main.v2.bean.AnalystRatingInfo
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.market.detailf10.bean.MarketF10TableBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.HistoryReturnBean

interface AnalysisMVP {

    interface IModel : IBaseModel {
        fun p2mGetRatingAgency(stockId: String)
        fun p2mGetRatingAnalyst(stockId: String)
        /**
         * pageIndex picks the page to load; a refresh flag of the same name comes back in
         * getShortInterestSuccess.
         */
        fun getShortInterest(stockId: String, pageIndex: Int, refresh: Boolean)
    }

    interface IView : IBaseView {
        fun p2vShowRatingAgencyData(data: MarketF10TableBean)
        fun p2vShowRatingAgencyError(isServerError: Boolean)
        fun p2vShowPricePrediction(
            analystRatingInfo: AnalystRatingInfo,
            bean: HistoryReturnBean,
        )
        fun p2vShowPricePredictionError()
        /**
         * Nullable, unlike p2vShowPricePrediction, so the view must handle a missing rating.
         */
        fun p2vShowAnalystRating(analystRatingInfo: AnalystRatingInfo?)
        fun showShortSellData(list: List<ShortInterestBean>, precision: Int)
        fun showShortSellMoreData(list: List<ShortInterestBean>, precision: Int)
        fun showShortSellError()
    }

    interface IPresenter {
        fun v2pInitData(stockId: String)
        fun m2pGetRatingAgencySuccess(data: MarketF10TableBean)
        fun m2pGetRatingAgencyError(isServerError: Boolean, errMsg: String?)
        fun m2pPricePredictionSuccess(
            analystRatingInfo: AnalystRatingInfo,
            bean: HistoryReturnBean,
        )
        fun m2pPricePredictionError(isNoData: Boolean, msg: String?)
        fun m2pGetAnalystSuccess(analystRatingInfo: AnalystRatingInfo?)
        fun m2pGetAnalystFailure(isNoData: Boolean, msg: String?)
        fun getShortInterestMore(stockId: String)
        /**
         * hasMore tells whether further pages can be requested with getShortInterestMore.
         */
        fun getShortInterestSuccess(
            list: List<ShortInterestBean>, hasMore: Boolean, refresh: Boolean
        )

        fun getShortInterestFail(isInt: Boolean, msg: String?)

    }
}
