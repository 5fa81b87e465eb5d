/*
 * Turns incoming team-session messages into callbacks for "team removed" and "team settings
 * changed" events, and wraps team and member repository queries as SIMCallBack results.
 * incomingMessageObserver sorts each message by attachment type and picks one of two handlers. It
 * then loads the team on the main dispatcher and runs the handler only if that load succeeds. Each
 * handler passes the team to every lambda in one of the two public observer sets.
 * registerMessageObserver only acts while both sets are empty, so attach it before adding the
 * first observer and detach it after removing the last.
 */
package com.galvenia.sim.fastbull.core.im.manager

import androidx.lifecycle.asFlow
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.attachment.SIMDismissAttachment
import com.galvenia.sim.base.bean.attachment.SIMLeaveTeamAttachment
import com.galvenia.sim.base.bean.attachment.SIMMemberChangeAttachment
import com.galvenia.sim.base.bean.attachment.SIMUpdateTeamAttachment
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamField
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity
import com.galvenia.sim.fastbull.core.im.repository.TeamMemberRepository
import com.galvenia.sim.fastbull.core.im.repository.TeamRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

object FIMTeamManager {
    private const val TAG = "FIMTeamManager"

    /**
     * 群聊被移除（退出、解散、被踢）
     */
    val incomingTeamMessageObserverSet = CopyOnWriteArraySet<(SIMTeam) -> Unit>()

    /**
     * 更新群配置
     */
    val teamUpdateObserverSet = CopyOnWriteArraySet<(List<SIMTeam>) -> Unit>()

    /**
     * Returns false in every case, whatever it dispatches. A non-team message, or an attachment
     * that matches no branch, leaves fn null, so no team is loaded.
     */
    private val incomingMessageObserver: suspend (Int, FIMMessage) -> Boolean = { _, message ->
        val fn: ((SIMMessage, SIMTeam) -> Unit)? = if (message.sessionType != SIMSessionType.Team) {
            null
        } else {
            when (val attachment = message.msgAttachment) {
                // 主动退出群聊
                is SIMLeaveTeamAttachment -> {
                    // A leave notice counts as a removal only when the current user sent it;
                    // another member leaving is ignored.
                    if (message.fromAccount == SIMUserInfoManager.INSTANCE.curUserInfo.accountId) {
                        incomingTeamRemoveMessageObserver
                    } else null
                }
                //解散群聊
                is SIMDismissAttachment -> {
                    incomingTeamRemoveMessageObserver
                }
                // 被移除群聊
                is SIMMemberChangeAttachment -> {
                    // A kick counts only if the target list holds the current account; with null
                    // targets, the comparison with true fails and nothing fires.
                    if (attachment.type == SIMNotificationType.KickMember && attachment.targets?.contains(SIMUserInfoManager.INSTANCE.curUserInfo.accountId) == true) {
                        incomingTeamRemoveMessageObserver
                    } else null
                }
                //更新群信息
                is SIMUpdateTeamAttachment -> {
                    incomingUpdateTeamMessageObserver
                }
                else -> null
            }
        }
        fn?.let {
            withContext(Dispatchers.Main) {
                // Passes a shouldFetch predicate that returns true for any entity, and uses only
                // the first emitted resource.
                val team = FlowExt.asFlowOnce(TeamRepository.queryTeam(message.sessionId) { true }).firstOrNull()
                // If there is no emission or the status is not SUCCESS, the handler is skipped; a
                // successful result is assumed to carry data.
                if (team?.status == SIMStatus.SUCCESS) {
                    fn.invoke(message, team.data!!)
                }
            }
        }
        false
    }

    /**
     * Fans the resolved team out to every removal observer; the message itself is unused.
     */
    private val incomingTeamRemoveMessageObserver: (SIMMessage, SIMTeam) -> Unit = { msg, team ->
        SIMLog.d(TAG, "incomingTeamRemoveMessageObserver $team")
        for (observer in incomingTeamMessageObserverSet) {
            observer.invoke(team)
        }
    }
    private val incomingUpdateTeamMessageObserver: (SIMMessage, SIMTeam) -> Unit = { msg, team ->
        SIMLog.d(TAG, "incomingUpdateTeamMessageObserver $team  \n $msg")
        if (msg.msgAttachment is SIMUpdateTeamAttachment) {
            val updatedFields = (msg.msgAttachment as SIMUpdateTeamAttachment).updatedFields
            // Only changes to mute-all, icon or allow-add-friend notify observers. An update whose
            // fields include none of these three is logged and then dropped.
            if (updatedFields.containsKey(SIMTeamField.AllMute)
                || updatedFields.containsKey(SIMTeamField.Icon)
                || updatedFields.containsKey(SIMTeamField.AllowAddFriend)
            ) {
                for (observer in teamUpdateObserverSet) {
                    // Each observer receives a list holding just this one team.
                    observer.invoke(listOf(team))
                }
            }
        }
    }

