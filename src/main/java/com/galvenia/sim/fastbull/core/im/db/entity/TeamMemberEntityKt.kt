/*
 * Converts a stored membership row into a SIMTeamMember bean.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.sim.base.bean.SIMTeamMember
import com.galvenia.sim.base.constant.SIMTeamMemberType

/**
 * A roleType that is not a decimal integer makes toInt throw NumberFormatException. isInTeam,
 * endTime, userName and updateTime are not carried over.
 */
fun TeamMemberEntity.toSIMTeamMember(): SIMTeamMember {
    // roleType is stored as the numeric member type
    val member = SIMTeamMember(
        this.userId,
        this.teamId,
        SIMTeamMemberType.valueOf(this.roleType.toInt()),
        this.createTime
    )
    member.invitorAccId = this.invitorUser
    member.teamNick = this.teamNickname
    member.isMute = this.isMute
    member.extension = this.extension
    return member
}
