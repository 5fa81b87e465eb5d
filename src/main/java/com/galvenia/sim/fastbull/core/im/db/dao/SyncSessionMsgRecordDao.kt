/*
 * Keeps one sync record time per session. Records are read in bulk or for a single session and are
 * written in batches that replace rows with clashing keys.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.fastbull.core.im.db.entity.SyncSessionMsgRecordEntity

@Dao
interface SyncSessionMsgRecordDao {

    @Query("SELECT * FROM SyncSessionMsgRecordTable WHERE sessionId IN (:sessionIds)")
    fun querySyncSessionMsgRecord(sessionIds: List<String>): List<SyncSessionMsgRecordEntity>

    @Query("SELECT * FROM SyncSessionMsgRecordTable")
    fun querySyncSessionMsgRecord(): List<SyncSessionMsgRecordEntity>

    /**
     * Returns null when no record exists for that session id and type, so an unsynced session can
     * be told apart from one recorded at time 0.
     */
    @Query("SELECT recordTime FROM SyncSessionMsgRecordTable WHERE sessionId=:sessionId AND sessionType=:sessionType")
    fun queryRecordTime(sessionId:String,sessionType:Int): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recordList: List<SyncSessionMsgRecordEntity>)

}
