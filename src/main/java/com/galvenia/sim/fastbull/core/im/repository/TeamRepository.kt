/*
 * Serves team data as LiveData by pairing a cached local database with a network fetch through
 * NetworkBoundResource, then turns stored team entities into SIMTeam objects tagged with each
 * team's message notification setting. Both the list query and the single-team query build a
 * NetworkBoundResource, turn it into LiveData, and pass it through teamWithMessageNotifyType. That
 * step waits on a background session lookup per team before it emits a successful result. When no
 * user database is available, each query returns an empty MutableLiveData with no value.
 */
package com.galvenia.sim.fastbull.core.im.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.fastbull.core.bean.FIMRecentSession
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.ConversationNotificationStatus
import com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity
import com.galvenia.sim.fastbull.core.im.db.entity.toNotifyType
import com.galvenia.sim.fastbull.core.im.db.entity.toSIMTeam
import com.galvenia.sim.fastbull.core.im.network.FIMHttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TeamRepository {

    /**
     * For the current account, a fetched list is saved by running cleanMyTeam first and then
     * inserting, so the new rows go in after the clear instead of being merged with the old ones.
     */
    fun queryMyTeamList(shouldFetch: (List<TeamEntity>?) -> Boolean): LiveData<STLResource<List<SIMTeam>>> {
        return queryTeamList(
            accountId = SIMUserInfoManager.INSTANCE.curUserInfo.accountId,
            saveCallResult = {
                FIMDatabaseManager.getUserDatabase()?.teamDao()?.cleanMyTeam()
                FIMDatabaseManager.getUserDatabase()?.teamDao()?.insert(it)
            },
            shouldFetch = shouldFetch
        )
    }


    fun queryTeamList(
        accountId: String,
        saveCallResult: ((List<TeamEntity>) -> Unit)?,
        shouldFetch: (List<TeamEntity>?) -> Boolean
    ): LiveData<STLResource<List<SIMTeam>>> = FIMDatabaseManager.getUserDatabase()?.let {
        object : NetworkBoundResource<List<TeamEntity>, List<TeamEntity>>() {

            override fun saveCallResult(item: List<TeamEntity>) {
                // A caller-supplied callback replaces the default insert entirely. The elvis
                // branch runs only when the callback itself is null, because invoking a
                // Unit-returning function yields Unit, never null.
                saveCallResult?.invoke(item) ?: let {
                    FIMDatabaseManager.getUserDatabase()?.teamDao()?.insert(item)
                }
            }

            override fun shouldFetch(data: List<TeamEntity>?): Boolean {
                return shouldFetch.invoke(data)
            }

            override fun loadFromDb(): LiveData<List<TeamEntity>>? =
                FIMDatabaseManager.getUserDatabase()?.teamDao()?.queryMyTeamList()

            override fun createCall(): LiveData<ReturnModel<List<TeamEntity>>> =
                FIMHttp.teamApi.queryTeamList(accountId)

        }.asLiveData().let {
            teamWithMessageNotifyType(it)
        }
    } ?: MutableLiveData()

    fun queryTeam(
        teamId: String,
        shouldFetch: (TeamEntity?) -> Boolean,
    ): LiveData<STLResource<SIMTeam>> =
        FIMDatabaseManager.getUserDatabase()?.let {
            object : NetworkBoundResource<TeamEntity, TeamEntity>() {
                override fun saveCallResult(item: TeamEntity) {
                    FIMDatabaseManager.getUserDatabase()?.teamDao()!!.insert(listOf(item))
                }

                override fun shouldFetch(data: TeamEntity?): Boolean = shouldFetch.invoke(data)

                override fun loadFromDb(): LiveData<TeamEntity> {
                    return FIMDatabaseManager.getUserDatabase()?.teamDao()!!.queryTeam(teamId)
                }

                override fun createCall(): LiveData<ReturnModel<TeamEntity>> {
                    return FIMHttp.teamApi
                        .queryTeam(SIMUserInfoManager.INSTANCE.curUserInfo.accountId, teamId)
                }

            }.asLiveData().map {
                // Wraps the single entity in a one-element list, or null, so it can share
                // teamWithMessageNotifyType with the list query. The later first() unwraps it, and
                // the list is never empty there.
                STLResource(it.status, if (it.data != null) listOf(it.data!!) else null, message = it.message)
            }.let {
                teamWithMessageNotifyType(it)
            }.map {
                STLResource(it.status, it.data?.first(), message = it.message)
            }


        } ?: MutableLiveData()

    private fun teamWithMessageNotifyType(
        data: LiveData<STLResource<List<TeamEntity>>>,
    ): LiveData<STLResource<List<SIMTeam>>> {
        val result = MediatorLiveData<STLResource<List<SIMTeam>>>()
        // Counts emissions from the source. Each success launches a lookup that captures its own
        // number, and only a lookup whose number still matches when it gets back to Main sets the
        // value. Example: emissions 1 and 2 both succeed and lookup 1 finishes last; gen 1 differs
        // from generation 2, so its result is dropped.
        var generation = 0
        result.addSource(data) { it ->
            val gen = ++generation
            val list = it.data?.map {
                it.toSIMTeam()
            }
            // An error is emitted at once with whatever list came with it, without notify types.
            // Because generation was already bumped, any pending success lookup is discarded.
            // Statuses other than ERROR and SUCCESS emit nothing.
            if (it.status == SIMStatus.ERROR) {
                result.value = STLResource(it.status, list, it.message)
                return@addSource
            }
            if (it.status == SIMStatus.SUCCESS) {
                userLifecycleScope.launch(Dispatchers.IO) {
                    list?.forEach {
                        // A team with no matching FIMRecentSession defaults to NOTIFY.
                        val messageNotifyStatus =
                            getConversationNotificationStatusBlock(it.teamId)
                                ?: (ConversationNotificationStatus.NOTIFY)
                        it.messageNotifyType = messageNotifyStatus.toNotifyType()
                    }
                    withContext(Dispatchers.Main) {
                        if (gen == generation) {
                            result.value = STLResource(it.status, list, it.message)
                        }
                    }
                }

            }

        }
        return result
    }

    /**
     * A nonzero blockTime maps to DO_NOT_DISTURB, and a null or 0 blockTime maps to NOTIFY. The
     * result is null when the lookup returns anything other than a FIMRecentSession. isSuperTeam
     * switches the lookup from the Team session type to SuperTeam.
     */
    suspend fun getConversationNotificationStatusBlock(
        teamId: String,
        isSuperTeam: Boolean = false,
    ): ConversationNotificationStatus? {
        (withContext(Dispatchers.IO) {
            if (isSuperTeam) SessionRepository.querySessionBlock(
                teamId,
                SIMSessionType.SuperTeam
            )
            else SessionRepository.querySessionBlock(teamId, SIMSessionType.Team)
        }).let {
            if (it is FIMRecentSession) {
                return if (it.blockTime != null && it.blockTime != 0L) {
                    ConversationNotificationStatus.DO_NOT_DISTURB
                } else ConversationNotificationStatus.NOTIFY
            }
            return null
        }
    }

}
