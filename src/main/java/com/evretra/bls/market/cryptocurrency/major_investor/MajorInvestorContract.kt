package com.evretra.bls.market.cryptocurrency.major_investor

import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView

/**
 * Defines the MVP contract for the major-investor screen. The view asks the presenter for data and
 * the presenter passes the request to the model. The model reports back through the Success and
 * Error methods, and the presenter then calls the matching show method on the view.
 */
interface MajorInvestorContract {
    interface IView: IBaseView {
        fun showLargeEmotion(bean: MajorInvestorSentimentListBean?)
        fun showLargeEmotionError(isServerError: Boolean)
        fun showPositionQuantity(bean: MajorInvestorPositionBean?)
        fun showPositionQuantityError(isServerError: Boolean)
        fun showPositionPeopleQuantity(bean: MajorInvestorPositionBean?)
        fun showPositionPeopleQuantityError(isServerError: Boolean)
    }
    interface IPresenter {
        fun getLargeEmotion(currency: String, type: Int)
        fun getLargeEmotionSuccess(bean: MajorInvestorSentimentListBean?)
        fun getLargeEmotionError(isServerError: Boolean)
        /**
         * type selects which holdings panel the request and its answer belong to.
         */
        fun getLargeHoldings(currency: String, type: Int, period: Int, exchange: String)
        /**
         * A null bean means the request came back but carried no usable data.
         */
        fun getLargeHoldingsSuccess(bean: MajorInvestorPositionBean?, type: Int)
        fun getLargeHoldingsError(isServerError: Boolean, type: Int)
    }
    interface IModel : IBaseModel {
        fun getLargeEmotion(currency: String, type: Int)
        fun getLargeHoldings(currency: String, type: Int, period: Int, exchange: String)
    }
}
