/*
 * Keeps an in-memory cache of SIM teams and their members, filled from remote queries and from
 * team service events. Calling init registers observers that write incoming team and member
 * changes into the caches and pass team changes on to TeamChangedObservable. Lookups come in two
 * kinds: cache-only reads, and queries that ask SIMTeamService and store what it returns. Members
 * sit in a two-level map, team id, then account id.
 */
package com.evretra.bls.uilib.chat.helper.cache

import com.evretra.bls.uilib.chat.observable.TeamChangedObservable
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.base.service.SIMTeamServiceObserver
import com.galvenia.sim.sdk.SIMClient
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SIMTeamCache {

    /**
     * Keyed by teamId; a later write for the same id replaces the earlier team.
     */
    private val teamMap = ConcurrentHashMap<String, SIMTeam>()

    fun init() {
        SIMClient.getService(SIMTeamServiceObserver::class.java).observeMemberRemove(true) {

        }
        // Member updates go into the member cache only; no observable is notified for them.
        SIMClient.getService(SIMTeamServiceObserver::class.java).observeMemberUpdate(true) {
            addOrUpdateTeamMembers(it)
        }
        // The teams are written to the cache before listeners are notified, so a listener reading
        // the cache gets the new data.
        SIMClient.getService(SIMTeamServiceObserver::class.java).observeTeamUpdate(true) {
            it.forEach { team ->
                addOrUpdateTeam(team);
            }
            TeamChangedObservable.notifyTeamDataUpdate(it)
        }
        SIMClient.getService(SIMTeamServiceObserver::class.java).observeTeamAdded(true) {
            it.forEach { team ->
                addOrUpdateTeam(team);
            }
            TeamChangedObservable.notifyTeamDataUpdate(it)
        }
        SIMClient.getService(SIMTeamServiceObserver::class.java).observeTeamRemove(true) {
            addOrUpdateTeam(it)
            TeamChangedObservable.notifyTeamDataRemove(it)
        }
    }

    /**
     * Always asks the service rather than the cache; only a successful result is cached, and it is
     * cached before the caller's callback runs. Failures are passed through unchanged.
     */
    fun queryTeamById(teamId: String, callback: SIMCallBack<SIMTeam>) {
        SIMClient.getService(SIMTeamService::class.java)
            .queryTeam(teamId, object : SIMCallBack<SIMTeam> {
                override fun onFail(code: Int, msg: String?) {
                    callback.onFail(code, msg)
                }

                override fun onSuccess(data: SIMTeam) {
                    addOrUpdateTeam(data)
                    callback.onSuccess(data)
                }

            })
    }

    /**
     * Cache-only read; returns null until the team has come through an event or a callback query.
     */
    fun queryTeamById(teamId: String): SIMTeam? {
        return teamMap[teamId]
    }

    fun addOrUpdateTeam(team: SIMTeam) {
        teamMap[team.teamId] = team
    }

    /**
     * 群成员缓存
     *
     * teamId -> map
     * accId -> teamMember
     *
     */
    private val teamMemberCache =
        ConcurrentHashMap<String, ConcurrentHashMap<String, SIMTeamMember>>()


    suspend fun fetchTeamMember(teamId: String, account: String): SIMTeamMember? {
        // The service query is started on the main dispatcher, and suspendCoroutine turns its
        // callback into a suspended return value.
        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                SIMClient.getService(SIMTeamService::class.java).queryTeamMember(
                    teamId,
                    account,
                    object : SIMCallBack<SIMTeamMember> {
                        override fun onFail(code: Int, msg: String?) {
                            // A failure resumes with null rather than an exception, so callers
                            // cannot tell a failed query from a missing member.
                            continuation.resumeWith(Result.success(null))
                        }

                        override fun onSuccess(data: SIMTeamMember) {
                            continuation.resumeWith(Result.success(data))
                            addOrUpdateTeamMember(data)
                        }

                    })
            }
        }
    }

    /**
     * Returns the cached member when there is one; otherwise it suspends on a remote fetch, whose
     * result fetchTeamMember caches on success.
     */
    suspend fun getTeamMemberBlock(teamId: String, account: String): SIMTeamMember? {
        var map = teamMemberCache[teamId]
        if (map == null) {
            map = ConcurrentHashMap<String, SIMTeamMember>()
            teamMemberCache[teamId] = map
        }
        var teamMember = map[account]
        if (teamMember != null) {
            return teamMember
        } else {
            return fetchTeamMember(teamId, account)
        }
    }

    /**
     * Non-suspending: returns null if either the team's map or the member is absent.
     */
    fun getTeamMember(teamId: String, account: String): SIMTeamMember? {
        return teamMemberCache[teamId]?.get(account)
    }

    internal fun addOrUpdateTeamMember(teamMember: SIMTeamMember) {
        val teamId = teamMember.teamId
        var map = teamMemberCache[teamId]
        // Creates the team's inner map the first time a member of that team is stored.
        if (map == null) {
            map = ConcurrentHashMap<String, SIMTeamMember>()
            teamMemberCache[teamId] = map
        }
        map[teamMember.accountId] = teamMember
    }

    internal fun addOrUpdateTeamMembers(teamMembers: List<SIMTeamMember>) {
        teamMembers.forEach {
            addOrUpdateTeamMember(it)
        }
    }

}
