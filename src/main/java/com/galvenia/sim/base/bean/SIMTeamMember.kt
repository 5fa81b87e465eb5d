/*
 * Holds one account's membership in a team; the four constructor values are fixed, while inviter,
 * nickname, extension and mute are assigned afterwards.
 */
package com.galvenia.sim.base.bean

import com.galvenia.sim.base.constant.SIMTeamMemberType

class SIMTeamMember(
    val accountId: String,
    val teamId: String,
    val teamMemberType: SIMTeamMemberType,
    val joinTime: Long
) {
    var invitorAccId : String? = null
    var teamNick : String? = null
    var extension: String? = null
    var isMute = false
    /**
     * The text omits extension.
     */
    override fun toString(): String {
        return "SIMTeamMember(accountId='$accountId', teamId='$teamId', teamMemberType=$teamMemberType, joinTime=$joinTime, invitorAccId=${invitorAccId}, teamNick=${teamNick}, isMute=${isMute})"
    }
}
