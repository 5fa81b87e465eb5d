/*
 * Implements SIMTeamService by turning repository and manager results into SIMCallBack calls. Team
 * and team-list queries convert the LiveData returned by TeamRepository into a Flow of
 * STLResource. Each SUCCESS resource is reported through onSuccess and each ERROR resource through
 * onFail. Member lookups are passed straight to FIMTeamManager. Mute changes and
 * notification-status reads run as coroutines in userLifecycleScope, and their callback is invoked
 * on the Main dispatcher.
 */
package com.galvenia.sim.fastbull.serviceimp

import androidx.lifecycle.asFlow
import com.galvenia.sim.base.bean.SIMCreateTeam
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.SIMTeamMsgAckInfo
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMErrorCode
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.fastbull.core.im.db.entity.toNotifyType
import com.galvenia.sim.fastbull.core.im.manager.FIMTeamManager
import com.galvenia.sim.fastbull.core.im.repository.SessionRepository
import com.galvenia.sim.fastbull.core.im.repository.TeamRepository
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt.collectSTLResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class FIMTeamService : SIMTeamService {

    override fun applyJoinTeam(teamId: String, postscript: String, callback: SIMCallBack<SIMTeam>?) {
    }

    override fun createTeam(createTeam: SIMCreateTeam, callback: SIMCallBack<SIMTeam>?) {
    }


    override fun queryTeamList(callback: SIMCallBack<List<SIMTeam>>) {
        // The lambda receives the current list and returns true when it is null or empty.
        // LiveData.asFlow lets collectSTLResource consume the repository result as a Flow.
        TeamRepository.queryMyTeamList { it.isNullOrEmpty() }.asFlow().collectSTLResource(object : FlowCollector<STLResource<List<SIMTeam>>>{
            override suspend fun emit(value: STLResource<List<SIMTeam>>) {
                // Statuses other than SUCCESS and ERROR reach emit but trigger no callback. A
                // SUCCESS resource is asserted to carry non-null data.
                if (value.status == SIMStatus.SUCCESS){
                    callback.onSuccess(value.data!!)
                }else if (value.status == SIMStatus.ERROR){
                    callback.onFail(116 , value.message)
                }
            }

        })
    }



    override fun queryTeamMember(
        teamId: String,
        accountId: String,
        callback: SIMCallBack<SIMTeamMember>?
    ) {
        // The callback is forwarded unchanged, so FIMTeamManager alone decides when it fires and
        // what it receives.
        FIMTeamManager.queryTeamMember(teamId, accountId, callback)
    }

    override fun queryTeamMemberBlock(
        teamId: String,
        accountId: String,
        callback: SIMCallBack<SIMTeamMember>?
    ) {
        FIMTeamManager.queryTeamMemberBlock(teamId, accountId, callback)
    }

    override fun refreshTeamMessageReceipt(
        messages: List<SIMMessage>,
        callback: SIMCallBack<Unit>
    ) {
    }

    override fun queryTeamMessageReceiptDetail(
        message: SIMMessage,
        callback: SIMCallBack<SIMTeamMsgAckInfo>
    ) {
    }

    override fun updateMemberNick(
        teamId: String,
        account: String,
        nick: String,
        callback: SIMCallBack<String>?
    ) {
    }

    override fun rejectApply(
        teamId: String,
        account: String,
        reason: String,
        callback: SIMCallBack<Unit>?
    ) {
    }

    override fun searchTeam(teamId: String, callback: SIMCallBack<SIMTeam>?) {
        // Unlike queryTeam, this predicate ignores its argument and returns true for every value
        // it receives.
        TeamRepository.queryTeam(teamId) {
            true
        }.asFlow().collectSTLResource(object : FlowCollector<STLResource<SIMTeam>> {
            override suspend fun emit(value: STLResource<SIMTeam>) {
                if (value.status == SIMStatus.SUCCESS) {
                    callback?.onSuccess(value.data!!)
                } else if (value.status == SIMStatus.ERROR) {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_INFO_FAIL, value.message)
                }
            }

        })
    }

    override fun queryTeam(teamId: String, callback: SIMCallBack<SIMTeam>?) {

        TeamRepository.queryTeam(teamId) {
            // The predicate returns true only when the value it receives is null. This is the only
            // difference from searchTeam, which shares the same error code and status handling.
            it == null
        }.asFlow().collectSTLResource(object : FlowCollector<STLResource<SIMTeam>> {
            override suspend fun emit(value: STLResource<SIMTeam>) {
                if (value.status == SIMStatus.SUCCESS) {
                    callback?.onSuccess(value.data!!)
                } else if (value.status == SIMStatus.ERROR) {
                    callback?.onFail(SIMErrorCode.QUERY_TEAM_INFO_FAIL, value.message)
                }
            }

        })
    }

    override fun queryMemberList(teamId: String, callback: SIMCallBack<List<SIMTeamMember>>?) {
        // Delegates to FIMTeamManager, which owns the callback from here on.
        FIMTeamManager.queryMemberList(teamId, callback)
    }

    override fun updateMyTeamNick(teamId: String, nick: String, callback: SIMCallBack<String>?) {
        // Supplies the current user's accountId as the account, so the nick change goes through
        // the same path as updateMemberNick.
        updateMemberNick(teamId, SIMUserInfoManager.INSTANCE.curUserInfo.accountId, nick, callback)
    }


    override fun muteTeam(
        teamId: String,
        sessionType: SIMSessionType,
        notifyType: SIMTeamMessageNotifyType,
        callback: SIMCallBack<SIMTeamMessageNotifyType>?
    ) {
        userLifecycleScope.launch(Dispatchers.Main) {
            // Only Mute calls setBlocked. Every other notify type calls closeBlocked, so any
            // non-Mute value clears the block.
            val model: ReturnModel<*>? = when (notifyType) {
                SIMTeamMessageNotifyType.Mute -> {
                    SessionRepository.setBlocked(teamId, sessionType)
                }
                else -> {
                    SessionRepository.closeBlocked(teamId, sessionType)
                }
            }
            // On success the callback echoes the notifyType that was requested. On failure it uses
            // the model's code, or -1 when no model came back, for example a null result reports
            // onFail(-1, null).
            if (model != null && model.isSuccess) {
                callback?.onSuccess(notifyType)
            } else callback?.onFail(model?.code ?: -1, model?.message)
        }
    }

    override fun getTeamMessageNotifyType(
        teamId: String,
        sessionType: SIMSessionType,
        callback: SIMCallBack<SIMTeamMessageNotifyType>
    ) {
        // The check runs synchronously before any coroutine starts, so an unsupported session type
        // throws to the caller instead of reaching the callback.
        if (sessionType != SIMSessionType.Team && sessionType != SIMSessionType.SuperTeam) {
            throw IllegalArgumentException("not support session type")
        }
        userLifecycleScope.launch(Dispatchers.IO) {
            // Only Team and SuperTeam get this far, so the flag is false for Team and true for
            // SuperTeam.
            val status = TeamRepository.getConversationNotificationStatusBlock(
                teamId,
                sessionType != SIMSessionType.Team
            )
            // The lookup runs on IO, and the callback is then moved to Main. A null status becomes
            // onFail(-1, "fail").
            withContext(Dispatchers.Main) {
                if (status != null)
                    callback.onSuccess(status.toNotifyType())
                else
                    callback.onFail(-1, "fail")
            }
        }
    }


}
