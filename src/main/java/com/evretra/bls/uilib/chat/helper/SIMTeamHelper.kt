/*
 * Wraps the IM team cache and team service for chat UI code, turning their callback-based calls
 * into suspend functions that switch to the main dispatcher and resume with the result, or with
 * null when the call fails. Display-name and add-friend checks build on these lookups: names come
 * from the friend alias, then the team nickname, then the user profile nickname. The team's server
 * extension JSON is parsed into TeamServerCustomInfo to read the video-call flag and the group id.
 */
package com.evretra.bls.uilib.chat.helper

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.chat.bean.TeamServerCustomInfo
import com.evretra.bls.uilib.chat.helper.cache.SIMTeamCache
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.constant.SIMTeamMemberType
import com.galvenia.sim.base.constant.SIMTeamMessageNotifyType
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.sdk.SIMClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SIMTeamHelper {
    /**
     * A cached team is returned without switching threads or suspending.
     */
    suspend fun queryTeamBlock(teamId: String): SIMTeam? {
        // Falls back to a remote query on the main thread when the team is not cached
        val simTeam = SIMTeamCache.queryTeamById(teamId) ?: return withContext(Dispatchers.Main) {
            suspendCoroutine {
                SIMTeamCache.queryTeamById(teamId, object : SIMCallBack<SIMTeam> {
                    override fun onSuccess(team: SIMTeam) {
                        it.resume(team)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        // A failed remote lookup resumes with null rather than throwing, so
                        // callers see a failure the same way as a missing team.
                        it.resume(null)
                    }
                })
            }
        }
        return simTeam
    }

    /**
     * Cache-only lookup with no remote fallback, so a team not yet cached gives null.
     */
    fun queryTeam(teamId: String): SIMTeam? {
        return SIMTeamCache.queryTeamById(teamId)
    }

    /**
     * Takes the first non-blank value in order: an alias "" is skipped, a team nick "Ann" is
     * returned. The team nick comes from the cache-only getTeamNick, so an uncached member falls
     * through to the profile nickname.
     */
    suspend fun getDisplayName(
        teamId: String,
        account: String,
    ): String? {
        val alias = SIMFriendHelper.getAlias(account)
        if (!alias.isNullOrBlank()) {
            return alias
        }
        val teamNick = getTeamNick(teamId, account)
        if (!teamNick.isNullOrBlank()) {
            return teamNick
        }
        return SIMUserInfoHelper.getUserInfoBlock(account)?.nickname
    }

    suspend fun queryTeamMemberBlock(teamId: String, account: String): SIMTeamMember? {
        return SIMTeamCache.getTeamMemberBlock(teamId, account)
    }

    /**
     * Unlike getTeamNick, this may suspend to load a member who is not cached.
     */
    suspend fun getTeamNickBlock(teamId: String, account: String): String? {
        return queryTeamMemberBlock(teamId, account)?.teamNick
    }

    fun getTeamNick(teamId: String, account: String): String? {
        return SIMTeamCache.getTeamMember(teamId, account)?.teamNick
    }

    /**
     * Every team the user is in, from the IM team service; a failed query gives null.
     */
    suspend fun getAllTeams(): List<SIMTeam>? {
        return withContext(Dispatchers.Main) {
            suspendCoroutine {
                SIMClient.getService(SIMTeamService::class.java)
                    .queryTeamList(object : SIMCallBack<List<SIMTeam>> {
                        override fun onSuccess(data: List<SIMTeam>) {
                            it.resume(data)
                        }

                        override fun onFail(code: Int, msg: String?) {
                            it.resume(null)
                        }
                    })
            }
        }
    }

    suspend fun getTeamMessageNotifyType(
        teamId: String,
        sessionType: SIMSessionType,
    ): SIMTeamMessageNotifyType? {
        // The service reports its result through a callback, so the coroutine suspends until
        // onSuccess or onFail resumes it.
        return withContext(Dispatchers.Main) {
            suspendCoroutine {
                SIMClient.getService(SIMTeamService::class.java)
                    .getTeamMessageNotifyType(teamId, sessionType, object : SIMCallBack<SIMTeamMessageNotifyType> {
                        override fun onSuccess(data: SIMTeamMessageNotifyType) {
                            it.resume(data)
                        }

                        override fun onFail(code: Int, msg: String?) {
                            it.resume(null)
                        }
                    })
            }
        }
    }

    fun updateTeamMessageNotify(
        teamId: String,
        sessionType: SIMSessionType,
        notifyType: SIMTeamMessageNotifyType,
        callback: SIMCallBack<Unit>,
    ) {
        // With no network, the failure is reported at once with code -1 and a localized message,
        // and the service is never called.
        if (!BLNetWorkInfoUtils.isNetworkConnected(BLAndroidUtils.app())) {
            callback.onFail(-1, id2String(R.string.fx_common_load_data_not_net_message))
            return
        }
        SIMClient.getService(SIMTeamService::class.java)
            .muteTeam(teamId, sessionType, notifyType, object : SIMCallBack<SIMTeamMessageNotifyType> {
                override fun onSuccess(data: SIMTeamMessageNotifyType) {
                    // The notify type returned by the service is dropped, and the caller only
                    // learns that the call succeeded.
                    callback.onSuccess(Unit)
                }

                override fun onFail(code: Int, msg: String?) {
                    callback.onFail(code, msg)
                }
            })
    }

    suspend fun checkAllowAddFriend(teamId: String): Boolean {
        // Adding friends is allowed when the current account id is unknown or its team member
        // record can't be loaded.
        val accountId = FXUserHelper.getAccountId() ?: return true
        val teamMemberBlock =
            queryTeamMemberBlock(teamId, accountId) ?: return true
        return checkAllowAddFriend(teamId, teamMemberBlock)
    }

    fun checkAllowAddFriend(teamId: String, teamMember: SIMTeamMember): Boolean {
        // Managers and owners are always allowed; other members depend on the team's
        // allowAddFriend flag.
        if (teamMember.teamMemberType == SIMTeamMemberType.Manager ||
            teamMember.teamMemberType == SIMTeamMemberType.Owner) {
            return true
        }
        // Reads the cache only, so an uncached team counts as not allowing.
        return queryTeam(teamId)?.allowAddFriend == true
    }

    fun hasTeamAVCall(team: SIMTeam?): Boolean? {
        // Null means unknown: either there is no team or it has no extension data.
        val extServer = team?.extServer ?: return null
        return GsonUtil.getInstance().fromJson(
            extServer,
            TeamServerCustomInfo::class.java
        )?.hasVideoInfo == 1
    }

    fun getSeverCustomInfo(team: SIMTeam): TeamServerCustomInfo {
        val str = team.extServer
        // Gson returns null for null input, and that case falls back to a default
        // TeamServerCustomInfo, so the result is never null.
        return BvGsonParse.getGSON().fromJson(str, TeamServerCustomInfo::class.java)
            ?: TeamServerCustomInfo()
    }

    fun getGroupId(team: SIMTeam): String? = getSeverCustomInfo(team).groupId
}
