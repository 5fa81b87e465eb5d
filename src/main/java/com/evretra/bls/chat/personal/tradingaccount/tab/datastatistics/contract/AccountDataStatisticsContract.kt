/*
 * Declares the view, model and presenter interfaces for an account's data statistics screen. Each
 * fetch takes an account id and a period type. The Model's methods return nothing, so their
 * results come back only through the Presenter's m2p success and fail callbacks.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.contract

import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.DirectionDistribution
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingDataStatisticsBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.TradingFundingRecordBean
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.VarietyDistributionBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.widget.XPieData

interface AccountDataStatisticsContract {

    interface View : IBaseView {
        fun p2vShowAccountItem(bean: TradingDataStatisticsBean)

        fun p2vShowVarietyEmpty()

        fun p2vShowVariety(dates: List<XPieData>)

        fun p2vShowTradeDirection(directionDistributionList: List<DirectionDistribution>)

        fun p2vShowProfitLoss(bean: VarietyDistributionBean)

        /**
         * Unlike the other View methods, this returns a value, so the view is asked for its
         * distribution type instead of being sent it.
         */
        fun p2vGetDistributionType(): Int

        fun m2pGetBalanceEquityListSuccess(bean: TradingFundingRecordBean?)

        /**
         * Unlike the Presenter's fail callbacks, this one carries only the server-error flag and
         * no message string.
         */
        fun m2pGetBalanceEquityListError(isServerError: Boolean)
    }

    interface Model : IBaseModel {
        /**
         * Only the account item has no fail callback in the Presenter, while the variety and
         * balance-equity requests each have one.
         */
        fun p2mGetAccountItem(accountId: Long, periodType: Int)

        fun p2mGetVarietyDistribution(accountId: Long, periodType: Int)

        fun p2mGetBalanceEquityList(accountId: Long, periodType: Int)
    }

    interface Presenter : IBasePresenter {

        fun v2pGetAccountItem(accountId: Long, periodType: Int)

        fun v2pGetVarietyDistribution(accountId: Long, periodType: Int)

        fun v2pGetBalanceEquityList(accountId: Long, periodType: Int)

        fun m2pGetAccountItemSuccess(bean: TradingDataStatisticsBean)

        fun m2pGetVarietyDistributionSuccess(bean: VarietyDistributionBean)

        fun m2pGetVarietyDistributionFail(isServerError: Boolean, msg: String)

        /**
         * The bean is nullable, so a successful balance-equity result may still carry no record,
         * and implementers must handle null.
         */
        fun m2pGetBalanceEquityListSuccess(bean: TradingFundingRecordBean?)

        fun m2pGetBalanceEquityListFail(isServerError: Boolean, msg: String)
    }
}
