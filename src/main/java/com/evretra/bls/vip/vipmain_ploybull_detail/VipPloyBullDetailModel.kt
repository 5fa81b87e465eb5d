/*
 * Model layer for the strategy detail screen. Each of its eight methods passes its arguments and
 * the CallBack to the matching VipApi call unchanged. It keeps no state and does no parsing, so
 * results and failures reach the presenter only through the CallBack.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.commonlib.net.CallBack

/**
 * Stateless, so one instance can serve any number of requests.
 */
class VipPloyBullDetailModel : VipPloyBullDetailContract.Model {
    override fun p2mGetStrategyOverviewInfo(strategyId: String, doSafeApiCallBack: CallBack) {
        VipApi.getStrategyOverviewInfo(strategyId, doSafeApiCallBack)
    }

    override fun p2mGetTicketListByPage(paramsBean: OrderTypeBean, doSafeApiCallBack: CallBack) {
        VipApi.getTicketList(paramsBean, doSafeApiCallBack)
    }

    override fun p2mGetAccountInfo(strategyId: String, doSafeApiCallBack: CallBack) {
        VipApi.getAccountInfo(strategyId, doSafeApiCallBack)
    }

    /**
     * pageSize is supplied by the caller; this layer adds no defaults.
     */
    override fun p2mGetReportList(strategyId: String, pageIndex: Int, pageSize: Int, reportType: Int, doSafeApiCallBack: CallBack) {
        VipApi.getReportList(strategyId, pageIndex, pageSize, reportType, doSafeApiCallBack)
    }

    override fun p2mGetDataStatistics(strategyId: String, period: Int, doSafeApiCallBack: CallBack) {
        VipApi.getDataStatistics(strategyId, period, doSafeApiCallBack)
    }

    override fun p2mGetVarietyDistribution(strategyId: String, period: Int, doSafeApiCallBack: CallBack) {
        VipApi.getVarietyDistribution(strategyId, period, doSafeApiCallBack)
    }

    override fun p2mGetPositionDurationData(strategyId: String, period: Int, doSafeApiCallBack: CallBack) {
        VipApi.getPositionDurationData(strategyId, period, doSafeApiCallBack)
    }

    override fun p2mGetPositionDurationList(strategyId: String, period: Int, pageIndex: Long, doSafeApiCallBack: CallBack) {
        VipApi.getPositionDurationList(strategyId, period, pageIndex, doSafeApiCallBack)
    }
}
