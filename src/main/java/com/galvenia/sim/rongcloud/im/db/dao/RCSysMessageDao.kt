/*
 * Declares the writes and the unread count for stored system notifications. Inserting a
 * notification whose key already exists replaces the old row.
 */
package com.galvenia.sim.rongcloud.im.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.rongcloud.im.db.entity.RCSysMessageEntity

/**
 * 系统通知表 (RCSysNotificationTable)，实现见 RCSysMessageDao_Impl
 */
@Dao
interface RCSysMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RCSysMessageEntity)

    /**
     * Counts the rows whose hasRead column holds 0, which the insert stores for an unread entity.
     */
    @Query("SELECT COUNT(*) FROM RCSysNotificationTable WHERE hasRead == 0")
    fun queryUnreadCount(): Int
}
