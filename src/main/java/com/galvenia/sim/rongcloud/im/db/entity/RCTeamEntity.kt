package com.galvenia.sim.rongcloud.im.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 群信息实体 (RCTeamTable)。The Int flags (isMute, needAgree, allowAddFriend, allowMemberInvite)
 * are read by TypeCovertUtils as zero/nonzero or exactly 1.
 */
@Entity(tableName = "RCTeamTable")
data class RCTeamEntity(
    @PrimaryKey
    val teamId: String,
    val teamName: String,
    val teamImage: String?,
    val announcement: String?,
    val createUser: String,
    val extension: String?,
    val extClient: String?,
    val introduce: String?,
    val isMute: Int,
    val isMyTeam: Boolean,
    val memberCount: Int,
    val memberLimit: Int,
    val needAgree: Int,
    val addTeamType: Int,
    val allowAddFriend: Int,
    val allowMemberInvite: Int,
    val createTime: Long,
    val updateTime: Long
)
