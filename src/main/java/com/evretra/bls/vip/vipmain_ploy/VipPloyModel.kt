/*
 * Requests one page of strategies, twenty per page, from VipApi and passes the response to the
 * callback.
 */
package com.evretra.bls.vip.vipmain_ploy

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.CallBack

class VipPloyModel: VipPloyContract.Model {
    override fun p2mGetFilterStrategyList(
        period: String?,
        pageIndex: Int,
        callback: CallBack
    ) {
        VipApi.getFilterStrategyList(pageIndex = pageIndex, pageSize = 20, callback = callback)
    }
}
