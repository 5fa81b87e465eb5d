/*
 * Loads, deletes and accepts incoming friend requests and reports the results to the view. Loading
 * fetches add-friend system messages from the SIM notification service and marks those from
 * existing friends as passed. It then converts them to NewFriendBean and hands the list to the
 * view on the main thread. Deleting removes the matching system message by its notification id.
 * Accepting posts an add-friend request over HTTP and returns success or failure with the friend
 * id.
 */
package com.evretra.bls.chat.newfriendlist.presenter

import com.evretra.bls.chat.newfriendhome.bean.NewFriendBean
import com.evretra.bls.chat.newfriendhome.bean.convertToNewFriendBean
import com.evretra.bls.chat.newfriendlist.contract.NewFriendListContract
import com.evretra.bls.chat.newfriendlist.model.ImpNewFriendListModel
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.getLifecycleScope
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.base.service.SIMSystemNotificationService
import com.galvenia.sim.sdk.SIMClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImpNewFriendListPresenter(view: NewFriendListContract.View) :
    ImpBasePresenter2<NewFriendListContract.View>(view),
    NewFriendListContract.Presenter {

    private val iModel: NewFriendListContract.Model = ImpNewFriendListModel(this)

    override fun v2pGetNewFriendRequest() {
        // Only AddFriend notifications are requested, so other system message types never reach
        // this list.
        SIMClient.getService(SIMSystemNotificationService::class.java).querySystemMessageByType(
            listOf(SIMSystemNotificationType.AddFriend),
            result = object : SIMCallBack<List<SIMSystemMessage>> {
                override fun onSuccess(data: List<SIMSystemMessage>) {
                    // If the presenter has no lifecycle scope, the block never runs and the view
                    // receives no list.
                    this@ImpNewFriendListPresenter.getLifecycleScope()?.launch {
                        val newFriends = data.map {
                            // A request from someone who is already a friend is shown as passed:
                            // the status on the returned message is overwritten before conversion,
                            // whatever the service stored.
                            val isMyFriend = SIMFriendHelper.isMyFriend(it.fromAccount)
                            if (isMyFriend) {
                                it.simSystemNotificationStatus = SIMSystemNotificationStatus.PASSED
                            }
                            convertToNewFriendBean(it)
                        }.toMutableList()
                        // The view callback runs on the main dispatcher, so UI updates happen on
                        // the main thread.
                        withContext(Dispatchers.Main) {
                            this@ImpNewFriendListPresenter.view?.p2vShowNewFriendsData(newFriends)
                        }
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                }
            })
    }

    override fun v2pDeleteNewFriendRequest(newFriendBean: NewFriendBean) {
        // Nothing is deleted when the bean has no notification or its notification id is null.
        newFriendBean.systemNotification?.notificationId?.let {
            SIMClient.getService(SIMSystemNotificationService::class.java)
                .deleteSystemMessage(arrayListOf(it), object : SIMCallBack<Boolean> {
                    override fun onSuccess(data: Boolean) {

                    }

                    override fun onFail(code: Int, msg: String?) {
                    }
                })
        }
    }

    override fun v2pAgree(friendId: Int?) {
        // A null friendId makes the whole call a no-op, and the view gets no p2vAgreeResult.
        friendId?.run {
            // The request needs the current user's chat uid; if uiaModel or fxchatModel is
            // missing, no request is sent and the view gets no result.
            LoginUtil.getCurUser().uiaModel?.fxchatModel?.let {
                val fXUserId = it.fxchatUid
                //构造http--body数据
                val paramJson = mapOf(
                    "friendId" to friendId,
                    "userId" to fXUserId.toString(),
                ).toJson()
                //发起网络请求
                RequestUtil.httpRequest(
                    HttpRequestParam(
                        CurLocales.instance().API.fxChatApi.addFriend, 1).apply {
                        addBody(paramJson)
                    }, object : SimpleCallBack() {
                        override fun onSuccess(returnModel: ReturnModel) {
                            // Reaching onSuccess is not enough: only a successful sub code counts
                            // as accepted, and any other code reports false.
                            if (returnModel.isSubCodeSuccess()) {
                                this@ImpNewFriendListPresenter.view?.p2vAgreeResult(true,friendId)
                            } else {
                                this@ImpNewFriendListPresenter.view?.p2vAgreeResult(false,friendId)
                            }
                        }

                        override fun onError(isServerError: Boolean,
                                             errCode: Int,
                                             strErrMsg: String?) {
                            // Network or server errors also report false, with the same friendId
                            // as on success.
                            this@ImpNewFriendListPresenter.view?.p2vAgreeResult(false,friendId)
                        }

                    })
            }

        }
    }

}
