/*
 * Caches each team's member list in the local database and refreshes it from the server when the
 * team's timestamp in shared preferences is more than a day old, or when the caller forces it.
 * Both query methods build a NetworkBoundResource whose network call goes through
 * fetchTeamMemberByTeam. That method lets callers for the same team share one in-flight request.
 * markDirty wipes a team's rows and timestamp and records when it happened. The next fetch moves
 * that time into doingDirtyTimeMap, and any result whose request started at or before the mark is
 * not saved.
 */
package com.galvenia.sim.rongcloud.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.manager.SIMUserInfoManager
import com.galvenia.sim.base.repository.NetworkBoundResource
import com.galvenia.sim.base.repository.ReturnModel
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity
import com.galvenia.sim.rongcloud.repository.api.RCTeamApiService
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import com.galvenia.sim.rongcloud.utils.observeOnlyOnce

object RCTeamMemberRepository {


    /**
     * 1000 × 3600 × 24 = 86,400,000 ms, which is one day, compared against the age of a team's
     * stored timestamp.
     */
    private const val CACHE_VALID_TIME = 1000 * 3600 * 24

    /**
     * Holds in-flight member requests keyed by team id, so concurrent queries for one team reuse
     * one LiveData until it emits.
     */
    val requestingTeamSet = hashMapOf<String, LiveData<ReturnModel<List<RCTeamMemberEntity>>>>()

    /**
     * Holds the time markDirty last ran for a team, until the next fetchTeamMemberByTeam consumes
     * it.
     */
    private val teamDirtyTimeMap = hashMapOf<String, Long>()

    /**
     * Holds the dirty time taken over by a fetch, which each saveCallResult compares with its own
     * request start time.
     */
    internal val doingDirtyTimeMap = hashMapOf<String, Long>()

    /**
     * Stores timestamps in a preferences file per account, so one account's cache ages are never
     * read for another.
     */
    private val cacheKey: String
        get() {
            return "TeamCache_${SIMUserInfoManager.INSTANCE.curUserInfo.accountId}"
        }

    /**
     * Passing shouldFetch as true forces a network request, otherwise one is made only when the
     * cache is stale; entities are mapped to SIMTeamMember while status and message pass through
     * unchanged.
     */
    fun queryTeamMemberList(teamId: String, shouldFetch: Boolean = false): LiveData<STLResource<List<SIMTeamMember>>> {
        // Captured before the request is made, e.g. a team marked dirty at 1000: a request started
        // at 900 is skipped on save, one started at 1100 is saved.
        val fetchTime = System.currentTimeMillis()
        val liveData = object : NetworkBoundResource<List<RCTeamMemberEntity>, List<RCTeamMemberEntity>>() {
            override fun saveCallResult(item: List<RCTeamMemberEntity>) {

                SIMLog.i(TAG, "$teamId queryTeamMemberList saveCallResult ---${doingDirtyTimeMap[teamId] == null || doingDirtyTimeMap[teamId]!! < fetchTime}  ${item.map { it.userName }}")

                // Skip the result if the team was marked dirty at or after this request started
                if (doingDirtyTimeMap[teamId] != null && doingDirtyTimeMap[teamId]!! >= fetchTime) {
                    return
                }

                // The mark stays, so a request started before it that finishes after this one is
                // still skipped.
                updateTeamMemberCache(teamId, item)

            }

            override fun shouldFetch(data: List<RCTeamMemberEntity>?): Boolean {
                return shouldFetch || shouldTeamCacheUpdate(teamId)
            }

            override fun loadFromDb(): LiveData<List<RCTeamMemberEntity>> {
                return RCDatabase.userDatabase!!.teamMemberDao().queryTeamMemberList(teamId)
            }

            override fun createCall(): LiveData<ReturnModel<List<RCTeamMemberEntity>>> {
                return RCTeamMemberRepository.fetchTeamMemberByTeam(teamId)
            }

        }.asLiveData()
        return liveData.map { source ->
            STLResource<List<SIMTeamMember>>(source.status, source.data?.map { TypeCovertUtils.to(it) }, source.message)
        }
    }

