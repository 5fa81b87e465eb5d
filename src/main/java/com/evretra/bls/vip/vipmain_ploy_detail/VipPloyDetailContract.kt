/*
 * Declares the contract for a VIP strategy detail screen with three roles: a Model that issues
 * network requests, a View that renders results and dialogs, and a Presenter that sits between
 * them. Model methods return nothing and hand each reply to the CallBack they receive, so results
 * arrive asynchronously. View methods come mostly in success and error pairs, and each error
 * carries a serverErr flag and a nullable failMsg. Presenter calls take a strategyId, plus a
 * periodId or times where a request depends on them.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.VipStatisticsBean
import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.evretra.commonlib.net.CallBack

interface VipPloyDetailContract {
    interface Model: IBaseModel{
        /**
         * Nothing is returned here; the reply reaches doSafeApiCallBack, so callers handle the
         * result there and not at the call site.
         */
        fun p2mGetStrategyDetailById(strategyId: String, doSafeApiCallBack: CallBack)
        fun p2mGetStrategyKlineById(strategyId: String, doSafeApiCallBack: CallBack)
        /**
         * Asks for curve data within the startTime to endTime window; isYtd is passed along with
         * the bounds.
         */
        fun p2mGetYieldCurveList(
            startTime: Long,
                                 endTime: Long,
                                 isYtd: Boolean,
                                 strategyId: String,
                                 doSafeApiCallBack: CallBack)
        fun p2mGetYieldDistributionList(periodId: Int,
                                        strategyId: String,
                                        doSafeApiCallBack: CallBack)
        /**
         * Takes the same inputs as p2mGetYieldDistributionList, plus a startTime and endTime
         * window.
         */
        fun p2mGetYieldDistributionListByTime(periodId: Int,
                                              strategyId: String,
                                              startTime: Long,
                                              endTime: Long,
                                              doSafeApiCallBack: CallBack)
        fun p2mGetStatisticsDistributionList(strategyId: String, doSafeApiCallBack: CallBack)


    }
    interface View: IBaseView {
        fun p2vShowStrategyDetail(vipPloyDetailBean: VipPloyDetailBean)
        /**
         * failMsg may be null, so the View must cope with having no message text to show.
         */
        fun p2vShowStrategyDetailError(serverErr: Boolean, failMsg : String?)
        fun vInitTab()
        fun p2vGetStrategyKlineByIdSuccess(winRate: WinRate)
        fun p2vGetStrategyKlineByIdError(serverErr: Boolean, failMsg : String?)
        fun p2vGetYieldCurveListSuccess(vipYieldCurveList: List<VipYieldCurveBean>,
                                        index: Int)
        fun p2vGetYieldCurveListError(serverErr: Boolean, failMsg : String?)
        fun p2vGetStatisticsListSuccess(vipStatisticsList: List<VipStatisticsBean>)
        fun p2vOpenStartTimeDialog(startTime: Long)
        fun p2vOpenEndTimeDialog(endTime: Long)
        /**
         * Dates reach the View as ready-to-show strings, while the dialog openers receive raw Long
         * times.
         */
        fun p2vShowStartDate(time: String)
        fun p2vShowEndDate(time: String)
        fun vShowSuggestListFragment()
        fun vCloseSuggestListFragment()
        fun vShowAskListFragment()
        fun vCloseAskListFragment()
        fun p2vShowSubscribeDialog(id: String, strategyName : String)
        fun p2vShowSubscribeStrategySuccess(message: String?)
        fun p2vShowSubscribeStrategyError(serverErr: Boolean, failMsg : String?)
        fun p2vShowUnsubscribeStrategySuccess()
        fun p2vShowUnsubscribeStrategyError(serverErr: Boolean, failMsg : String?)
    }
    interface Presenter: IBasePresenter {
        fun v2pGetStrategyDetailById(strategyId: String)
        fun v2pGetStrategyKlineById(strategyId: String)
        fun v2pGetYieldCurveList(periodId: Int, strategyId: String)
        fun v2pGetYieldDistributionList(periodId: Int, strategyId: String)
        /**
         * Both checks return a Boolean that the View can use to accept or reject a picked time.
         */
        fun v2pStartTimeValid(time: Long): Boolean
        fun v2pEndTimeValid(time: Long): Boolean
        fun v2pOnClickStartTime()
        fun v2pOnClickEndTime()
        fun v2pSetStartDate(time: Long, strategyId: String, periodId: Int)
        fun v2pSetEndDate(time: Long, strategyId: String, periodId: Int)
        fun v2pGetStatisticsDistributionList(strategyId: String)
        fun v2pSubscribe(id: String, strategyName: String)
        /**
         * Unlike most Presenter calls, these report their outcome through resultCallback as a
         * nullable Boolean and an Int, so callers must handle the null case.
         */
        fun v2pSubscribeStrategy(strategyId : String, resultCallback: (Boolean?, Int) -> Unit)
        fun v2pUnsubscribeStrategy(strategyId : String, resultCallback: (Boolean?, Int) -> Unit)

    }
}