    /**
     * True for leave and dismiss attachments only; kick notices are not matched here.
     */
    private fun isTeamRemoveMsg(attachment: SIMMsgAttachment?): Boolean {
        return attachment != null && (attachment is SIMLeaveTeamAttachment || attachment is SIMDismissAttachment)
    }

    /**
     * 拉取群成员信息
     */
    fun queryTeamMember(teamId: String, accountId: String, callback: SIMCallBack<SIMTeamMember>?) {
        FlowExt.collectSTLResource(
            TeamMemberRepository.queryTeamMember(
                teamId,
                accountId
            ).asFlow()
        ) {
            // Only SUCCESS and ERROR reach the callback; any other status is ignored.
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    val data = it.data
                    // A successful result with null data is still reported as
                    // QUERY_TEAM_MEMBER_FAIL.
                    if (data != null) {
                        callback?.onSuccess(data)
                    } else {
                        callback?.onFail(SIMErrorCode.QUERY_TEAM_MEMBER_FAIL, it.message)
                    }
                }
                SIMStatus.ERROR -> {
                    // Only this sub-code maps to QUERY_TEAM_MEMBER_FAIL; every other error
                    // sub-code, including null, is reported as TEAM_NOT_EXIST.
                    val errCode = if (it.subCode == "D903102")
                        SIMErrorCode.QUERY_TEAM_MEMBER_FAIL
                    else
                        SIMErrorCode.TEAM_NOT_EXIST
                    callback?.onFail(errCode, it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * 拉取群成员
     */
    fun queryMemberList(teamId: String, callback: SIMCallBack<List<SIMTeamMember>>?) {
        FlowExt.collectSTLResource(
            TeamMemberRepository.queryTeamMemberList(teamId).asFlow()
        ) {
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    // Null data on success becomes an empty list, so onSuccess always gets a list.
                    callback?.onSuccess(it.data ?: emptyList())
                }
                SIMStatus.ERROR -> {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_MEMBER_FAIL, it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * 通过 queryTeamMemberBlock 拉取群成员信息
     */
    fun queryTeamMemberBlock(teamId: String, userId: String, callback: SIMCallBack<SIMTeamMember>?) {
        FlowExt.collectSTLResource(
            TeamMemberRepository.queryTeamMemberBlock(
                teamId,
                userId
            ).asFlow()
        ) {
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    // The cast lets null data reach onSuccess, whereas queryTeamMember turns null
                    // data into a failure.
                    @Suppress("UNCHECKED_CAST")
                    (callback as SIMCallBack<SIMTeamMember?>?)?.onSuccess(it.data)
                }
                SIMStatus.ERROR -> {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_MEMBER_FAIL, it.message)
                }
                else -> {}
            }
        }
    }

    suspend fun queryTeam(
        teamId: String,
        shouldFetch: ((TeamEntity?) -> Boolean),
    ): SIMTeam? {
        // Gives the data of the first emission, or null if the flow ends without one or that
        // resource has no data.
        return withContext(Dispatchers.Main) {
            FlowExt.asFlowOnce(TeamRepository.queryTeam(teamId, shouldFetch)).map { it.data }
                .firstOrNull()
        }
    }

    fun registerMessageObserver(register: Boolean) {
        if (register) {
            // Registers only while both observer sets are empty. If either set already has
            // entries, the call does nothing.
            if (teamUpdateObserverSet.isEmpty() && incomingTeamMessageObserverSet.isEmpty()) {
                ReceiveMessageManager.registerObserveReceiveMessage(false, incomingMessageObserver)
            }
        } else {
            // Unregisters only once both sets are empty, so the message observer stays attached
            // while any subscriber remains.
            if (teamUpdateObserverSet.isEmpty() && incomingTeamMessageObserverSet.isEmpty()) {
                ReceiveMessageManager.unregisterObserveReceiveMessage(incomingMessageObserver)
            }
        }
    }

}
