/*
 * Declares blocking storage for local session records. A single session is found by the pair of
 * session type and session id, and sessions are listed without any ordering.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.rongcloud.im.db.entity.RCSessionEntity

/**
 * 会话本地信息表 (RCSessionTable)，实现见 RCSessionDao_Impl
 */
@Dao
interface RCSessionDao {
    /**
     * On a key or unique conflict the old row is replaced, so inserting a known session overwrites
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessionEntity: RCSessionEntity)

    @Delete
    fun delete(sessionEntity: RCSessionEntity)

    @Update
    fun update(sessionEntity: RCSessionEntity)

    @Query("SELECT * FROM RCSessionTable")
    fun getSessions(): List<RCSessionEntity>

    /**
     * The result is null unless a row matches both the type and the id.
     */
    @Query("SELECT * FROM RCSessionTable WHERE sessionType==:sessionType AND sessionId==:sessionId LIMIT 1")
    fun getSession(sessionType: SIMSessionType, sessionId: String): RCSessionEntity?
}
