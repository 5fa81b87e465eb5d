/*
 * Keeps team member rows, looked up by imTeamId and imAccid. LiveData reads re-emit when the table
 * changes, and batch writes cover insert, update, removal and role changes.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvenia.sim.fastbull.core.im.db.entity.TeamMemberEntity

@Dao
interface TeamMemberDao {

    @Query("SELECT * FROM TeamMemberTable WHERE imTeamId = :teamId")
    fun queryTeamMemberList(teamId: String): LiveData<List<TeamMemberEntity>>

    @Query("SELECT * FROM TeamMemberTable WHERE imTeamId = :teamId AND imAccid = :userId")
    fun queryTeamMember(teamId: String, userId: String): LiveData<TeamMemberEntity?>

    @Query("SELECT * FROM TeamMemberTable WHERE imTeamId = :teamId AND imAccid IN (:userIds)")
    fun queryTeamMemberList(teamId: String, userIds: List<String>): LiveData<List<TeamMemberEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<TeamMemberEntity>)

    /**
     * Changes only rows that already exist and skips members not yet stored, so new members need
     * insert.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: List<TeamMemberEntity>)

    @Query("DELETE FROM TeamMemberTable WHERE imTeamId = :teamId")
    fun cleanTeamMember(teamId: String)

    /**
     * Members of the team whose ids are not in the list stay in place.
     */
    @Query("DELETE FROM TeamMemberTable WHERE imTeamId = :teamId AND imAccid IN(:userIdList)")
    fun deleteTeamMember(teamId: String, userIdList: List<String>)

    /**
     * The role is stored as text. Nothing changes when the account is not a member of that team.
     */
    @Query("UPDATE TeamMemberTable SET memberRole = :roleType WHERE imTeamId = :teamId AND imAccid = :accountId")
    fun updateTeamMemberRole(teamId: String, accountId: String, roleType: String)
}
