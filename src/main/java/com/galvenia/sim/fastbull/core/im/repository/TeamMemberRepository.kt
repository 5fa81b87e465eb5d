/*
 * Keeps each team's member list in a local database and refetches it when its per-account
 * timestamp in shared preferences is over a day old or the team has been marked dirty. The list
 * queries wrap this in NetworkBoundResource objects: they read from the DAO, ask
 * shouldTeamCacheUpdate whether to fetch, get a shared request from fetchTeamMemberByTeam and
 * store the result through updateTeamMemberCache. markDirty records a dirty time; the next fetch
 * moves that time into doingDirtyTimeMap, and a result is then dropped if its query began at or
 * before that time. Parallel fetches for one team share one in-flight LiveData through
 * requestingTeamSet.
 */
package com.galvenia.sim.fastbull.core.im.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMTeamMemberType
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity
import com.galvenia.sim.fastbull.core.im.db.entity.toSIMTeamMember
import com.galvenia.sim.fastbull.core.im.network.FIMHttp
import com.galvenia.sim.fastbull.core.utils.ext.FlowExt

object TeamMemberRepository {
    private const val TAG = "TeamMemberRepository"
    /**
     * Cache lifetime in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000, which is one day.
     */
    private const val CACHE_VALID_TIME = 1000 * 60 * 60 * 24
    /**
     * Dirty times set by markDirty that no fetch has picked up yet, keyed by team id.
     */
    private val teamDirtyTimeMap: HashMap<String, Long> = hashMapOf()
    /**
     * Latest dirty time each fetch picked up, compared with a query's start time in
     * saveCallResult; entries are overwritten, never removed here.
     */
    internal val doingDirtyTimeMap: HashMap<String, Long> = hashMapOf()

    /**
     * In-flight member requests keyed by team id, so callers that ask at the same time share one
     * network call.
     */
    val requestingTeamSet: HashMap<String, LiveData<ReturnModel<List<TeamMemberEntity>>>> =
        hashMapOf()

    /**
     * Prefs file name includes the account id, so each account keeps its own team timestamps.
     */
    private fun getCacheKey(): String =
        "TeamCache_${SIMUserInfoManager.INSTANCE.curUserInfo.accountId}"

