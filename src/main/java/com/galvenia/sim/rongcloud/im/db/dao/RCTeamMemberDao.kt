/*
 * Declares storage for team members, with each row addressed by its team and its user. It offers
 * batch insert and update, deletion of a whole team or of listed users, and LiveData reads scoped
 * to one team.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamMemberEntity

/**
 * 群成员表 (RCTeamMemberTable)，实现见 RCTeamMemberDao_Impl
 */
@Dao
interface RCTeamMemberDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<RCTeamMemberEntity>)

    @Update
    fun update(data: List<RCTeamMemberEntity>)

    @Query("DELETE FROM RCTeamMemberTable WHERE teamId == :teamId")
    fun cleanTeamMember(teamId: String)

    /**
     * The list expands to one placeholder per id; an empty list matches no row and deletes
     * nothing.
     */
    @Query("DELETE FROM RCTeamMemberTable WHERE teamId == :teamId AND userId IN (:userIdList)")
    fun deleteTeamMember(teamId: String, userIdList: List<String>)

    @Query("SELECT * FROM RCTeamMemberTable WHERE teamId == :teamId")
    fun queryTeamMemberList(teamId: String): LiveData<List<RCTeamMemberEntity>>

    /**
     * Emits null while no stored member matches both the team and the user.
     */
    @Query("SELECT * FROM RCTeamMemberTable WHERE teamId == :teamId AND userId == :userId LIMIT 1")
    fun queryTeamMember(teamId: String, userId: String): LiveData<RCTeamMemberEntity>
}
