/*
 * Contracts for the event-effect Kline request: the view calls v2pGetData, the presenter passes it
 * to p2mGetData, and the model answers with m2pGetKlineSuccess or m2pGetKlineFailure, which the
 * presenter relays to p2vGetKLineSuccess or m2pGetKlineFail. eventTime travels with the request
 * and comes back unchanged.
 */
package com.evretra.bls.news.calendartab.eventeffect

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReturnBean

interface NewsEventEffectChartMvp {
    interface IView : IBaseView {
        fun p2vGetKLineSuccess(eventTime: Long, model: MarketKlineByBothWayReturnBean?)
        fun m2pGetKlineFail(message: String?)
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetData(params: MarketKlineByBothWayReqBean, eventTime: Long)
        fun m2pGetKlineSuccess(eventTime: Long, model: MarketKlineByBothWayReturnBean?)
        fun m2pGetKlineFailure(message: String?)
    }

    interface IModel : IBaseModel {
        fun p2mGetData(params: MarketKlineByBothWayReqBean, eventTime: Long)
    }
}
