/*
 * Stores system notifications; queries count and reset status 0 as unread, and status 1 means
 * read. insertOrUpdateReplaceSameType gives each new notification the serverId of a stored one
 * from the same session, sender and notification type, then writes the batch with REPLACE.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.fastbull.core.im.db.entity.FIMSysMessageEntity

@Dao
interface SystemMsgDao {

    @Query("DELETE FROM FIMSysMessageTable WHERE serverId IN(:ids)")
    fun deleteById(ids: List<String>)

    @Query("DELETE FROM FIMSysMessageTable WHERE type IN(:type)")
    fun deleteByType(type: List<Int>)

    @Query("DELETE FROM FIMSysMessageTable")
    fun deleteAll()

    /**
     * Offset paging, newest first: offset 20 with limit 20 returns the 21st to 40th rows by
     * createTime.
     */
    @Query("SELECT * FROM FIMSysMessageTable WHERE msgType IN(:type) ORDER BY createTime DESC LIMIT :limit OFFSET :offset")
    fun querySystemMsgList(type: List<Int>, offset: Int, limit: Int): List<FIMSysMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(data: List<FIMSysMessageEntity>)

    @Query("SELECT * FROM FIMSysMessageTable WHERE sessionId == :sessionId AND fromAccount == :fromAccount AND systemNotificationType =:simSystemNotificationType LIMIT 1")
    fun getSameSysMessage(sessionId: String, fromAccount: String, simSystemNotificationType: Int): List<FIMSysMessageEntity>?

    fun insertOrUpdateReplaceSameType(data: List<FIMSysMessageEntity>) {
        val newList = buildList(data.size) {
            data.forEach {
                // Stored rows hold the notification type as its enum ordinal. The lookup reaches
                // only rows already in the table, so two items in the same batch with the same
                // keys are not matched to each other.
                getSameSysMessage(it.sessionId, it.fromAccount, it.systemNotificationType.ordinal)?.firstOrNull()?.let { did ->
                    it.serverId = did.serverId
                }
                this.add(it)
            }
        }
        insertOrUpdate(newList)
    }

    @Query("UPDATE FIMSysMessageTable SET status=:status WHERE serverId=:serverId")
    fun updateStatus(serverId: String, status: Int)

    @Query("SELECT COUNT(*) FROM FIMSysMessageTable WHERE status = 0")
    fun queryUnreadCount():Int

    @Query("SELECT COUNT(*) FROM FIMSysMessageTable WHERE status = 0 AND type IN(:type)")
    fun queryUnreadCountByType(type: List<Int>):Int

    /**
     * Marks every unread notification as read; after this, queryUnreadCount returns 0.
     */
    @Query("UPDATE FIMSysMessageTable SET status=1 WHERE status = 0")
    fun resetUnread()

    @Query("UPDATE FIMSysMessageTable SET status=1 WHERE status = 0 AND type IN(:type)")
    fun resetUnreadByType(type: List<Int>)
}
