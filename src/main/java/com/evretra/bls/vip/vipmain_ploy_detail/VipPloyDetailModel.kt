/*
 * Implements the contract's Model by forwarding each request straight to the matching VipApi
 * function and passing the caller's CallBack through unchanged. It keeps no state and does no
 * checking or transformation, so request building and reply handling live in VipApi and in whoever
 * supplies the CallBack.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.CallBack

class VipPloyDetailModel : VipPloyDetailContract.Model{

    override fun p2mGetStrategyDetailById(strategyId: String, doSafeApiCallBack: CallBack) {
        VipApi.getStrategyDetailById (strategyId, doSafeApiCallBack)
    }

    override fun p2mGetStrategyKlineById(strategyId: String, doSafeApiCallBack: CallBack) {
        VipApi.getStrategyKlineById (strategyId, doSafeApiCallBack)
    }

    override fun p2mGetYieldCurveList(
        startTime: Long,
        endTime: Long,
        isYtd: Boolean,
        strategyId: String,
        doSafeApiCallBack: CallBack
    ) {
        VipApi.getYieldCurveList (startTime, endTime, isYtd, strategyId, doSafeApiCallBack)
    }

    override fun p2mGetYieldDistributionList(
        periodId: Int,
        strategyId: String,
        doSafeApiCallBack: CallBack
    ) {
        VipApi.getYieldDistributionList(periodId, strategyId, doSafeApiCallBack)
    }

    override fun p2mGetYieldDistributionListByTime(
        periodId: Int,
        strategyId: String,
        startTime: Long,
        endTime: Long,
        doSafeApiCallBack: CallBack
    ) {
        // VipApi takes the time bounds before strategyId, so the arguments are reordered here;
        // keep this order in step if either signature changes.
        VipApi.getYieldDistributionListByTime(periodId, startTime, endTime, strategyId, doSafeApiCallBack)
    }

    override fun p2mGetStatisticsDistributionList(
        strategyId: String,
        doSafeApiCallBack: CallBack
    ) {
        VipApi.getStatisticsDistributionList(strategyId, doSafeApiCallBack)
    }
}