    fun queryTeamMemberList(
        teamId: String,
        shouldFetch: Boolean = false
    ): LiveData<STLResource<List<SIMTeamMember>>> {
        // Start time of this query, checked against doingDirtyTimeMap before saving.
        val msgTime = System.currentTimeMillis()
        return object : NetworkBoundResource<List<TeamMemberEntity>, List<TeamMemberEntity>>() {
            override fun loadFromDb(): LiveData<List<TeamMemberEntity>> {
                // Requires userDatabase to be open; if it is null, the !! throws.
                return FIMDatabaseManager.userDatabase!!
                    .teamMemberDao().queryTeamMemberList(teamId)
            }

            override fun shouldFetch(data: List<TeamMemberEntity>?): Boolean {
                // A true shouldFetch argument forces a network refresh whatever the cache age.
                return shouldFetch || shouldTeamCacheUpdate(teamId)
            }

            override fun createCall(): LiveData<ReturnModel<List<TeamMemberEntity>>> {
                return fetchTeamMemberByTeam(teamId)
            }

            override fun saveCallResult(item: List<TeamMemberEntity>) {
                // The team was marked dirty after this request started, so its result is stale
                val isInterrupt = doingDirtyTimeMap[teamId] != null &&
                        doingDirtyTimeMap[teamId]!! >= msgTime
                SIMLog.i(
                    TAG, "$teamId queryTeamMemberList saveCallResult ---${!isInterrupt}  ${
                        item
                            .map { it.userName }
                    }"
                )
                // Example: a query starts at t=1000, markDirty runs at t=1500 and a later fetch
                // moves 1500 into doingDirtyTimeMap; since 1500 >= 1000, this result is not saved.
                if (isInterrupt) return

                updateTeamMemberCache(teamId, item)
            }
        }.asLiveData().map {
            STLResource(
                status = it.status,
                data = it.data?.map { item -> item.toSIMTeamMember() },
                message = it.message
            )
        }
    }

    fun queryTeamMember(
        teamId: String,
        userId: String
    ): LiveData<STLResource<SIMTeamMember>> {
        // Single-user form: data is the first matching member, or null when there is none.
        return queryTeamMember(teamId, listOf(userId)).map {
            STLResource(
                status = it.status,
                data = it.data?.firstOrNull(),
                message = it.message
            )
        }
    }

    fun queryTeamMember(
        teamId: String,
        userIds: List<String>
    ): LiveData<STLResource<List<SIMTeamMember>>> {
        val msgTime = System.currentTimeMillis()

        return object : NetworkBoundResource<List<TeamMemberEntity>, List<TeamMemberEntity>>() {
            override fun loadFromDb(): LiveData<List<TeamMemberEntity>> {
                // If the database is not open, emits null instead of throwing.
                return FIMDatabaseManager.userDatabase?.teamMemberDao()
                    ?.queryTeamMemberList(teamId, userIds)
                    ?: MutableLiveData<List<TeamMemberEntity>>().apply { postValue(null) }
            }

            override fun shouldFetch(data: List<TeamMemberEntity>?): Boolean {
                // No force flag here; the resource's hashCode goes to shouldTeamCacheUpdate only
                // for its log line.
                return shouldTeamCacheUpdate(teamId, hashCode().toString())
            }

            override fun createCall(): LiveData<ReturnModel<List<TeamMemberEntity>>> {
                // Fetches the whole team, not just userIds, and the saved result replaces every
                // stored row for the team.
                return fetchTeamMemberByTeam(teamId)
            }

            override fun saveCallResult(item: List<TeamMemberEntity>) {
                // The team was marked dirty after this request started, so its result is stale
                val isInterrupt = doingDirtyTimeMap[teamId] != null &&
                        doingDirtyTimeMap[teamId]!! >= msgTime
                SIMLog.i(
                    TAG, "$teamId queryTeamMember saveCallResult -- ${hashCode()} ${!isInterrupt} - ${
                        item
                            .map { it.userName }
                    }"
                )
                if (isInterrupt) return

                updateTeamMemberCache(teamId, item)
            }
        }.asLiveData().map {
            STLResource(
                status = it.status,
                data = it.data?.map { item -> item.toSIMTeamMember() },
                message = it.message
            )
        }
    }

    fun shouldTeamCacheUpdate(teamId: String, hashCode: String? = null): Boolean {
        val prefs: SharedPreferences =
            BLSpUtils.getInstance().getBestSharePreferences(BLAndroidUtils.app(), getCacheKey())
        // A missing key gives 0, so the interval equals the current time and a fetch follows;
        // markDirty removes the key for this reason.
        val cacheTime = prefs.getLong(teamId, 0)
        val interval = System.currentTimeMillis() - cacheTime
        SIMLog.i(
            TAG,
            "$teamId shouldTeamCacheUpdate --- $hashCode isOutOfDate: ${interval > CACHE_VALID_TIME} interval: $interval"
        )
        // Strictly greater: an interval of exactly 86,400,000 ms still counts as fresh.
        return interval > CACHE_VALID_TIME
    }

    fun queryTeamMemberBlock(
        teamId: String, userId: String
    ): LiveData<STLResource<SIMTeamMember>> {
        // Reads only the database and never fetches; status is always SUCCESS, and data is null
        // when no row matches.
        return FIMDatabaseManager.userDatabase!!
            .teamMemberDao().queryTeamMember(teamId, userId).map { it ->
                STLResource(
                    status = SIMStatus.SUCCESS,
                    data = it?.toSIMTeamMember(),
                    message = null
                )
            }
    }

    fun markDirty(teamId: String) {
        teamDirtyTimeMap[teamId] = System.currentTimeMillis()
        // Clears stored rows right away, so database-backed LiveData sees the team as empty until
        // new data is saved.
        FIMDatabaseManager.userDatabase?.teamMemberDao()?.cleanTeamMember(teamId)
        val prefs: SharedPreferences =
            BLSpUtils.getInstance().getBestSharePreferences(BLAndroidUtils.app(), getCacheKey())
        // Removing the timestamp makes the next shouldTeamCacheUpdate call return true.
        prefs.edit().remove(teamId).apply()

        SIMLog.i(TAG, "markDirty --- $teamId $teamDirtyTimeMap")
    }

    fun fetchTeamMemberByTeam(teamId: String): LiveData<ReturnModel<List<TeamMemberEntity>>> {
        // For a dirty team, moves its dirty time into doingDirtyTimeMap and drops any in-flight
        // request, so a new call is started instead of reusing one issued before the change.
        if (teamDirtyTimeMap.containsKey(teamId)) {
            doingDirtyTimeMap[teamId] = teamDirtyTimeMap[teamId] ?: 0
            teamDirtyTimeMap.remove(teamId)
            requestingTeamSet.remove(teamId)
        }

        if (requestingTeamSet[teamId] == null) {

            val liveData = FIMHttp.teamApi.queryMemberList(teamId)
            requestingTeamSet[teamId] = liveData

            with(FlowExt) {
                // The callback passed to collectValueOnce removes the entry, so a later call
                // starts a new request rather than reusing a finished one.
                liveData.asFlow().collectValueOnce {
                    requestingTeamSet.remove(teamId)
                }
            }
        }
        return requestingTeamSet[teamId]!!
    }

    fun updateTeamMemberCache(teamId: String, item: List<TeamMemberEntity>) {
        // Clears the team and then inserts, so members missing from the response are deleted; the
        // timestamp written next restarts the one-day window.
        FIMDatabaseManager.userDatabase?.teamMemberDao()?.cleanTeamMember(teamId)
        FIMDatabaseManager.userDatabase?.teamMemberDao()?.insert(item)
        BLSpUtils.getInstance()
            .getBestSharePreferences(BLAndroidUtils.app(), getCacheKey())
            .edit().putLong(teamId, System.currentTimeMillis()).apply()
    }

    fun updateTeamMemberRole(teamId: String, accountId: String, roleType: SIMTeamMemberType) {
        // Stores the role's numeric value as a string and leaves the cache timestamp unchanged.
        FIMDatabaseManager.userDatabase?.teamMemberDao()
            ?.updateTeamMemberRole(teamId, accountId, roleType.value.toString())
    }
}
