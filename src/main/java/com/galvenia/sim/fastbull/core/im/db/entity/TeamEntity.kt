/*
 * Defines the Room row for one team in table team_info, keyed by team_id. Several switches are
 * stored as Int codes rather than Booleans, and toSIMTeam turns them into team settings by
 * comparing them with 0 or 1.
 */
package com.galvenia.sim.fastbull.core.im.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The property extension is backed by column ext_server, while extClient holds ext_client, so keep
 * the two extension strings apart when building rows.
 */
@Entity(tableName = "team_info")
data class TeamEntity(
    @PrimaryKey @ColumnInfo(name = "team_id")
    val teamId: String,
    @ColumnInfo(name = "team_name")
    val teamName: String,
    @ColumnInfo(name = "team_image")
    val teamImage: String?,
    @ColumnInfo(name = "announcement")
    val announcement: String?,
    @ColumnInfo(name = "create_user")
    val createUser: String,
    @ColumnInfo(name = "ext_server")
    val extension: String?,
    @ColumnInfo(name = "ext_client")
    val extClient: String?,
    @ColumnInfo(name = "introduce")
    val introduce: String?,
    @ColumnInfo(name = "is_mute")
    val isMute: Int,
    @ColumnInfo(name = "my_team")
    val isMyTeam: Boolean,
    @ColumnInfo(name = "member_count")
    val memberCount: Int,
    @ColumnInfo(name = "member_limit")
    val memberLimit: Int,
    @ColumnInfo(name = "need_agree")
    val needAgree: Int,
    @ColumnInfo(name = "add_team_type")
    val addTeamType: Int,
    @ColumnInfo(name = "allow_add_friend")
    val allowAddFriend: Int,
    @ColumnInfo(name = "allow_member_invite")
    val allowMemberInvite: Int,
    @ColumnInfo(name = "created_time")
    val createTime: Long,
    @ColumnInfo(name = "updated_time")
    val updateTime: Long
)