    /**
     * Looks up one member, but the network call loads and saves the whole team, after which the
     * database query for that user emits again.
     */
    fun queryTeamMember(teamId: String, userId: String): LiveData<STLResource<SIMTeamMember>> {
        val fetchTime = System.currentTimeMillis()

        val liveData = object : NetworkBoundResource<RCTeamMemberEntity, List<RCTeamMemberEntity>>() {
            override fun saveCallResult(item: List<RCTeamMemberEntity>) {
                SIMLog.i(TAG, "$teamId queryTeamMember saveCallResult -- ${hashCode()} ${doingDirtyTimeMap[teamId] == null || doingDirtyTimeMap[teamId]!! < fetchTime} - ${item.map { it.userName }}")

                // Skip the result if the team was marked dirty at or after this request started
                if (doingDirtyTimeMap[teamId] != null && doingDirtyTimeMap[teamId]!! >= fetchTime) {
                    return
                }

                updateTeamMemberCache(teamId, item)
            }

            override fun shouldFetch(data: RCTeamMemberEntity?): Boolean {
                // The hashCode argument is used only in the log line.
                return shouldTeamCacheUpdate(teamId, hashCode().toString())
            }

            override fun loadFromDb(): LiveData<RCTeamMemberEntity> {
                // Without a database, this returns a LiveData that posts null, so the resource
                // still gets a source to observe.
                return RCDatabase.userDatabase?.teamMemberDao()?.queryTeamMember(teamId, userId)
                    ?: MutableLiveData<RCTeamMemberEntity>().apply { postValue(null) }
            }

            override fun createCall(): LiveData<ReturnModel<List<RCTeamMemberEntity>>> {
                return RCTeamMemberRepository.fetchTeamMemberByTeam(teamId)
            }

        }.asLiveData()
        return liveData.map { source ->
            STLResource<SIMTeamMember>(source.status, source.data?.let { TypeCovertUtils.to(it) }, source.message)
        }
    }

    fun shouldTeamCacheUpdate(teamId: String, hashCode: String? = null): Boolean {
        // A missing key reads as 0, so the interval equals the current epoch time and is always
        // over a day; this is why a team with no stamp, or one cleared by markDirty, gets fetched.
        val interval = System.currentTimeMillis() - (BLSpUtils.getInstance().getBestSharePreferences(BLAndroidUtils.app(), cacheKey).getLong(teamId, 0))
        SIMLog.i(TAG, "$teamId shouldTeamCacheUpdate --- $hashCode isOutOfDate: ${interval > CACHE_VALID_TIME} interval: $interval")
        return interval > CACHE_VALID_TIME
    }

    /**
     * Reads the database only and never fetches; the status is always SUCCESS, and data is null
     * when no row exists.
     */
    fun queryTeamMemberBlock(teamId: String, userId: String): LiveData<STLResource<SIMTeamMember>> {
        val liveData = RCDatabase.userDatabase?.teamMemberDao()!!.queryTeamMember(teamId, userId)
        return liveData.map { entity ->
            STLResource<SIMTeamMember>(SIMStatus.SUCCESS, entity?.let { TypeCovertUtils.to(it) }, null)
        }
    }

    /**
     * Clearing the rows and the stamp makes the next query for this team fetch from the network.
     */
    fun markDirty(teamId: String) {

        teamDirtyTimeMap[teamId] = System.currentTimeMillis()

        RCDatabase.userDatabase?.teamMemberDao()?.run {
            cleanTeamMember(teamId)
        }

        BLSpUtils.getInstance().getBestSharePreferences(BLAndroidUtils.app(), cacheKey).edit().remove(teamId).apply()

        SIMLog.i(TAG, "markDirty --- $teamId $teamDirtyTimeMap")
    }

    fun fetchTeamMemberByTeam(teamId: String): LiveData<ReturnModel<List<RCTeamMemberEntity>>> {

        // Consuming the mark also drops any shared request, so a new request is made instead of
        // reusing one that began before the mark.
        if (teamDirtyTimeMap.containsKey(teamId)) {
            doingDirtyTimeMap[teamId] = teamDirtyTimeMap[teamId] ?: 0
            teamDirtyTimeMap.remove(teamId)
            requestingTeamSet.remove(teamId)
        }

        if (requestingTeamSet[teamId] == null) {
            requestingTeamSet[teamId] = SIMHttp.instance.createApi(RCTeamApiService::class.java).queryMemberList(teamId)

            // Removing the entry on the first emission makes the next call after completion start
            // a fresh request.
            requestingTeamSet[teamId]!!.observeOnlyOnce {
                requestingTeamSet.remove(teamId)
            }
        }
        return requestingTeamSet[teamId]!!
    }

    /**
     * Deletes the team's rows before inserting, so members missing from the new list do not
     * remain, then stamps the time that shouldTeamCacheUpdate reads.
     */
    fun updateTeamMemberCache(teamId: String, item: List<RCTeamMemberEntity>) {

        RCDatabase.userDatabase?.teamMemberDao()?.run {
            cleanTeamMember(teamId)
        }

        RCDatabase.userDatabase?.teamMemberDao()?.insert(item)

        BLSpUtils.getInstance().getBestSharePreferences(BLAndroidUtils.app(), cacheKey).edit().putLong(teamId, System.currentTimeMillis())
            .apply()
    }

}

/**
 * Log tag used by every SIMLog call in the repository.
 */
private const val TAG = "RCTeamMemberRepository"
