/*
 * Wraps team-member queries and incoming team notifications for the RongCloud-backed client. Each
 * query method observes one repository result and maps SUCCESS or ERROR onto a SIMCallBack,
 * ignoring any other status. Incoming team messages pass through incomingMessageObserver. It picks
 * a handler by attachment type, loads the team on the main dispatcher, and passes the team to the
 * removal or update handler, which fan out to the two public observer sets.
 * registerMessageObserver attaches or detaches the message hook only while both sets are empty, so
 * callers register before adding listeners and unregister after removing them.
 */
package com.galvenia.sim.rongcloud.im.helper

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
import com.galvenia.sim.rongcloud.repository.RCTeamMemberRepository
import com.galvenia.sim.rongcloud.repository.RCTeamRepository
import com.galvenia.sim.rongcloud.utils.observeOnce
import com.galvenia.sim.rongcloud.utils.toSuspendCoroutine

import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "TeamServiceHelper"

/**
 * A singleton, so the observer sets below are state shared by every caller in the process.
 */
object TeamServiceHelper {

    fun queryTeamMember(teamId: String, accountId: String, callback: SIMCallBack<SIMTeamMember>?) {
        RCTeamMemberRepository.queryTeamMember(teamId, accountId).observeOnce {
            when(it.status){
                SIMStatus.SUCCESS->{
                    // A SUCCESS with null data is reported as QUERY_TEAM_MEMBER_FAIL rather than
                    // passed on as a success.
                    if(it.data!= null){
                        callback?.onSuccess(it.data!!)
                    } else {
                        callback?.onFail(SIMErrorCode.QUERY_TEAM_MEMBER_FAIL, it.message)
                    }
                }
                SIMStatus.ERROR ->{
                    // Only subCode "D903102" maps to QUERY_TEAM_MEMBER_FAIL; every other subCode,
                    // including null, is reported as TEAM_NOT_EXIST.
                    val code = when (it.subCode) {
                        "D903102" -> {
                            SIMErrorCode.QUERY_TEAM_MEMBER_FAIL
                        }
                        else -> {
                            SIMErrorCode.TEAM_NOT_EXIST
                        }
                    }
                    callback?.onFail(code,it.message)
                }
                else ->{

                }
            }
        }
    }

