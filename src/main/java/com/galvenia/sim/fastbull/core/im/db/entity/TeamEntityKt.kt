/*
 * Converts a stored team row into the SIMTeam bean, passing identity, creator, name, creation time
 * and member count to the constructor and copying the rest as properties.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

import com.galvenia.sim.base.bean.SIMTeam
import com.galvenia.sim.base.constant.SIMTeamBeInviteMode
import com.galvenia.sim.base.constant.SIMTeamInviteMode

fun TeamEntity.toSIMTeam(): SIMTeam {
    val team = SIMTeam(this.teamId, this.createUser, this.teamName, this.createTime, this.memberCount)
    team.icon = this.teamImage
    team.introduce = this.introduce
    team.isMyTeam = this.isMyTeam
    team.announcement = this.announcement
    // Any needAgree other than 0 means joining needs approval, so a stored 2 gives NeedAuth.
    team.teamBeInviteMode =
        if (this.needAgree == 0) SIMTeamBeInviteMode.NoAuth else SIMTeamBeInviteMode.NeedAuth
    team.teamInviteMode =
        if (this.allowMemberInvite == 0) SIMTeamInviteMode.Manager else SIMTeamInviteMode.All
    // Client extension maps to the team's extension, the stored server extension to extServer
    team.extension = this.extClient
    team.extServer = this.extension
    // Only exactly 1 counts as true here, so a stored 2 yields false.
    team.isAllMute = (this.isMute == 1)
    team.allowAddFriend = (this.allowAddFriend == 1)
    return team
}
