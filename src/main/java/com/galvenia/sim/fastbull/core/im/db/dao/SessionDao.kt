/*
 * Reads and writes the chat session list and joins each session with its latest message and local
 * info. Sessions are soft-deleted through a deleted flag, so every read of IMSessionTable except
 * querySessionWithDeleted filters on deleted = 0. The Room queries return raw SessionEntity rows.
 * The queryFullSession(s) methods pass them through createFullSession, which runs two batched
 * lookups over the message and local-info tables and wraps each row in an IMFullSession. delete
 * and deleteALL skip Room's generated code and write through the open helper of
 * FIMDatabaseManager.userDatabase.
 */
package com.galvenia.sim.fastbull.core.im.db.dao

import android.content.ContentValues
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvenia.sim.fastbull.core.bean.IMFullSession
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionEntity
import com.galvenia.sim.fastbull.core.im.db.entity.SessionLocalInfoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SessionDao {

    /**
     * Emits a new list whenever the table changes. Rows with a larger topTime come first, and ties
     * are ordered by newest sessionTime.
     */
    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0 ORDER BY topTime DESC,sessionTime DESC""")
    fun getSessionsList(): Flow<List<SessionEntity>>

    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionType In (:querySessionType) ORDER BY topTime DESC, sessionTime DESC LIMIT :limitCount""")
    fun querySessions(limitCount: Int, querySessionType: List<Int>): List<SessionEntity>

    /**
     * Next page for cursor paging: pass the sessionTime of the last row already shown as time, so
     * only older sessions come back. For example, limitCount 20 and time 1000 return up to 20 rows
     * with sessionTime below 1000.
     */
    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionType In (:querySessionType) AND sessionTime < :time ORDER BY topTime DESC,sessionTime DESC LIMIT :limitCount""")
    fun querySessions(limitCount: Int, time: Long, querySessionType: List<Int>): List<SessionEntity>

    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0""")
    fun querySessions(): List<SessionEntity>

    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionId In(:sessionIds)""")
    fun querySessions(sessionIds: List<String>): List<SessionEntity>

    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0 AND sessionId==:sessionId""")
    fun querySession(sessionType: Int, sessionId: String): SessionEntity?

    @Query("""SELECT * FROM IMSessionTable WHERE sessionId==:sessionId""")
    fun querySessionWithDeleted(sessionType: Int, sessionId: String): SessionEntity?

    @Query("""SELECT * FROM IMSessionTable WHERE deleted = 0 AND stickTopOn = 1""")
    fun queryStickTopSession(): List<SessionEntity>

    /**
     * REPLACE overwrites a stored row whose key clashes with an incoming one, so this also serves
     * as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessionEntity: List<SessionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sessionEntity: SessionEntity)

    @Query("UPDATE IMSessionTable SET unreadCount = 0 WHERE sessionId =:sessionID")
    fun clearUnreadCount(sessionID: String)

    /**
     * Returns null when the session has no live row, which callers can tell apart from an unread
     * count of 0.
     */
    @Query("SELECT unreadCount FROM IMSessionTable WHERE deleted = 0 AND sessionId==:sessionID")
    fun queryUnreadCount(sessionID: String): Int?

    @Query("UPDATE IMSessionTable SET unreadCount = unreadCount + :unreadCountIncrement WHERE sessionId == :sessionId AND sessionType == :sessionType")
    fun incrementUnreadCount(sessionId: String, sessionType: Int, unreadCountIncrement: Int)

    /**
     * Adds to the unread count and sets sessionTime to lastMessageTime in one statement. If no row
     * matches both the id and the type, nothing changes, so the session must already be stored.
     */
    @Query("UPDATE IMSessionTable SET unreadCount = unreadCount + :unreadCountIncrement, sessionTime = :lastMessageTime WHERE sessionId =:sessionId AND sessionType == :sessionType")
    fun updateSession(sessionId: String, sessionType: Int, unreadCountIncrement: Int, lastMessageTime: Long)

    /**
     * Relies on SQLite taking bare columns from the row that holds MAX(timestamp), so each session
     * yields its newest non-deleted message. A group whose largest timestamp is 0 or NULL fails
     * the HAVING test and is left out.
     */
    @Query("SELECT * FROM IMMessageTable WHERE deleted = 0 AND sessionId IN (:sessionIds) GROUP BY sessionId HAVING MAX(timestamp)")
    fun queryMessageGroupBySession(sessionIds: List<String>): List<IMMessageEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSessionLocalInfo(localInfo: List<SessionLocalInfoEntity>)

    /**
     * Uses the same bare-column MAX pattern to give the most recent local info per session, chosen
     * by actionTimestamp.
     */
    @Query("SELECT * FROM SessionLocalInfoTable WHERE sessionId IN (:sessionIds) GROUP BY sessionId HAVING MAX(actionTimestamp)")
    fun querySessionLocalInfo(sessionIds: List<String>): List<SessionLocalInfoEntity>

    /**
     * Soft-deletes the session by setting deleted to 1, which hides it from the filtered queries,
     * but removes its local info rows outright. The 0 passed to update is
     * SQLiteDatabase.CONFLICT_NONE. When userDatabase is null, both calls are skipped.
     */
    fun delete(sessionID: String) {
        val value = ContentValues(1).apply {
            put("deleted", 1)
        }
        FIMDatabaseManager.userDatabase?.openHelper?.writableDatabase?.update("IMSessionTable", 0, value, "sessionId==?", arrayOf(sessionID))
        FIMDatabaseManager.userDatabase?.openHelper?.writableDatabase?.delete("SessionLocalInfoTable", "sessionId==?", arrayOf(sessionID))
    }

    /**
     * Works like delete but for every session at once, because null where clauses match all rows.
     */
    fun deleteALL() {
        val value = ContentValues(1).apply {
            put("deleted", 1)
        }
        FIMDatabaseManager.userDatabase?.openHelper?.writableDatabase?.update("IMSessionTable", 0, value, null, null)
        FIMDatabaseManager.userDatabase?.openHelper?.writableDatabase?.delete("SessionLocalInfoTable", null, null)
    }

    /**
     * Returns the live session, or stores a new empty one (sessionId and sessionType only) and
     * returns it without a last message or local info.
     */
    fun insertSessionIfNotExists(sessionId: String, sessionType: Int): IMFullSession {
        // queryFullSession sees only live rows, so for a soft-deleted session a fresh entity is
        // built and inserted with REPLACE instead of the old row being brought back.
        return queryFullSession(sessionType, sessionId) ?: run {
            val entity = SessionEntity().apply {
                this.sessionId = sessionId
                this.sessionType = sessionType
            }
            insert(entity)
            IMFullSession(entity, null, null)
        }
    }

    fun queryFullSessions(): List<IMFullSession>? {
        return querySessions()?.createFullSession()
    }

    fun queryFullSession(sessionType: Int, sessionId: String): IMFullSession? {
        return querySession(sessionType, sessionId)?.let {
            // Sends a single row through the batched list path so it gets the same message and
            // local-info lookup.
            listOf(it).createFullSession()?.firstOrNull()
        }
    }

    fun queryFullSessions(sessionIds: List<String>): List<IMFullSession>? {
        return querySessions(sessionIds)?.createFullSession()
    }

    fun queryFullSessions(limitCount: Int, querySessionType: List<Int>): List<IMFullSession>? {
        return querySessions(limitCount, querySessionType)?.createFullSession()
    }

    fun queryFullSessions(limitCount: Int, time: Long, querySessionType: List<Int>): List<IMFullSession>? {
        return querySessions(limitCount, time, querySessionType)?.createFullSession()
    }

    /**
     * Issues two extra queries for the whole list, not two per session. A session with no matching
     * message or local info gets null for that part, and the output keeps the input order.
     */
    private fun List<SessionEntity>.createFullSession(): List<IMFullSession> {
        val sessionIds = this.map {
            it.sessionId
        }
        // associateBy keeps the last element per key, but the GROUP BY query already yields at
        // most one row per sessionId.
        val messageBySession = queryMessageGroupBySession(sessionIds).associateBy { it.sessionId }
        val localInfo = querySessionLocalInfo(sessionIds).associateBy { it.sessionId }
        return this.map {
            IMFullSession(it, messageBySession[it.sessionId], localInfo[it.sessionId])
        }
    }

}