    fun queryMemberList(teamId: String, callback: SIMCallBack<List<SIMTeamMember>>?){
        RCTeamMemberRepository.queryTeamMemberList(teamId).observeOnce {
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    // Null data on success becomes an empty list, so callers never receive null
                    // here.
                    callback?.onSuccess(it.data ?: emptyList())
                }
                SIMStatus.ERROR -> {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_MEMBER_FAIL, it.message)
                }
                else -> {

                }
            }
        }
    }

    /**
     * 获取群成员禁言信息
     */
    fun queryTeamMemberBlock(
        teamId: String,
        userId: String,
        callback: SIMCallBack<SIMTeamMember>?
    ) {
        RCTeamMemberRepository.queryTeamMemberBlock(teamId, userId).observeOnce {
            when (it.status) {
                SIMStatus.SUCCESS -> {
                    callback?.onSuccess(it.data!!)
                }
                SIMStatus.ERROR -> {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_MEMBER_FAIL, it.message)
                }
                else -> {

                }
            }
        }
    }


    //监听群更新
    val teamUpdateObserverSet = CopyOnWriteArraySet<(List<SIMTeam>)->Unit>()
    //群消息
    val incomingTeamMessageObserverSet =  CopyOnWriteArraySet<(SIMTeam)->Unit>()

    /**
     * Non-team messages skip all handling, and the lambda returns false whatever the message
     * holds.
     */
    private val incomingMessageObserver :suspend (SIMMessage)->Boolean = {
        if (it.sessionType == SIMSessionType.Team) {
            //群更新
            val updateObserver: ((SIMMessage, SIMTeam) -> Unit)? = when {
                //退群
                it.msgAttachment is SIMLeaveTeamAttachment -> {
                    //主动退群
                    if(it.fromAccount == SIMUserInfoManager.INSTANCE.curUserInfo.accountId){
                        // A leave notice counts as removal only when the current user sent it;
                        // another member leaving produces no callback.
                        incomingTeamRemoveMessageObserver
                    }else{
                        null
                    }
                }
                //解散群
                it.msgAttachment is SIMDismissAttachment -> {
                    incomingTeamRemoveMessageObserver
                }
                //群踢人成员变更
                it.msgAttachment is SIMMemberChangeAttachment -> {
                    val attachment = it.msgAttachment as SIMMemberChangeAttachment
                    // A kick triggers removal only if the current account is among the targets;
                    // null targets compare as not equal to true, so they are ignored.
                    if (attachment.type == SIMNotificationType.KickMember
                        && attachment.targets?.contains(SIMUserInfoManager.INSTANCE.curUserInfo.accountId) == true
                    ) {
                        incomingTeamRemoveMessageObserver
                    } else {
                        null
                    }
                }
                //更新群信息
                it.msgAttachment is SIMUpdateTeamAttachment -> {
                    // Every update attachment is routed to the update handler, which filters the
                    // changed fields itself.
                    incomingUpdateTeamMessageObserver
                }
                else -> {
                    null
                }
            }
            updateObserver?.let { observer ->
                withContext(Dispatchers.Main) {
                    // The team is loaded only after a handler is chosen, and the coroutine
                    // suspends until the query result arrives. Any non-success status drops the
                    // event without notifying anyone.
                    val team = RCTeamRepository.queryTeam(it.sessionId) { true }.toSuspendCoroutine()
                    if(team.status == SIMStatus.SUCCESS){
                        observer.invoke(it, team.data!!)
                    }
                }
            }
        }
        false
    }

    /**
     * Forwards the team to each listener in incomingTeamMessageObserverSet; the message argument
     * is not read.
     */
    private val incomingTeamRemoveMessageObserver = { msg: SIMMessage, team: SIMTeam ->
        SIMLog.d(TAG, "incomingTeamRemoveMessageObserver $team")
        incomingTeamMessageObserverSet.forEach {
            it.invoke(team)
        }
    }

    private val incomingUpdateTeamMessageObserver: (SIMMessage, SIMTeam) -> Unit = { msg: SIMMessage, team: SIMTeam ->
        SIMLog.d(TAG, "incomingUpdateTeamMessageObserver $team  \n $msg")
        val updateAttachment = msg.msgAttachment as? SIMUpdateTeamAttachment
        updateAttachment?.let {
            // Only changes to AllMute, Icon or AllowAddFriend notify listeners, so an update
            // touching only other fields produces no call. Each listener receives a one-element
            // list.
            if (it.updatedFields.containsKey(SIMTeamField.AllMute)
                || it.updatedFields.containsKey(SIMTeamField.Icon)
                || it.updatedFields.containsKey(SIMTeamField.AllowAddFriend)
            ) {
                teamUpdateObserverSet.forEach {
                    it.invoke(listOf(team))
                }
            }
        }
    }


    fun registerMessageObserver(register: Boolean){
        if(register){
            // The empty check attaches the hook only once. For example, register(true) with empty
            // sets attaches it; after a listener is added, a second register(true) does nothing,
            // so no duplicate registration occurs.
            if(teamUpdateObserverSet.isEmpty() && incomingTeamMessageObserverSet.isEmpty()){
                ReceiveMessageHelper.registerObserveReceiveMessage(false, incomingMessageObserver)
            }
        }else{
            // Detaches only when no listener remains, so callers must remove their listeners from
            // both sets before calling this.
            if(teamUpdateObserverSet.isEmpty() && incomingTeamMessageObserverSet.isEmpty()){
                ReceiveMessageHelper.unregisterObserveReceiveMessage(incomingMessageObserver)
            }
        }
    }

    private fun isTeamRemoveMsg(attachment: SIMMsgAttachment?): Boolean {
        // Returns true for leave or dismiss attachments and false for null or any other type;
        // unlike the observer, it does not check the sender or kick targets.
        return attachment?.let {
            it is SIMLeaveTeamAttachment || it is SIMDismissAttachment
        } ?: false
    }

}
