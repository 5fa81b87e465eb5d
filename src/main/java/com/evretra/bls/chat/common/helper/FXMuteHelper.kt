/*
 * Works out whether the current user may send messages in a team or super-team chat, and pushes
 * changes to subscribers. getMuteStatus checks three things in order: the user's own chat ban, a
 * team-wide mute that spares owners and managers, and then a per-member mute fetched over HTTP.
 * All subscribers share one listener set. Adding to an empty set attaches four SDK and team
 * observers, and removing the last entry detaches them. Each observer either recomputes the status
 * through getMuteStatus in a MainScope coroutine or builds a MuteStatus straight from the event.
 * callback then delivers it on the UI thread.
 */
package com.evretra.bls.chat.common.helper

import com.evretra.bls.chat.common.bean.GroupMuteMember
import com.evretra.bls.uilib.chat.customattachment.ChatroomMuteAttachment
import com.evretra.bls.uilib.chat.customnotification.FxChatCustomNotificationType
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMTeamHelper
import com.evretra.bls.uilib.chat.observable.TeamChangedObservable
import com.evretra.bls.uilib.chat.observable.TeamDataChangedObserver
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLThreadUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.attachment.SIMMuteMemberAttachment
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMemberType
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.base.service.SIMTeamServiceObserver
import com.galvenia.sim.sdk.SIMClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object FXMuteHelper {

    /**
     * Turns the callback-style HTTP request into a suspend call. It resumes exactly once on every
     * path: with the parsed GroupMuteMember on sub-code success, and with null on an error or a
     * non-success reply. A second resume on the same continuation would throw
     * IllegalStateException.
     */
    private suspend fun getMuteInfo(groupId: String, memberId: Int) = suspendCoroutine<GroupMuteMember?> { coroutine ->
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getMuteInfo, 2).apply {
            addQuery("groupId", groupId)
            addQuery("memberId", memberId.toString())
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    // A missing bodyMessage yields null here, so the caller sees the same result
                    // as for an error.
                    val muteInfo = returnModel?.bodyMessage?.let { json ->
                        BvGsonParse.GSON.fromJson(json, GroupMuteMember::class.java)
                    }

                    coroutine.resume(muteInfo)
                } else {
                    coroutine.resume(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                coroutine.resume(null)
            }
        })
    }

    /**
     * The first matching rule wins, so only the last branch costs a network round trip. Any
     * positive offChatEndTime yields person mode with isTeamMute set, even if the team also has an
     * all-mute.
     */
    suspend fun getMuteStatus(team: SIMTeam): MuteStatus {
        val curUser = FXUserHelper.getUser()
        // A missing offChatEndTime counts as 0, which falls through. In the next check, a null
        // member type passes both inequality tests, so a non-member in an all-muted team is
        // treated as muted.
        return if ((curUser?.offChatEndTime ?: 0) > 0) {
            MuteStatus(
                MuteMode.person, // 存在会员禁言, 直接设为禁言状态
                muteEndTime = curUser!!.offChatEndTime ?: 0,
                sessionId = team.teamId,
                isTeamMute = true,
            )
        } else if (SIMTeamHelper.queryTeamMemberBlock(team.teamId, FXUserHelper.getAccountId() ?: "")?.teamMemberType.let { team.isAllMute && it != SIMTeamMemberType.Owner && it != SIMTeamMemberType.Manager }) {
            // 群禁言 且 不为群主或群管理员 则属于禁言状态
            MuteStatus(
                MuteMode.all, // 存在群禁言, 直接设为禁言状态
                sessionId = team.teamId,

                )
        } else {
            // 查询单个群成员禁言状态
            val muteInfo = getMuteInfo(
                groupId = SIMTeamHelper.getGroupId(team)!!,
                memberId = FXUserHelper.getUserId()
            )
            // A non-null muteInfo alone selects person mode. If its endTime is absent, muteEndTime
            // is 0.
            MuteStatus(
                MuteMode.person.takeIf { muteInfo != null } ?: MuteMode.none, // 存在群成员禁言, 直接设为禁言状态
                muteEndTime = muteInfo?.endTime ?: 0,
                sessionId = team.teamId,
            )
        }
    }

    /**
     * Being a set, it ignores a duplicate registration of the same lambda instance. Its emptiness
     * is what gates attaching and detaching the observers.
     */
    private val muteStatusChangeListenerSet = mutableSetOf<(MuteStatus) -> Unit>()

    fun registerMuteStatusChangeListener(register: Boolean, onMuteStatusChangeListener: (muteStatus: MuteStatus) -> Unit) {
        if (register) {
            // The check runs before the add, so the observers are attached only when the set goes
            // from empty to non-empty.
            if (muteStatusChangeListenerSet.isEmpty()) { // 第一次注册, 才开启监听
                SIMClient.getService(SIMTeamServiceObserver::class.java).observeMemberUpdate(true, memberUpdateObserver)
                TeamChangedObservable.registerTeamDataChangedObserver(true, teamUpdateObserver)
                SIMClient.getService(SIMMsgServiceObserve::class.java).observeCustomNotification(true, customNotificationObserver)
                SIMClient.getService(SIMMsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, true)
            }

            muteStatusChangeListenerSet += onMuteStatusChangeListener
        } else {
            // Removal happens before the emptiness check, so the observers are detached only after
            // the last listener leaves.
            muteStatusChangeListenerSet -= onMuteStatusChangeListener
            if (muteStatusChangeListenerSet.isEmpty()) { // 最后一个监听移除后, 才关闭监听
                SIMClient.getService(SIMTeamServiceObserver::class.java).observeMemberUpdate(false, memberUpdateObserver)
                TeamChangedObservable.registerTeamDataChangedObserver(false, teamUpdateObserver)
                SIMClient.getService(SIMMsgServiceObserve::class.java).observeCustomNotification(false, customNotificationObserver)
                SIMClient.getService(SIMMsgServiceObserve::class.java).observeReceiveMessage(receiveMessageObserver, false)
            }
        }
    }

    /**
     * Reacts only when the updated list contains the current account, and it uses the first match.
     * A coroutine is needed because getMuteStatus may suspend on the HTTP lookup.
     */
    private val memberUpdateObserver: (List<SIMTeamMember>) -> Unit = { teamMemberList ->
        teamMemberList.find { it.accountId == FXUserHelper.getAccountId() }?.let { curUserTeamMember ->
            MainScope().launch {
                // If the team cannot be found locally, nothing is emitted.
                SIMTeamHelper.queryTeamBlock(curUserTeamMember.teamId)?.let { team ->
                    callback(getMuteStatus(team))
                }
            }
        }
    }

    private val teamUpdateObserver = object : TeamDataChangedObserver {
        override fun onUpdateTeams(teams: List<SIMTeam>) {
            // One coroutine handles the whole batch, so statuses are emitted in list order. Each
            // one may wait for its own HTTP lookup.
            MainScope().launch {
                teams.forEach {
                    callback(getMuteStatus(it))
                }
            }
        }
    }

    /**
     * Null or blank content is ignored. Missing JSON keys read as 0 through optInt and optLong.
     * The statuses built here pass no sessionId, because the notification is about the user as a
     * whole rather than one team.
     */
    private val customNotificationObserver: (notification: SIMCustomNotification) -> Unit = { notification ->
        notification.content?.takeIf { it.isNotBlank() }?.let { dataJson ->
            JSONObject(dataJson).let { dataObj ->
                when (dataObj.optInt("customType")) {
                    // 存在会员禁言, 直接设为禁言状态
                    FxChatCustomNotificationType.mute -> {
                        // If offChatEndTime is absent, muteEndTime becomes 0.
                        MuteStatus(
                            MuteMode.person,
                            muteEndTime = dataObj.optLong("offChatEndTime"),
                            isTeamMute = true,
                        )
                    }
                    // 设为正常聊天状态
                    FxChatCustomNotificationType.removeMute -> {
                        MuteStatus(
                            MuteMode.none,
                            isTeamMute = true,
                        )
                    }
                    // 其他自定义通知不处理
                    else -> {
                        // null here makes the following let skip the callback.
                        null
                    }
                }?.let {
                    callback(it)
                }
            }
        }
    }

    private val receiveMessageObserver = object : SIMObserver<List<SIMMessage>> {
        // Each qualifying message starts its own coroutine, so a batch with two mute notifications
        // for one team triggers two recomputes.
        override fun onEvent(messages: List<SIMMessage>) {
            // Every message of each batch is inspected.
            for (lastMessage in messages) {
            // For teams the attachment is only a trigger; the actual state is re-read through
            // getMuteStatus rather than taken from the message.
            if (lastMessage.sessionType == SIMSessionType.Team &&
                    lastMessage.msgType == SIMMsgType.Notification &&
                    lastMessage.msgAttachment is SIMMuteMemberAttachment) {
                // 专业群(高级群)接收到成员禁言通知
                MainScope().launch {
                    SIMTeamHelper.queryTeamBlock(lastMessage.sessionId)?.let { team ->
                        callback(getMuteStatus(team))
                    }
                }
            } else if (lastMessage.sessionType == SIMSessionType.SuperTeam) {
                // 超级群(聊天室)里接收指定成员是否被禁言的消息
                (lastMessage.msgAttachment as? ChatroomMuteAttachment)?.let { lastMuteAttachment ->
                    lastMuteAttachment.muteUserInfoList?.find {
                        // Only the first entry matching the current account decides the result.
                        // Entries for other users are ignored.
                        it.couldUserId == FXUserHelper.getAccountId()
                    }?.let {
                        // For super teams the state comes straight from the attachment, with no
                        // server lookup.
                        if (!lastMuteAttachment.isMute) {
                            callback(
                                MuteStatus(
                                    MuteMode.none, // 解除禁言, 设为正常聊天状态
                                    sessionId = it.chatRoomId
                                )
                            )
                        } else {
                            // A missing muteEndTimeStamp becomes 0.
                            callback(
                                MuteStatus(
                                    MuteMode.person, // 存在群成员禁言, 直接设为禁言状态
                                    muteEndTime = it.muteEndTimeStamp ?: 0,
                                    sessionId = it.chatRoomId,
                                )
                            )
                        }
                    }
                }
            }
            }
        }
    }

    /**
     * Listeners always run on the UI thread, whatever thread raised the event.
     */
    private fun callback(muteStatus: MuteStatus) {
        BLThreadUtils.runOnUiThread {
            // Iterating over a copy lets a listener unregister itself during the call without a
            // ConcurrentModificationException on the live set.
            muteStatusChangeListenerSet.toList().forEach {
                it.invoke(muteStatus)
            }
        }
    }

}
