/*
 * Caches the user's teams. LiveData reads re-emit when the table changes, and the blocking
 * single-team read is rejected by Room on the main thread unless the database allows it.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.fastbull.core.im.db.entity.TeamEntity

@Dao
interface TeamDao {

    /**
     * Removes every cached team; this statement leaves member rows in TeamMemberTable untouched.
     */
    @Query("DELETE FROM TeamTable")
    fun cleanMyTeam()

    @Query("SELECT * FROM TeamTable ORDER BY created ASC")
    fun queryMyTeamList(): LiveData<List<TeamEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<TeamEntity>)

    @Query("SELECT * FROM TeamTable where imTeamId = :teamId")
    fun queryTeam(teamId: String): LiveData<TeamEntity>

    /**
     * 用来阻线程的方法
     */
    @Query("SELECT * FROM TeamTable where imTeamId = :teamId")
    fun queryTeamBlock(teamId: String): TeamEntity
}
