/*
 * Builds HTTP requests for the subscription follower data and forwards each response to the
 * presenter it was constructed with. Each of the three request methods creates an HttpRequestParam
 * from an endpoint in the current locale's API table, adds query parameters, and hands it to
 * RequestUtil.httpRequest with an anonymous SimpleCallBack. Apart from the presenter reference the
 * model keeps no state, so page index and status must come from the caller on every call.
 */
package com.evretra.bls.chat.personal.subscription.follower.model

import com.evretra.bls.chat.personal.subscription.follower.contract.SubscriptionFollowContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

class SubscriptionFollowModel: SubscriptionFollowContract.Model {
    /**
     * This is the only shared state, and every success and error callback reports back through it.
     */
    private val iPresenter: SubscriptionFollowContract.Presenter

    constructor(iPresenter: SubscriptionFollowContract.Presenter) {
        this.iPresenter = iPresenter
    }

    override fun p2mGetUserAccountList(userId: String) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getAccountImportantInfoList,
                2)
        param.addQuery("userId",userId)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pGetUserAccountListSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetUserAccountListError(isServerError, errCode, strErrMsg)
            }

        })
    }

    override fun p2mGetSubscribeUserChange(accountId: Long) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getSubscribeUserChange,
                2)
        param.addQuery("accountId",accountId.toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                iPresenter.m2pGetSubscribeUserChangeSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetSubscribeUserChangeError(isServerError, errCode, strErrMsg)
            }

        })
    }

    /**
     * Status is shifted by one, so subscriptionStatus 0 is sent as type=1 and 1 as type=2, while
     * the page size stays fixed at ten rows whatever pageIndex is.
     */
    override fun p2mGetSubscribeUserList(accountId: Long, pageIndex: Int, subscriptionStatus: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.niuUserApi.getSubscribeUserList,
                2)
        param.addQuery("accountId",accountId.toString())
        param.addQuery("pageIndex",pageIndex.toString())
        //需要传每页个数
        param.addQuery("pageSize","10")
        //服务端的type从1开始
        param.addQuery("type",(subscriptionStatus+1).toString())

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
               // Only this request checks the subcode here, so a reply with a failing subcode
               // becomes an error; the other two requests pass every ReturnModel on as success.
               if (returnModel.isSubCodeSuccess()){
                   iPresenter.m2pGetSubscribeUserListSuccess(returnModel)
               }else{
                   // A subcode failure is reported with isServerError false and the response
                   // message, which is null when returnModel is null.
                   iPresenter.m2pGetSubscribeUserListError(false,returnModel?.message)
               }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // errCode is dropped here because the presenter's list-error callback has no
                // parameter for it.
                iPresenter.m2pGetSubscribeUserListError(isServerError, strErrMsg)
             }

        })
    }
}
