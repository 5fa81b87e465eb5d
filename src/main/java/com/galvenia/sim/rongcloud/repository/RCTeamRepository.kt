/*
 * Serves team data for the RongCloud layer by pairing a local team table, reached through teamDao,
 * with HTTP calls from RCTeamApiService inside NetworkBoundResource. Callers decide through
 * shouldFetch whether the network is used. Both the list and the single-team query pass their
 * results through teamWithMessageNotifyType. That step converts entities to SIMTeam and, on
 * success, fills each team's notification setting from RongIMClient before publishing. Team apply
 * operations go straight to the API with no local caching.
 */
package com.galvenia.sim.rongcloud.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.getUserLifecycleScope
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.bean.request.RCOperateTeamApply
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity
import com.galvenia.sim.rongcloud.repository.api.RCTeamApiService
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationNotificationStatus

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object RCTeamRepository {

    /**
     * Uses the current user's accountId, and its save step runs cleanMyTeam and then insert on the
     * fetched list, in that order.
     */
    fun queryMyTeamList(shouldFetch: (List<RCTeamEntity>?) -> Boolean): LiveData<STLResource<List<SIMTeam>>> {
        return queryTeamList(
            SIMUserInfoManager.INSTANCE.curUserInfo.accountId, {
                RCDatabase.getUserDatabase()?.teamDao()?.cleanMyTeam()
                RCDatabase.getUserDatabase()?.teamDao()?.insert(it)
            }, shouldFetch
        )
    }

    /**
     * When saveCallResult is null, fetched items are only inserted, with no cleanup first. Local
     * reads always come from queryMyTeamList, so accountId affects only the network request.
     */
    fun queryTeamList(
        accountId: String,
        saveCallResult: ((List<RCTeamEntity>) -> Unit)?,
        shouldFetch: (List<RCTeamEntity>?) -> Boolean
    ): LiveData<STLResource<List<SIMTeam>>> {
        // Without a user database the caller gets a LiveData that never holds a value, so
        // observers receive nothing.
        RCDatabase.getUserDatabase() ?: return MutableLiveData()
        return object : NetworkBoundResource<List<RCTeamEntity>, List<RCTeamEntity>>() {
            override fun saveCallResult(item: List<RCTeamEntity>) {
                if (saveCallResult != null) {
                    saveCallResult.invoke(item)
                } else {
                    RCDatabase.getUserDatabase()?.teamDao()?.insert(item)
                }
            }

            override fun shouldFetch(data: List<RCTeamEntity>?): Boolean {
                return shouldFetch.invoke(data)
            }

            override fun loadFromDb(): LiveData<List<RCTeamEntity>>? {
                return RCDatabase.getUserDatabase()?.teamDao()?.queryMyTeamList()
            }

            override fun createCall(): LiveData<ReturnModel<List<RCTeamEntity>>> {
                return SIMHttp.instance.createApi(RCTeamApiService::class.java)
                    .queryTeamList(accountId)
            }
        }.asLiveData().teamWithMessageNotifyType()
    }

    fun queryTeam(
        teamId: String,
        shouldFetch: (RCTeamEntity?) -> Boolean
    ): LiveData<STLResource<SIMTeam>> {
        RCDatabase.getUserDatabase() ?: return MutableLiveData()
        return object : NetworkBoundResource<RCTeamEntity, RCTeamEntity>() {
            override fun saveCallResult(item: RCTeamEntity) {
                // Wraps the single entity because insert takes a list.
                RCDatabase.getUserDatabase()?.teamDao()!!.insert(listOf(item))
            }

            override fun shouldFetch(data: RCTeamEntity?): Boolean {
                return shouldFetch.invoke(data)
            }

            override fun loadFromDb(): LiveData<RCTeamEntity>? {
                return RCDatabase.getUserDatabase()?.teamDao()!!.queryTeam(teamId)
            }

            override fun createCall(): LiveData<ReturnModel<RCTeamEntity>> {
                return SIMHttp.instance.createApi(RCTeamApiService::class.java)
                    .queryTeam(SIMUserInfoManager.INSTANCE.curUserInfo.accountId, teamId)
            }
        }.asLiveData().map {
            STLResource<List<RCTeamEntity>>(
                it.status,
                if (it.data != null) listOf(it.data!!) else null,
                it.message
            )
        }.teamWithMessageNotifyType().map {
            // Unwraps the one-element list again: [X] becomes the SIMTeam for X, and null stays
            // null.
            STLResource(it.status, it.data?.first(), it.message)
        }
    }


    // On success, each team's notification setting is read from RongIM before the result is published.
    private fun LiveData<STLResource<List<RCTeamEntity>>>.teamWithMessageNotifyType()
            : LiveData<STLResource<List<SIMTeam>>> = MediatorLiveData<STLResource<List<SIMTeam>>>().also {
        // Counts source emissions, including ones that publish nothing. Example: success 1 starts
        // its lookups, then emission 2 arrives and generation becomes 2. When lookup 1 finishes, 1
        // != 2, so its stale result is dropped.
        var generation = 0
        it.addSource(this) { sourceData ->
            val gen = ++generation
            val teams = sourceData.data?.map { entity -> TypeCovertUtils.to(entity) }
            // Errors are published at once, with any converted data and no notification lookup.
            // Statuses other than ERROR and SUCCESS publish nothing, but they still advance
            // generation, which cancels the publishing of an earlier pending success.
            if (sourceData.status == SIMStatus.ERROR) {
                it.value = STLResource(sourceData.status, teams, sourceData.message)
            } else if (sourceData.status == SIMStatus.SUCCESS) {
                // Each lookup suspends on the IO dispatcher in turn, so a list of n teams makes n
                // sequential RongIM calls before anything is published.
                getUserLifecycleScope().launch(Dispatchers.IO) {
                    teams?.forEach { team ->
                        team.messageNotifyType =
                                TypeCovertUtils.to(
                                    getConversationNotificationStatus(team.teamId)
                                        ?: ConversationNotificationStatus.NOTIFY
                                )
                    }
                    // Set on the main thread, and only if no newer source value arrived meanwhile.
                    withContext(Dispatchers.Main) {
                        if (gen == generation) {
                            it.value = STLResource(sourceData.status, teams, sourceData.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns RongIMClient's callback into a suspend call. isSuperTeam selects ULTRA_GROUP over
     * GROUP as the conversation type.
     */
    suspend fun getConversationNotificationStatus(teamId: String, isSuperTeam: Boolean = false) =
        suspendCancellableCoroutine<ConversationNotificationStatus?> { cont ->
            RongIMClient.getInstance().getConversationNotificationStatus(
                if (isSuperTeam) Conversation.ConversationType.ULTRA_GROUP else Conversation.ConversationType.GROUP,
                teamId,
                object : RongIMClient.ResultCallback<ConversationNotificationStatus>() {
                    override fun onSuccess(currentStatus: ConversationNotificationStatus?) {
                        cont.resume(currentStatus)
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        SIMLog.e("code: ${errorCode.code}  msg: ${errorCode.message}")
                        // Failures are logged and resumed as null rather than thrown, so the
                        // notification lookup never fails the team query.
                        cont.resume(null)
                    }
                })
        }

    /**
     * Sends the request immediately on every call. The body carries the given accountId and then
     * the current user's accountId, and the local team table is left unchanged.
     */
    fun operateTeamApply(
        operateType: Int,
        teamId: String,
        accountId: String,
        reason: String? = null
    ): LiveData<ReturnModel<String>> {
        return SIMHttp.instance.createApi(RCTeamApiService::class.java)
            .operateTeamApply(
                RCOperateTeamApply(
                    operateType, teamId, accountId,
                    SIMUserInfoManager.INSTANCE.curUserInfo.accountId, reason
                )
            )
    }
}
