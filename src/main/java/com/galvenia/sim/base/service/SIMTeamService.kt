/*
 * Declares team operations such as creating, looking up and joining teams, reading members,
 * changing nicknames, rejecting applications, choosing how a team's messages notify, and
 * refreshing or reading message receipts. Each method returns nothing and passes its outcome to a
 * SIMCallBack. Most callbacks are nullable and default to null, so callers may make those calls
 * without listening for a result.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMCreateTeam
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMTeamMsgAckInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import kotlin.Unit

interface SIMTeamService {
    fun createTeam(createTeam: SIMCreateTeam, callback: SIMCallBack<SIMTeam>? = null)

    fun queryTeam(teamId: String, callback: SIMCallBack<SIMTeam>? = null)

    fun searchTeam(teamId: String, callback: SIMCallBack<SIMTeam>? = null)

    fun applyJoinTeam(teamId: String, postscript: String, callback: SIMCallBack<SIMTeam>? = null)

    /**
     * Unlike most methods here, queryTeamList, getTeamMessageNotifyType and both receipt methods
     * take a non-null callback with no default, so the caller must always supply one.
     */
    fun queryTeamList(callback: SIMCallBack<List<SIMTeam>>)

    fun updateMyTeamNick(teamId: String, nick: String, callback: SIMCallBack<String>? = null)

    fun updateMemberNick(
        teamId: String,
        account: String,
        nick: String,
        callback: SIMCallBack<String>? = null
    )

    fun queryTeamMember(teamId: String, accountId: String, callback: SIMCallBack<SIMTeamMember>? = null)

    fun queryTeamMemberBlock(
        teamId: String,
        accountId: String,
        callback: SIMCallBack<SIMTeamMember>? = null
    )

    fun queryMemberList(teamId: String, callback: SIMCallBack<List<SIMTeamMember>>? = null)

    fun rejectApply(teamId: String, account: String, reason: String, callback: SIMCallBack<Unit>? = null)

    fun getTeamMessageNotifyType(
        teamId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<SIMTeamMessageNotifyType>
    )

    /**
     * The callback is typed with SIMTeamMessageNotifyType, the same type that
     * getTeamMessageNotifyType reports.
     */
    fun muteTeam(
        teamId: String,
        sessionType: SIMSessionType,
        notifyType: SIMTeamMessageNotifyType,
        callback: SIMCallBack<SIMTeamMessageNotifyType>? = null
    )

    fun refreshTeamMessageReceipt(messages: List<SIMMessage>, callback: SIMCallBack<Unit>)
    fun queryTeamMessageReceiptDetail(message: SIMMessage, callback: SIMCallBack<SIMTeamMsgAckInfo>)
}
