package com.evretra.bls.vip.ai.signalStatistics.detail

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.vip.ai.common.bean.BestAccountBean
import com.evretra.bls.vip.ai.common.bean.MonthlyStatisticsBean
import com.evretra.bls.vip.ai.common.bean.StrategyPerformanceBean

/**
 * Defines the three MVP roles for the signal statistics screen: the view shows results, the
 * presenter both starts requests and receives the model's callbacks, and the model performs the
 * requests. Requests flow view to presenter to model, and results come back model to presenter to
 * view.
 */
interface SignalStatisticsMVPContract {
    interface IView : IBaseView {
        fun getPerformanceSuccess(bean: StrategyPerformanceBean)

        fun getPerformanceFail(isServerError: Boolean, msg: String?)

        /**
         * A null bean means the monthly request failed or returned a non-success code.
         */
        fun showMonthlyStatistics(bean: MonthlyStatisticsBean?)

        fun showBestAccounts(accounts: List<BestAccountBean>)
    }

    interface IPresenter {

        fun getPerformance(strategyId: String?)
        fun getPerformanceSuccess(bean: StrategyPerformanceBean)

        fun getPerformanceFail(isServerError: Boolean, msg: String?)


        /**
         * month is 1-based (1 to 12); a null strategyId leaves the query without that filter.
         */
        fun getMonthlyStatistics(year: Int, month: Int, strategyId: String? = null)

        fun getMonthlyStatisticsSuccess(bean: MonthlyStatisticsBean?)

        /**
         * accounts is empty on any failure; err is null unless the channel itself reported an
         * error.
         */
        fun getBestAccountListCallback(accounts: List<BestAccountBean>, err: String?)
    }

    interface IModel : IBaseModel {
        fun getStrategyPerformance(strategyId: String?)

        fun getMonthlyStatistics(year: Int, month: Int, strategyId: String? = null)

        fun getBestAccountList()
    }
}
