/*
 * Keeps system notification sessions in the FXSystemSessionModel table through DBUtils. Deleting
 * is soft because it only sets isDelete to true. findAllSystemSessions then hides the row, while
 * findAllSystemSessionsWithDeleted and findSystemSession still return it. Every call gets a fresh
 * builder from the getter, so a where or orderBy clause applies to that call alone.
 */
package com.evretra.bls.uilib.chat.db.dao

import com.evretra.bls.uilib.chat.db.model.FXSystemSessionModel
import com.evretra.bls.uilib.db.DBUtils

/**
 * desc : 系统通知对应的数据库操作 DAO
 */
object FXSystemSessionDao {

    private val builder: DBUtils.Builder<FXSystemSessionModel>
        get() = DBUtils.Builder(FXSystemSessionModel::class.java, false)

    fun findAllSystemSessions(): List<FXSystemSessionModel>? {
        return builder.where(FXSystemSessionModel.COLUMN_IS_DELETE, "=", false).orderBy(FXSystemSessionModel.COLUMN_TIMESTAMP, true).build().search()
    }

    fun findAllSystemSessionsWithDeleted(): List<FXSystemSessionModel>? {
        return builder.orderBy(FXSystemSessionModel.COLUMN_TIMESTAMP, true).build().search()
    }

    fun insertSystemSession(session: FXSystemSessionModel) {
        builder.build().update(session)
    }

    fun updateStickTopTime(sessionId: String, topTime: Long) {
        // Changes only the topTime column of the row whose contactId equals sessionId, and the
        // literal equals COLUMN_TOP_TIME.
        builder.where(FXSystemSessionModel.COLUMN_CONTACT_ID, "=", sessionId).build().update(arrayOf("topTime"), arrayOf(topTime))
    }

    fun deleteSystemSession(sessionId: String) {
        builder.where(FXSystemSessionModel.COLUMN_CONTACT_ID, "=", sessionId).build().update(arrayOf("isDelete"), arrayOf(true))
    }

    /**
     * 查询指定 session id 对应的系统会话
     */
    fun findSystemSession(sessionId: String): FXSystemSessionModel? {
        return builder.where(FXSystemSessionModel.COLUMN_CONTACT_ID, "=", sessionId).build().searchFirst()
    }
}
