/*
 * Queries and changes the per-user message table and its local-info side table, scoped by
 * sessionId plus sessionType. Rows whose serverId matches LIKE 'FIM_%' count as local: FIM plus at
 * least one more character, since _ is a LIKE wildcard. Those rows are kept out of the non-local
 * queries and deletes. The updateOrInsert methods look up stored rows by serverId, so REPLACE
 * overwrites them instead of adding copies.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.galvenia.sim.fastbull.core.bean.IMFullMessage
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.IMMsgLocalInfoEntity

@Dao
interface MessageDao {

    /**
     * Returns at most count rows, newest first; a count of 0 returns nothing, and a negative count
     * means no limit in SQLite.
     */
    @Transaction
    @Query("SELECT * FROM IMMessageTable WHERE sessionId = :sessionId AND sessionType = :sessionType ORDER BY time DESC LIMIT :count")
    fun queryMessages(sessionId: String, sessionType: Int, count: Int): List<IMMessageEntity>

    /**
     * Skips local rows, so the same count may reach further back in time than queryMessages.
     */
    @Transaction
    @Query("SELECT * FROM IMMessageTable WHERE sessionId = :sessionId AND sessionType = :sessionType AND serverId NOT LIKE 'FIM_%' ORDER BY time DESC LIMIT :count")
    fun queryNonLocalMessages(sessionId: String, sessionType: Int, count: Int): List<IMMessageEntity>

    @Transaction
    @Query("SELECT * FROM IMMessageTable WHERE _id in (:messageIds)")
    fun queryMessagesByMsgId(messageIds: List<Long>): List<IMFullMessage>

    @Transaction
    @Query("SELECT * FROM IMMessageTable WHERE serverId in (:serverIds)")
    fun queryMessagesByServerId(serverIds: List<String>): List<IMFullMessage>

    @Query("SELECT * FROM IMMessageTable WHERE serverId in (:clientMsgIdList)")
    fun queryMessagesByClientMsgId(clientMsgIdList: List<String>): List<IMMessageEntity>

    /**
     * REPLACE deletes any row that clashes on a unique key before inserting; the returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(messageEntity: IMMessageEntity) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<IMMessageEntity>)

    /**
     * 用于查询给定时间前更多的消息列表
     */
    @Transaction
    @Query("SELECT * FROM IMMessageTable WHERE sessionId = :sessionId AND sessionType = :sessionType AND msgType in (:msgTypes) AND time < :time ORDER BY time DESC LIMIT :count")
    fun queryMessagesFront(
        sessionId: String,
        sessionType: Int,
        msgTypes: List<Int>,
        time: Long,
        count: Int
    ): List<IMFullMessage>

    /**
     * 用于查询给定时间后更多的消息列表
     */
    @Transaction
    @Query("SELECT * FROM IMMessageTable WHERE sessionId = :sessionId AND sessionType = :sessionType AND msgType in (:msgTypes) AND time > :time ORDER BY time ASC LIMIT :count")
    fun queryMessagesBehind(
        sessionId: String,
        sessionType: Int,
        msgTypes: List<Int>,
        time: Long,
        count: Int
    ): List<IMFullMessage>

    /**
     * Runs caller-built SQL; deleteNonLocalMessages(conditions) needs it because its WHERE clause
     * grows with the number of conditions.
     */
    @RawQuery
    fun queryExecutor(query: SupportSQLiteQuery): Int

    @Update
    fun updateMessage(messageEntity: IMMessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(messageEntity: IMMessageEntity) : Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMsgLocalInfoEntity(localInfoEntity: IMMsgLocalInfoEntity)

    @Transaction
    fun updateOrInsert(data: List<IMMessageEntity>) {
        // Only rows with no messageId are looked up; rows that already carry one keep it, so
        // REPLACE targets that id.
        data.filter { it -> it.messageId == null }.apply {
            if (isNotEmpty()) {
                // Rows with an empty serverId are left out of the lookup and keep a null
                // messageId.
                val list = filter { it.serverId.isNotEmpty() }.map { it.serverId }
                if (list.isNotEmpty()) {
                    // One IN query fetches all stored matches. For incoming serverIds a and b with
                    // only a stored under id 7, the map holds a's row, so a gets messageId 7 and b
                    // stays null.
                    val exitMessageList = queryMessagesByServerId(list)
                    val exitMessageMap = exitMessageList.associateBy { it.message?.serverId }
                    forEach { it ->
                        val serverId = it.serverId
                        // Two incoming rows with the same serverId both take the stored id, so the
                        // later one in the list is what remains.
                        if (exitMessageMap.containsKey(serverId)) {
                            it.messageId = exitMessageMap[serverId]?.message?.messageId
                        }
                    }
                }
            }
        }


        insert(data)
    }

    @Transaction
    fun updateOrInsert(messageEntity: IMMessageEntity): Long {
        // Unlike the list version, this overwrites messageId whenever serverId is non-empty. It
        // sets messageId to null when nothing is stored, so a preset id is dropped.
        if (messageEntity.serverId.isNotEmpty()) {
            messageEntity.messageId =
                queryMessagesByServerId(listOf(messageEntity.serverId)).firstOrNull()?.message?.messageId
        }
        return insert(messageEntity)
    }

    /**
     * Both deletes run in one transaction, so an exception in the second rolls back the first.
     */
    @Transaction
    fun deleteMessagesAndLocalInfo(sessionId: String, sessionType: Int) {
        deleteMessagesBySession(sessionId, sessionType)
        deleteLocalInfoBySession(sessionId, sessionType)
    }

    @Query("DELETE FROM IMMsgLocalInfoTable WHERE sessionId = :sessionId AND sessionType = :sessionType")
    fun deleteLocalInfoBySession(sessionId: String, sessionType: Int)

    @Query("DELETE FROM IMMessageTable WHERE sessionId = :sessionId AND sessionType = :sessionType")
    fun deleteMessagesBySession(sessionId: String, sessionType: Int)

    @Transaction
    fun deleteMessagesAndLocalInfoByMessageId(messageIds: List<Long>) {
        deleteMessageByMessageId(messageIds)
        deleteLocalInfoByMessageId(messageIds)
    }


    @Query("UPDATE IMMessageTable SET expansion = :expansion WHERE serverId = :serverId")
    fun updateExpansion(serverId: String, expansion: String?)

    @Query("UPDATE IMMessageTable SET msgAttachment = :msgAttachment WHERE _id = :messageId")
    fun updateAttachment(messageId: Long, msgAttachment: String?)

    @Query("DELETE FROM IMMessageTable WHERE serverId IN (:serverIds)")
    fun deleteMessageByServerId(serverIds: List<String>)

    @Query("DELETE FROM IMMsgLocalInfoTable WHERE messageId IN (:messageIds)")
    fun deleteLocalInfoByMessageId(messageIds: List<Long>)


    @Query("DELETE FROM IMMessageTable WHERE _id IN (:messageIds)")
    fun deleteMessageByMessageId(messageIds: List<Long>)

    /**
     * 删除消息表中给定会话，给定时间之前的非本地消息
     */
    @Query("DELETE FROM IMMessageTable WHERE serverId NOT LIKE 'FIM_%' AND sessionId = :sessionId AND sessionType = :sessionType AND time < :time")
    fun deleteNonLocalMessages(sessionId: String, sessionType: Int, time: Long)

    @Query("UPDATE IMMessageTable SET status = 2 WHERE status = 1")
    fun resetMessageStatusToFail()

    /**
     * 删除消息表中给定参数的非本地消息
     * @param conditions 参数列表：Triple<会话Id, 会话类型, 时间>
     */
    @Transaction
    fun deleteNonLocalMessages(conditions: List<Triple<String, Int, Long>>) {
        // Bind values are added three per condition, in the same order as the ? marks they fill.
        val args = mutableListOf<Any>()
        queryExecutor(
            SimpleSQLiteQuery(
                StringBuilder().apply {
                    append("DELETE FROM IMMessageTable WHERE serverId NOT LIKE 'FIM_%'")
                    // An empty list appends no group at all, so the statement deletes every
                    // non-local message in every session.
                    conditions.forEachIndexed { index, item ->
                        val (sessionId, sessionType, time) = item
                        // The first condition opens the group and later ones join with OR; two
                        // conditions give AND ((c1) OR (c2)) after the FIM_% test.
                        if (index == 0) append("AND (") else append(" OR ")
                        append("(sessionId = ? AND sessionType = ? AND time < ?)")
                        // The group closes only after the last condition, so a single condition
                        // yields AND ((c1)).
                        if (index == conditions.lastIndex) append(")")
                        args.add(sessionId)
                        args.add(sessionType)
                        args.add(time)
                    }
                }.toString(),
                args.toTypedArray()
            )
        )
    }

}
