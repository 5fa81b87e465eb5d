/*
 * Implements the team chat model's two network queries. Each starts a request and, on success,
 * reports to the presenter given at construction. The completion and error callbacks are empty, so
 * a failed request produces no presenter call.
 */
package com.evretra.bls.chat.chat.team.model

import com.evretra.bls.chat.chat.base.model.ImpBaseChatModel
import com.evretra.bls.chat.chat.team.contract.TeamChatContract
import com.evretra.bls.uilib.module.chat.api.GroupChatApi
import com.evretra.bls.uilib.module.common.api.GroupNoticeApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.sim.base.bean.avchat.SIMAVChatUser

class ImpTeamChatModel(val presenter: TeamChatContract.Presenter) :
    ImpBaseChatModel(), TeamChatContract.Model {

    //查询群视频-群内人数
    override fun verifyGroupVideoMemberCount(
        roomId: String,
        user: SIMAVChatUser
    ) {
        // Any successful response goes to the presenter unchanged, paired with the user argument.
        RequestUtil.httpRequest(
            GroupChatApi.verifyGroupVideoMemberCount(
                roomId,
                user
            ), object : CallBack {
                override fun onCompleted() {
                }

                override fun onSuccess(returnModel: ReturnModel) {
                    presenter.m2pJoinSuccess(returnModel, user)
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                }

            })
    }

    override fun queryGroupNotice(groupId: String, isOnlyRead: Boolean) {
        GroupNoticeApi.getToNewcomer(groupId, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // Both conditions must hold. With isOnlyRead true, even a successful response is
                // dropped, so queryGroupNotice(id, true) only sends the request and never calls
                // queryGroupNoticeSuccess.
                if (returnModel.isSubCodeSuccess && !isOnlyRead) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, GroupNoticeBean::class.java)
                    presenter.queryGroupNoticeSuccess(bean!!)
                }
            }

            override fun onCompleted() {

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {

            }
        })
    }

}
