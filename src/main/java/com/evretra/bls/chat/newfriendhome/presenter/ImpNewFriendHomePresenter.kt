/*
 * Turns new-friend screen actions into model calls, SDK calls or direct HTTP requests, and relays
 * results to the view while one is attached. Loading either list goes through the model, which
 * answers via m2pGetNewFriendsDataSuccess or m2pGetRecommendationsDataSuccess. Deleting a friend
 * request and adding a recommended user bypass the model, using SIMClient and SIMFriendHelper
 * instead. Agreeing to a request posts straight to the server. Only the agree path reports back to
 * the view, as a success flag paired with the friend id.
 */
package com.evretra.bls.chat.newfriendhome.presenter

import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.RecommendUserBean
import com.evretra.bls.chat.newfriendhome.contract.NewFriendHomeContract
import com.evretra.bls.chat.newfriendhome.model.ImpNewFriendHomeModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam
import com.evretra.bls.uilib.utils.getLifecycleScope
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.service.SIMSystemNotificationService
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ImpNewFriendHomePresenter(view: NewFriendHomeContract.View): ImpBasePresenter2<NewFriendHomeContract.View>(view),
    NewFriendHomeContract.Presenter {

    /**
     * The model holds this presenter as its callback target, so its results arrive through the m2p
     * methods below.
     */
    private val iModel: NewFriendHomeContract.Model = ImpNewFriendHomeModel(this)


    override fun v2pGetNewFriendRequest() {
        iModel.p2mGetNewFriendsData()
    }

    override fun v2pDeleteNewFriendRequest(newFriendBean: NewFriendBean) {
        // Requests without a notification id are skipped. The delete result is discarded, so
        // nothing here tells the view whether the deletion succeeded.
        newFriendBean.systemNotification?.notificationId?.let {
            val systemNotificationService = SIMClient.getService(SIMSystemNotificationService::class.java)
            systemNotificationService.deleteSystemMessage(arrayListOf(it), object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {

                }

                override fun onFail(code: Int, msg: String?) {

                }
            })
        }
    }

    override fun v2pGetRecommendFriends() {
        // Always asks with isFirst true, which the model sends as query value 0.
        iModel.p2mGetRecommendationsData(true)
    }

    override fun v2pDeleteRecommendFriend(userId: Int) {
        iModel.p2mDeleteRecommendFriend(userId)
    }

    override fun v2pAddFriend(recommendFriendBean: RecommendUserBean) {
        // Exceptions thrown by the add call are caught by the try below and only printed. This
        // handler covers whatever still escapes the coroutine, printing it and toasting its
        // message.
        val handler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            ToastUtil.show(exception.message)
        }
        // When no lifecycle scope is available, the add is silently skipped. The view gets no
        // result either way.
        getLifecycleScope()?.launch(handler) {
            try {
                SIMFriendHelper.performAddFriend(recommendFriendBean.userId)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 同意好友申请：向服务端提交添加好友，结果交给 p2vAgreeResult；未登录聊天账号时不发请求
     */
    override fun v2pAgree(friendId: Int) {
        LoginUtil.getCurUser().uiaModel?.fxchatModel?.let {
            // The body is a JSON object with friendId as a number and userId as the chat uid
            // turned into a string.
            val paramJson = mapOf(
                "friendId" to friendId,
                "userId" to it.fxchatUid.toString(),
            ).toJson()
            RequestUtil.httpRequest(
                HttpRequestParam(CurLocales.instance().API.fxChatApi.addFriend, 1).apply {
                    addBody(paramJson)
                }, object : SimpleCallBack() {
                    override fun onSuccess(returnModel: ReturnModel) {
                        // Success requires a success sub-code, not just a delivered response; the
                        // error path below reports false for the same friend id.
                        getView()?.p2vAgreeResult(returnModel.isSubCodeSuccess(), friendId)
                    }

                    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                        getView()?.p2vAgreeResult(false, friendId)
                    }
                })
        }
    }

    override fun m2pGetNewFriendsDataSuccess(res: List<NewFriendBean>) {
        // getView() may be null once the view is gone, in which case the loaded list is dropped.
        getView()?.let {
            it.p2vShowNewFriendsData(res)
        }
    }

    override fun m2pGetRecommendationsDataSuccess(res: List<RecommendUserBean>) {
        getView()?.let {
            it.p2vShowRecommendationsData(res)
        }
    }
}
