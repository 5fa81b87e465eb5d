/*
 * Declares the three roles of the strategy detail screen. The View shows and closes fragments and
 * receives a Success or Error callback for each data request. The Presenter takes requests keyed
 * by strategyId, and the Model performs the matching calls, reporting through a CallBack. Data
 * requests run from Presenter to Model, and results come back to the View through its callbacks.
 * Each error callback takes a serverErr flag and a nullable failMsg, so the View must handle a
 * missing message.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullAccountInfoBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.DataStatisticsBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.PositionDurationDataBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TicketBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingDataDistributionBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingPositionDurationBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack

interface VipPloyBullDetailContract {
    /**
     * Each data request has a Success callback carrying the parsed bean and an Error callback; the
     * View implementation decides what happens on each.
     */
    interface View : IBaseView {
        fun vInitTab()
        /**
         * The show and close methods come in pairs for the ask, statistics and suggest fragments;
         * VipPloyBullDetailCloseAskListAction calls the activity's vCloseAskListFragment.
         */
        fun vShowAskListFragment()
        fun vCloseAskListFragment()
        fun vShowStatisticsListFragment()
        fun vCloseStatisticsListFragment()
        fun vShowSuggestListFragment()
        fun vCloseSuggestListFragment()
        /**
         * 策略收益数据获取成功
         */
        fun p2vGetStrategyOverviewInfoSuccess(tradingAccountBean: TradingAccountBean)
        /**
         * 策略收益数据获取失败
         */
        fun p2vGetStrategyOverviewInfoErrors(serverErr: Boolean, failMsg: String?)

        /**
         * 订单列表数据获取成功
         */
        fun p2vGetTicketListByPageSuccess(pageBean: ApiPageBean<TicketBean>, paramsBean: OrderTypeBean)
        /**
         * 订单列表数据获取失败
         */
        fun p2vGetTicketListByPageError(serverErr: Boolean, failMsg: String?)

        /**
         * 账户信息数据获取成功
         */
        fun p2vGetAccountInfoSuccess(bean: BullAccountInfoBean)

        /**
         * 収益報告列表数据获取失败
         */
        fun p2vGetReportListByPageError(serverErr: Boolean, failMsg: String?)

        /**
         * 収益報告列表数据获取成功
         */
        fun p2vGetReportListByPageSuccess(pageBean: ApiPageBean<TradingProfitReportVO>)

        /**
         * This pair answers v2pGetReportMonthList and has the same shape as the report list pair
         * above.
         */
        fun p2vGetReportMonthListByPageError(serverErr: Boolean, failMsg: String?)
        fun p2vGetReportMonthListByPageSuccess(pageBean: ApiPageBean<TradingProfitReportVO>)

        fun p2vGetDataStatisticsError(serverErr: Boolean, failMsg: String?)

        fun p2vGetDataStatisticsSuccess(dataStatisticsBean: DataStatisticsBean)
        fun p2vGetVarietyDistributionError(serverErr: Boolean, failMsg: String?)

        fun p2vGetVarietyDistributionSuccess(tradingDataDistributionBean: TradingDataDistributionBean)
        fun p2vGetPositionDurationDataError(serverErr: Boolean, failMsg: String?)
        fun p2vGetPositionDurationDataSuccess(positionDurationDataBean: PositionDurationDataBean)
        fun p2vGetPositionDurationListError(serverErr: Boolean, failMsg: String?)
        /**
         * The list may be null, so the View must accept a missing list as well as an empty one.
         */
        fun p2vGetPositionDurationListSuccess(tradingPositionDurationBeanList: List<TradingPositionDurationBean>?)
        /**
         * 订阅成功回调
         */
        fun p2vShowSubscribeStrategySuccess(message: String)

        /**
         * 订阅错误回调
         */
        fun p2vShowSubscribeStrategyError(serverErr: Boolean, failMsg: String?)

        /**
         * 取消订阅成功回调
         */
        fun p2vShowUnsubscribeStrategySuccess()

        /**
         * 取消订阅错误回调
         */
        fun p2vShowUnsubscribeStrategyError(serverErr: Boolean, failMsg: String?)

    }

    /**
     * Requests take only view-level parameters; paging state for orders sits behind
     * v2pOrderLoadMore and v2pIsRefresh.
     */
    interface Presenter : IBasePresenter {

        /**
         * 请求策略收益数据
         */
        fun v2pGetStrategyOverviewInfo(strategyId: String)

        /**
         * 请求订单列表数据
         */
        fun v2pGetTicketListByPage(paramsBean: OrderTypeBean)

        /**
         * 请求订单列表加载更多
         */
        fun v2pOrderLoadMore()

        /**
         * 请求账户信息数据
         */
        fun v2pGetAccountInfo(strategyId: String)

        /**
         * Whether it is refreshing data or loading more
         */
        fun v2pIsRefresh(): Boolean

        /**
         * 请求収益報告列表列表数据
         */
        fun v2pGetReportList(strategyId: String, pageIndex: Int, reportType: Int)
        /**
         * Takes the same parameters as v2pGetReportList. Neither passes a page size, while
         * p2mGetReportList requires one.
         */
        fun v2pGetReportMonthList(strategyId: String, pageIndex: Int, reportType: Int)

        /**
         * 请求数据统计
         */
        fun v2pGetDataStatistics(strategyId: String, period: Int)

        /**
         * 请求品种配置
         */
        fun v2pGetVarietyDistribution(strategyId: String, period: Int)

        /**
         * 请求单均持仓时长请求
         */
        fun v2pGetPositionDurationData(strategyId: String, period: Int)

        /**
         * 请求单均持仓时长列表
         */
        fun v2pGetPositionDurationList(strategyId: String, period: Int, pageIndex: Long)

        /**
         * 订阅策略接口
         */
        fun v2pSubscribeStrategy(strategyId: String, resultCallback: (Boolean?,Int) -> Unit)

        /**
         * 取消订阅策略接口
         */
        fun v2pUnsubscribeStrategy(strategyId: String, resultCallback: (Boolean?,Int) -> Unit)

    }

    /**
     * Every method hands its result to the given CallBack instead of returning it; the
     * implementation in this package forwards each call to VipApi.
     */
    interface Model : IBaseModel {
        /**
         * 请求策略收益数据
         */
        fun p2mGetStrategyOverviewInfo(strategyId: String,
                                       doSafeApiCallBack: CallBack)

        /**
         * 请求订单列表数据
         */
        fun p2mGetTicketListByPage(paramsBean: OrderTypeBean,
                                   doSafeApiCallBack: CallBack)

        /**
         * 请求账户信息数据
         */
        fun p2mGetAccountInfo(strategyId: String, doSafeApiCallBack: CallBack)

        /**
         * 請求収益報告列表数据
         */
        fun p2mGetReportList(strategyId: String, pageIndex:Int, pageSize:Int, reportType:Int, doSafeApiCallBack: CallBack)

        /**
         * The statistics, variety and position duration calls all take strategyId and period.
         */
        fun p2mGetDataStatistics(strategyId: String, period: Int, doSafeApiCallBack: CallBack)

        fun p2mGetVarietyDistribution(strategyId: String, period: Int, doSafeApiCallBack: CallBack)

        fun p2mGetPositionDurationData(strategyId: String, period: Int, doSafeApiCallBack: CallBack)

        /**
         * Only this call pages by a Long index; report paging uses Int.
         */
        fun p2mGetPositionDurationList(strategyId: String, period: Int, pageIndex: Long, doSafeApiCallBack: CallBack)

    }
}
