/*
 * Relays between the signal statistics view and SignalStatisticsMVPModel: requests go straight to
 * the model, and each model callback is forwarded to the view. Every forward goes through the
 * nullable view reference, so it is skipped when view is null.
 */
package com.evretra.bls.vip.ai.signalStatistics.detail

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.vip.ai.common.bean.BestAccountBean
import com.evretra.bls.vip.ai.common.bean.MonthlyStatisticsBean
import com.evretra.bls.vip.ai.common.bean.StrategyPerformanceBean

class SignalStatisticsMVPPresenter(view: SignalStatisticsMVPContract.IView) :
    ImpBasePresenter2<SignalStatisticsMVPContract.IView>(view),
    SignalStatisticsMVPContract.IPresenter {


    private val model = SignalStatisticsMVPModel(this)

    override fun getPerformance(strategyId: String?) {
        // A performance request also starts the best-account request, which takes no strategy id.
        model.getStrategyPerformance(strategyId)
        model.getBestAccountList()
    }

    override fun getPerformanceSuccess(bean: StrategyPerformanceBean) {
        view?.getPerformanceSuccess(bean)
    }

    override fun getPerformanceFail(isServerError: Boolean, msg: String?) {
        view?.getPerformanceFail(isServerError, msg)
    }

    override fun getMonthlyStatistics(year: Int, month: Int, strategyId: String?) {
        model.getMonthlyStatistics(year, month, strategyId)
    }

    override fun getMonthlyStatisticsSuccess(bean: MonthlyStatisticsBean?) {
        // Loading is hidden whether or not the bean is null.
        view?.p2vHideLoading()
        view?.showMonthlyStatistics(bean)
    }

    override fun getBestAccountListCallback(accounts: List<BestAccountBean>, err: String?) {
        // err is forwarded as-is, including null, before the account list is shown.
        view?.p2vShowMessage(err)
        view?.showBestAccounts(accounts)
    }
}
