/*
 * Passes view requests straight to MajorInvestorModel and sends the model's answers back to the
 * view. Holdings answers are split by type: POSITION goes to the position methods and every other
 * value goes to the people methods. The view is reached through a nullable reference, so answers
 * that arrive while it is null are dropped.
 */
package com.evretra.bls.market.cryptocurrency.major_investor

import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorType
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class MajorInvestorPresenter(view: MajorInvestorContract.IView):
    ImpBasePresenter2<MajorInvestorContract.IView>(view), MajorInvestorContract.IPresenter {

    /**
     * The model keeps this presenter and calls back into it from its request callbacks.
     */
    private val model: MajorInvestorModel = MajorInvestorModel(this)

    override fun getLargeEmotion(currency: String, type: Int) {
        model.getLargeEmotion(currency, type)
    }

    override fun getLargeEmotionSuccess(bean: MajorInvestorSentimentListBean?) {
        view?.showLargeEmotion(bean)
    }

    override fun getLargeEmotionError(isServerError: Boolean) {
        view?.showLargeEmotionError(isServerError)
    }

    override fun getLargeHoldings(currency: String, type: Int, period: Int, exchange: String) {
        model.getLargeHoldings(currency, type, period, exchange)
    }

    override fun getLargeHoldingsError(isServerError: Boolean, type: Int) {
        // Any type other than POSITION, not only PEOPLE, is treated as the people panel.
        if (type == MajorInvestorType.POSITION) {
            view?.showPositionQuantityError(isServerError)
        }else {
            view?.showPositionPeopleQuantityError(isServerError)
        }
    }

    override fun getLargeHoldingsSuccess(bean: MajorInvestorPositionBean?, type: Int) {
        if (type == MajorInvestorType.POSITION) {
            view?.showPositionQuantity(bean)
        }else {
            view?.showPositionPeopleQuantity(bean)
        }
    }

}
