/*
 * Sends subscribe and unsubscribe requests for a strategy id through the V2 VipApi calls and maps
 * each reply to a presenter callback. Only subCode "1000000" counts as success. Other codes pass
 * the reply's message to the fail method, and transport errors pass their error text.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack

/**
 * <pre>
 *     desc  : 用户订阅/取消订阅策略
 * </pre>
 */

class SubscribeMVPModel(private val iPresenter: SubscribeMVPContract.IPresenter) : SubscribeMVPContract.IModel {
    /**取消订阅**/
    override fun unsubscribe(strategyId: String) {
        VipApi.postUnsubscribeStrategyV2(strategyId, object : SimpleCallBack() {
            // Unlike the follow model, the reply is declared non-null here, so the success check
            // reads it without a null guard.
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.subCode == "1000000") {
                    iPresenter.unsubscribeSuccess(strategyId)
                } else {
                    iPresenter.unsubscribeFail(returnModel.message)
                }
            }

            // The error flag and code are dropped; only the message, possibly null, is forwarded.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.unsubscribeFail(strErrMsg)
            }
        })
    }

    /**订阅**/
    override fun subscribe(strategyId: String) {
        VipApi.postSubscribeStrategyV2(strategyId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.subCode == "1000000") {
                    iPresenter.subscribeSuccess(strategyId)
                } else {
                    iPresenter.subscribeFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.subscribeFail(strErrMsg)
            }
        })
    }
}
