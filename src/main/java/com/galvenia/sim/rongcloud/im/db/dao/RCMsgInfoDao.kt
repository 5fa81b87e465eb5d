/*
 * Declares the blocking reads and writes for locally stored per-message records. Rows can be
 * written whole, deleted, updated, listed in full, filtered by session, or looked up by server id.
 * Every result is returned directly rather than as LiveData.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvenia.sim.rongcloud.im.db.entity.RCMsgInfoEntity

/**
 * 消息本地信息表 (rcMsgInfoTable)，实现见 RCMsgInfoDao_Impl
 */
@Dao
interface RCMsgInfoDao {
    /**
     * A row that clashes on a key or unique constraint is deleted and replaced by this one, so
     * insert also overwrites an existing record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rcMsgEntity: RCMsgInfoEntity)

    @Delete
    fun delete(rcMsgEntity: RCMsgInfoEntity)

    @Update
    fun update(rcMsgEntity: RCMsgInfoEntity)

    @Query("SELECT * FROM rcMsgInfoTable")
    fun queryAll(): List<RCMsgInfoEntity>

    @Query("SELECT * FROM rcMsgInfoTable WHERE sessionType==:sessionType AND sessionId==:sessionId")
    fun query(sessionType: String, sessionId: String): List<RCMsgInfoEntity>

    /**
     * LIMIT 1 yields at most the first matching row, and the result is null when no row has this
     * serverId.
     */
    @Query("SELECT * FROM rcMsgInfoTable WHERE serverId==:serverId LIMIT 1")
    fun query(serverId: String): RCMsgInfoEntity?
}
