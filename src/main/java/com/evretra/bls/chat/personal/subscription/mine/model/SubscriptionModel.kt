/*
 * Sends the two HTTP requests through RequestUtil and passes each outcome to the presenter given
 * in the constructor. A follow-data success is forwarded without checking its sub code, since the
 * presenter checks it. The account-list request is checked here, so the presenter's list success
 * callback only sees responses whose sub code succeeded.
 */
package com.evretra.bls.chat.personal.subscription.mine.model

import com.evretra.bls.chat.personal.subscription.mine.contract.SubscriptionContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.niu.api.TradingDataApi
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class SubscriptionModel(private val iPresenter: SubscriptionContract.Presenter) :
    SubscriptionContract.Model {
    override fun p2mGetFollowData(userId: String) {
        val param = TradingDataApi.getUserFollowData(userId)

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pGetFollowDataSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetFollowDataFail(isServerError, errCode, strErrMsg)
            }
        })
    }

    override fun p2mGetSubscriptionAccountList(
        userId: String, pageIndex: Int, subscriptionStatus: Int
    ) {
        val param = HttpRequestParam(
            CurLocales.instance().API.tradingAccountApi.getSubscribeAccountList,
            2
        )
        param.addQuery("userId", userId)
        param.addQuery("pageIndex", pageIndex.toString())
        // The page size is fixed at 20 on every page request.
        param.addQuery("pageSize", "20")
        // The status sent is one more than the value passed in: a status of 0 is sent as 1, and 1
        // as 2.
        param.addQuery("status", (subscriptionStatus + 1).toString())

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A response that arrives but fails the sub-code check is reported as a non-server
                // failure with the response's own message.
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pGetSubscriptionAccountListSuccess(returnModel)
                } else {
                    iPresenter.m2pGetSubscriptionAccountListFail(
                        false, returnModel?.message
                    )
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // errCode is dropped here because the list failure callback takes no code.
                iPresenter.m2pGetSubscriptionAccountListFail(isServerError, strErrMsg)
            }
        })
    }
}
