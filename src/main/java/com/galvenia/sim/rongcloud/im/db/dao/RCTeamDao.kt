/*
 * Declares storage for team records carrying an isMyTeam flag for the user's own teams. The two
 * reads return LiveData that emits again when the table changes.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.rongcloud.im.db.entity.RCTeamEntity

/**
 * 群信息表 (RCTeamTable)，实现见 RCTeamDao_Impl
 */
@Dao
interface RCTeamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<RCTeamEntity>)

    /**
     * Clears isMyTeam on every flagged row but keeps the rows, so queryMyTeamList emits an empty
     * list until rows are flagged again.
     */
    @Query("UPDATE RCTeamTable SET isMyTeam = 0 WHERE isMyTeam == 1")
    fun cleanMyTeam()

    @Query("SELECT * FROM RCTeamTable WHERE isMyTeam == 1")
    fun queryMyTeamList(): LiveData<List<RCTeamEntity>>

    @Query("SELECT * FROM RCTeamTable WHERE teamId == :teamId")
    fun queryTeam(teamId: String): LiveData<RCTeamEntity>
}
