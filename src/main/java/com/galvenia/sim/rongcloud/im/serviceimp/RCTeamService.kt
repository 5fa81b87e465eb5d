/*
 * Implements team operations by combining three back ends. HTTP calls through SIMHttp and
 * RCTeamRepository create, join, query and edit teams. The RongCloud SDK handles notification
 * status and read receipts, and the local RCDatabase holds team and receipt rows. Results come
 * back through the one-shot helpers observeOnce and observeOnlyOnce and are mapped to callback
 * success or to a SIMErrorCode chosen per operation. Creating and joining a team write the
 * returned team into the local team table. The current user's account id comes from
 * SIMUserInfoManager wherever a request names the acting user.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMCreateTeam
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMTeamMsgAckInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.getUserLifecycleScope
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.bean.request.RCApplyTeamBean
import com.galvenia.sim.rongcloud.im.bean.request.RCCreateTeamBean
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.rongcloud.im.helper.RCEventChangeMsgHelper
import com.galvenia.sim.rongcloud.im.helper.TeamServiceHelper
import com.galvenia.sim.rongcloud.repository.RCTeamRepository
import com.galvenia.sim.rongcloud.repository.api.RCTeamApiService
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import com.galvenia.sim.rongcloud.utils.observeOnce
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "RCTeamService"

class RCTeamService : SIMTeamService {
    override fun createTeam(createTeam: SIMCreateTeam, callback: SIMCallBack<SIMTeam>?) {
        SIMHttp.instance.createApi(RCTeamApiService::class.java).createTeam(
            RCCreateTeamBean(
                createTeam.createUser,createTeam.teamName, createTeam.userIds, createTeam.teamImage, createTeam.introduce
            )
        ).observeOnlyOnce {
            // On success the returned team body is inserted into the local team table, then
            // converted to SIMTeam for the callback. If no user database is open, the insert is
            // skipped but the callback still runs.
            if (it.isSuccess) {
                RCDatabase.getUserDatabase()?.teamDao()?.insert(listOf(it.bodyMessage!!))
                callback?.onSuccess(TypeCovertUtils.to(it.bodyMessage!!))
            } else {
                callback?.onFail(SIMErrorCode.CREATE_TEAM_FAIL, it.message)
            }
        }
    }

    override fun queryTeamList(callback: SIMCallBack<List<SIMTeam>>) {
        // The predicate handed to the repository is true when the team list is null or empty.
        RCTeamRepository.queryMyTeamList { data ->
            data.isNullOrEmpty()
        }.observeOnce {
            SIMLog.d("RCTeamService", "queryTeamList : ${it.status}  ${it.data}")
            // Only SUCCESS and ERROR statuses reach the callback; any other status does nothing.
            // Errors map to SYNC_FAIL.
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    callback.onSuccess(it.data!!)
                }
                SIMStatus.ERROR -> {
                    callback.onFail(SIMErrorCode.SYNC_FAIL, it.message)
                }
                else -> {
                }
            }
        }
    }

    override fun queryTeamMember(
        teamId: String,
        accountId: String,
        callback: SIMCallBack<SIMTeamMember>?
    ) {
        TeamServiceHelper.queryTeamMember(teamId, accountId, callback)
    }

    override fun queryTeamMemberBlock(
        teamId: String,
        accountId: String,
        callback: SIMCallBack<SIMTeamMember>?
    ) {
        TeamServiceHelper.queryTeamMemberBlock(teamId, accountId, callback)
    }

    override fun searchTeam(teamId: String, callback: SIMCallBack<SIMTeam>?) {
        // The predicate here is always true, whereas queryTeam passes one that is true only when
        // its input is null. Otherwise the two methods are identical.
        RCTeamRepository.queryTeam(teamId) {
            true
        }.observeOnce {
            SIMLog.d("RCTeamService", "searchTeam $teamId: ${it.status}  ${it.data}")
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    callback?.onSuccess(it.data!!)
                }
                SIMStatus.ERROR -> {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_INFO_FAIL, it.message)
                }
                else -> {
                }
            }
        }
    }

    override fun queryTeam(teamId: String, callback: SIMCallBack<SIMTeam>?) {
        RCTeamRepository.queryTeam(teamId) {
            it == null
        }.observeOnce {
            SIMLog.d("RCTeamService", "queryTeam $teamId: ${it.status}  ${it.data}")
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    callback?.onSuccess(it.data!!)
                }
                SIMStatus.ERROR -> {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_INFO_FAIL, it.message)
                }
                else -> {
                }
            }
        }
    }

    override fun queryMemberList(teamId: String, callback: SIMCallBack<List<SIMTeamMember>>?) {
        TeamServiceHelper.queryMemberList(teamId, callback)
    }

    override fun applyJoinTeam(
        teamId: String,
        postscript: String,
        callback: SIMCallBack<SIMTeam>?
    ) {
        // The request always names the current user as the only applicant.
        SIMHttp.instance.createApi(RCTeamApiService::class.java).applyJoinTeam(
            RCApplyTeamBean(
                teamId,
                postscript,
                listOf(SIMUserInfoManager.INSTANCE.curUserInfo.accountId)
            )
        ).observeOnlyOnce {
            if (it.isSuccess) {
                RCDatabase.getUserDatabase()?.teamDao()?.insert(listOf(it.bodyMessage!!))
                callback?.onSuccess(TypeCovertUtils.to(it.bodyMessage!!))
            } else {
                // This exact server sub-code is reported as TEAM_ALREADY_IN; every other failure
                // becomes TEAM_APPLY_FAIL.
                if (it.subCode == "D902505") {
                    callback?.onFail(SIMErrorCode.TEAM_ALREADY_IN, it.message)
                } else {
                    callback?.onFail(SIMErrorCode.TEAM_APPLY_FAIL, it.message)
                }
            }
        }
    }

    override fun rejectApply(
        teamId: String,
        account: String,
        reason: String,
        callback: SIMCallBack<Unit>?
    ) {
        // The rejection reason is forwarded to RCTeamRepository.operateTeamApply. Any failure maps
        // to OPERATE_TEAM_APPLY_FAIL.
        RCTeamRepository.operateTeamApply(3, teamId, account,reason)
            .observeOnlyOnce {
                if (it.isSuccess) {
                    callback?.onSuccess(Unit)
                } else {
                    callback?.onFail(SIMErrorCode.OPERATE_TEAM_APPLY_FAIL, it.message)
                }
            }
    }

    override fun updateMemberNick(
        teamId: String,
        account: String,
        nick: String,
        callback: SIMCallBack<String>?
    ) {
        // optUserId is always the current user, while userId is the member whose nickname changes.
        // The two differ when editing someone else.
        val params = mapOf(
            "teamId" to teamId,
            "userId" to account,
            "optUserId" to SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
            "nickname" to nick
        )
        SIMHttp.instance.createApi(RCTeamApiService::class.java).updateMemberNick(params).observeOnlyOnce {
            if (it.isSuccess) {
                // The callback receives the response's message text, not the nick that was sent.
                callback?.onSuccess(it.message)
            } else {
                callback?.onFail(SIMErrorCode.UPDATE_MEMBER_NICK_FAIL, it.message)
            }
        }
    }

    override fun updateMyTeamNick(
        teamId: String,
        nick: String,
        callback: SIMCallBack<String>?
    ) {
        // Sends the same request with the current user as both userId and optUserId.
        updateMemberNick(teamId, SIMUserInfoManager.INSTANCE.curUserInfo.accountId, nick, callback)
    }

    override fun muteTeam(
        teamId: String,
        sessionType: SIMSessionType,
        notifyType: SIMTeamMessageNotifyType,
        callback: SIMCallBack<SIMTeamMessageNotifyType>?
    ) {
        // Only Team and SuperTeam sessions are accepted. Any other type throws
        // IllegalArgumentException synchronously, before any SDK call.
        if (sessionType == SIMSessionType.Team || sessionType == SIMSessionType.SuperTeam) {
            val status = TypeCovertUtils.to(notifyType)
            RongIMClient.getInstance().setConversationNotificationStatus(
                TypeCovertUtils.toConversationType(sessionType),
                teamId,
                status,
                object :
                    RCResultCallback<Conversation.ConversationNotificationStatus, SIMTeamMessageNotifyType>(
                        callback
                    ) {
                    override fun onSuccess(
                        result: Conversation.ConversationNotificationStatus,
                        callback: SIMCallBack<SIMTeamMessageNotifyType>?
                    ) {
                        // The team update event is dispatched before the callback. The callback
                        // then gets the requested notifyType rather than a conversion of the
                        // status the SDK returned.
                        RCEventChangeMsgHelper.dispatchTeamUpdateEvent(teamId)
                        callback?.onSuccess(notifyType)
                    }
                }
            )
        } else {
            throw IllegalArgumentException("not support session type")
        }
    }

    override fun getTeamMessageNotifyType(
        teamId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<SIMTeamMessageNotifyType>
    ) {
        if (sessionType == SIMSessionType.Team || sessionType == SIMSessionType.SuperTeam) {
        } else {
            throw IllegalArgumentException("not support session type")
        }
        // The lookup runs on Dispatchers.IO in the user lifecycle scope, so the callback is
        // invoked on that background thread, not on the caller's.
        getUserLifecycleScope().launch(Dispatchers.IO){
            // The second argument is false for Team and true for SuperTeam; a null status is
            // reported as code -1.
            val status = RCTeamRepository.getConversationNotificationStatus(teamId, sessionType != SIMSessionType.Team)
            if (status != null) {
                callback.onSuccess(TypeCovertUtils.to(status))
            } else {
                callback.onFail(-1, "fail")
            }
        }

    }

    override fun queryTeamMessageReceiptDetail(
        message: SIMMessage,
        callback: SIMCallBack<SIMTeamMsgAckInfo>
    ) {
        // Receipt rows are looked up by the message's server id and only the first match is used.
        // If nothing matches, or no user database is open, the callback is never called.
        RCDatabase.getUserDatabase()?.teamMsgReceiptDao()
                ?.queryTeamMsgReceipt(listOf(message.serverId))
            ?.observeOnlyOnce {
                it.firstOrNull()?.let { model ->
                    callback.onSuccess(
                        SIMTeamMsgAckInfo(
                            model.sessionId,
                            model.msgUId,
                            model.ackAccountList,
                            model.unAckAccountList
                        )
                    )
                }
            }
    }

    override fun refreshTeamMessageReceipt(messages: List<SIMMessage>, callback: SIMCallBack<Unit>) {
        // An empty list returns at once without calling the callback.
        if (messages.isEmpty()) {
            return
        }
        // Every message is sent under the first message's session type and id, so the list must
        // come from one conversation. Each message must be an RCIMMessage, since its
        // originalMessage is what the SDK receives.
        RongIMClient.getInstance().sendReadReceiptResponse(
            TypeCovertUtils.toConversationType(messages.first().sessionType),
            messages.first().sessionId,
            messages.map { (it as RCIMMessage).originalMessage },
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    // The callback fires first. Then every message is marked hasSendAck and saved
                    // through MessageHelper.updateIMMessage with no callback of its own.
                    callback?.onSuccess(Unit)
                    messages.forEach {
                        it.hasSendAck = true
                        MessageHelper.updateIMMessage(it, null)
                    }
                }

                // SDK errors pass their own code and message through unchanged.
                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    callback?.onFail(errorCode.code, errorCode.msg)
                }
            }
        )
    }
}
