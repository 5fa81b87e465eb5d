/*
 * Passes requests to the model it owns and hands results to the view, which may be null, so
 * results that come back after the view is gone are dropped.
 */
package com.evretra.bls.vip.ai.last

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class SignalMainMVPPresenter(view: SignalMainMVPContract.IView) :
    ImpBasePresenter2<SignalMainMVPContract.IView>(view), SignalMainMVPContract.IPresenter {

    private val model = SignalMainMVPModel(this)

    override fun getStatisticsData() {
        model.getStatisticsData()
    }

    override fun getStatisticsSuccess(bean: StatisticsBean) {
        getView()?.showStatisticsData(bean)
    }

    override fun getStatisticsFail(isServerError: Boolean, msg: String?) {
        // Failure details are ignored; the view still gets a bean with all three fields null, so
        // its refresh ends.
        getView()?.showStatisticsData(StatisticsBean(null, null, null))
    }
}
