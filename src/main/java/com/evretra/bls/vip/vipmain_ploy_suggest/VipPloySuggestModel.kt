/*
 * Model for the advice list. It forwards the strategy id, page index and callback unchanged to
 * VipApi.postSuggestPage, and results reach the caller only through callBack.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.CallBack

class VipPloySuggestModel : VipPloySuggestContract.Model {
    override fun p2mPostSuggestPage(strategyId: String, pageIndex: Int, callBack: CallBack) {
        VipApi.postSuggestPage(strategyId,pageIndex,callBack)
    }
}
