/*
 * Forwards the yield detail request unchanged to VipApi, with its optional time bounds and the
 * caller's callback.
 */
package com.evretra.bls.vip.vipmain_yield_detail

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.CallBack

class VipYieldDetailModel : VipYieldDetailContract.Model {
    override fun p2mGetYieldDetailList(
        strategyId: String,
        startTime: Long?,
        endTime: Long?,
        callBack: CallBack
    ) {
        VipApi.getYieldDetailList(strategyId, startTime, endTime, callBack)
    }
}
