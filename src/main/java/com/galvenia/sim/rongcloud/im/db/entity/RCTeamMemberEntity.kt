/*
 * Room entity for the user_team_member table, holding a member's team and user ids, role, mute and
 * in-team flags, nickname, inviter and timestamps.
 */
package com.galvenia.sim.rongcloud.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_team_member")
data class RCTeamMemberEntity(
    @PrimaryKey
    val teamId: String,
    val userId: String,
    val createTime: Long,
    val endTime: String?,
    val invitorUser: String?,
    val isInTeam: Boolean,
    val isMute: Boolean,
    val roleType: String,
    val teamNickname: String?,
    val updateTime: Long,
    val userName: String,
    val extension: String?
)
