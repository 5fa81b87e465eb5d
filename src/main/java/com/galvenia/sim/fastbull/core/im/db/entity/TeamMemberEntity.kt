/*
 * Defines the Room row linking one user to one team in table team_member_info, storing role,
 * nickname, mute state and invitor for each membership.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key of team_id and user_id allows one row per user in each team, so the same user
 * can appear in several teams.
 */
@Entity(tableName = "team_member_info", primaryKeys = ["team_id", "user_id"])
data class TeamMemberEntity(
    @ColumnInfo(name = "team_id")
    val teamId: String,
    @ColumnInfo(name = "user_id")
    val userId: String,
    @ColumnInfo(name = "created_time")
    val createTime: Long,
    @ColumnInfo(name = "end_time")
    val endTime: String?,
    @ColumnInfo(name = "invitor_user")
    val invitorUser: String?,
    @ColumnInfo(name = "is_inteam")
    val isInTeam: Boolean,
    @ColumnInfo(name = "is_mute")
    val isMute: Boolean,
    @ColumnInfo(name = "role_type")
    val roleType: String,
    @ColumnInfo(name = "team_nickname")
    val teamNickname: String?,
    @ColumnInfo(name = "updated_time")
    val updateTime: Long,
    @ColumnInfo(name = "user_name")
    val userName: String,
    @ColumnInfo(name = "ext_server")
    val extension: String?
)
