/*
 * Builds its model in init with itself as the callback target. It then forwards each view request
 * to that model and relays success or failure to the view unchanged.
 */
package com.evretra.bls.news.calendartab.eventeffect

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReqBean
import com.evretra.bls.uilib.entity.market.MarketKlineByBothWayReturnBean

class NewsEventEffectChartPresenter(val iView: NewsEventEffectChartMvp.IView) : ImpBasePresenter(iView), NewsEventEffectChartMvp.IPresenter {
    val model: NewsEventEffectChartMvp.IModel

    init {
        model = NewsEventEffectChartModel(this)
    }

    override fun v2pGetData(params: MarketKlineByBothWayReqBean, eventTime: Long) {
        model.p2mGetData(params, eventTime)
    }

    /**
     * Inside this method the model parameter shadows the model property.
     */
    override fun m2pGetKlineSuccess(eventTime: Long, model: MarketKlineByBothWayReturnBean?) {
        iView.p2vGetKLineSuccess(eventTime, model)
    }

    override fun m2pGetKlineFailure(message: String?) {
        iView.m2pGetKlineFail(message)
    }
}
