/*
 * Delegates each contract call directly to VipApi with the same arguments and callback, keeping no
 * state of its own.
 */
package com.evretra.bls.vip.vipmain_subscription

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.CallBack

class VipSubscriptionModel : VipSubscriptionContract.Model{

    override fun p2mGetMyStrategyList(pageIndex: Int, callBack: CallBack) {
        VipApi.getMyStrategyList(pageIndex,callBack)
    }

    override fun p2mUnsubscribeStrategy(strategyId: String, callBack: CallBack) {
        VipApi.postUnsubscribeStrategy(strategyId,callBack)
    }

    override fun p2mSubscribeStrategy(strategyId: String, callBack: CallBack) {
        VipApi.postSubscribeStrategy(strategyId,callBack)
    }

}
