/*
 * Fetches data for the new-friend screen and reports results to the presenter passed at
 * construction. Friend requests come from the SIMClient system notification service, filtered to
 * add-friend messages. Recommended users come from an HTTP request whose body is parsed as a JSON
 * list. Every failure callback is empty, so the presenter only ever hears of successes, and
 * deleting a recommendation reports nothing at all.
 */
package com.evretra.bls.chat.newfriendhome.model

import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.RecommendUserBean
import com.evretra.bls.chat.newfriendhome.bean.convertToNewFriendBean
import com.evretra.bls.chat.newfriendhome.contract.NewFriendHomeContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.base.service.SIMSystemNotificationService
import com.galvenia.sim.sdk.SIMClient

class ImpNewFriendHomeModel(private val iPresenter: NewFriendHomeContract.Presenter): NewFriendHomeContract.Model {

    override fun p2mGetNewFriendsData() {
        val systemNotificationService = SIMClient.getService(SIMSystemNotificationService::class.java)
        // The query is asynchronous. Each returned message is converted one-to-one, so an empty
        // result still reaches the presenter as an empty list.
        systemNotificationService.querySystemMessageByType(listOf(SIMSystemNotificationType.AddFriend), result = object : SIMCallBack<List<SIMSystemMessage>> {
            override fun onSuccess(data: List<SIMSystemMessage>) {
                val newFriendsData = mutableListOf<NewFriendBean>()
                data.forEach {
                    newFriendsData.add(convertToNewFriendBean(it))
                }
                iPresenter.m2pGetNewFriendsDataSuccess(newFriendsData)
            }

            // The presenter is not called on failure, so the view keeps whatever list it last
            // showed.
            override fun onFail(code: Int, msg: String?) {
            }
        })
    }

    override fun p2mGetRecommendationsData(isFirst: Boolean) {
        val curLocales = CurLocales.instance()
        val param: HttpRequestParam = HttpRequestParam(curLocales.API.fxChatApi.getRecommendUserList, 2)
        val curUser = LoginUtil.getCurUser()
        // If any link of the chain down to the chat uid is null, no request is sent and nothing is
        // reported.
        curUser.uiaModel?.fxchatModel?.fxchatUid?.let { uid ->
            param.addQuery("isFirst", if (isFirst) "0" else "1")
            param.addQuery("userId", uid.toString())
            RequestUtil.httpRequest(param, object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel?) {
                    // Only a success sub-code delivers the list; any other response is dropped.
                    // returnModel is nullable here, so its body is read with a safe call.
                    if (returnModel.isSubCodeSuccess()) {
                        val res = BLJsonUtils.fromJsonToList(
                            returnModel?.bodyMessage,
                            RecommendUserBean::class.java
                        )
                        iPresenter.m2pGetRecommendationsDataSuccess(res)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

                }
            })
        }
    }

    override fun p2mDeleteRecommendFriend(userId: Int) {
        val param = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.deleteRecFriend,
            4
        )
        // The request carries only the id of the user to remove. Unlike the fetch, it does not
        // check for a logged-in chat user first.
        param.addQuery("delUserId", "$userId")
        // Both outcomes are ignored, so no caller can learn whether the server removed the
        // recommendation.
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

            }
        })
    }
}
