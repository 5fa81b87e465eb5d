/*
 * Routes system-conversation messages from the receive pipeline into the local notification table,
 * then reports them on the main thread to two observer sets: one gets each new RCSystemMessage,
 * the other gets the refreshed unread count. Both unread-count paths read the count from the local
 * table through sysMessageDao, not from RongCloud. updateUnReadCount answers one caller on demand,
 * while the incoming handler broadcasts to every registered count observer after each insert.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.bean.RCSystemMessage
import com.galvenia.sim.rongcloud.im.db.RCDatabase
import io.rong.imlib.model.Conversation
import java.util.concurrent.CopyOnWriteArraySet

private const val TAG = "SystemMessageHelper"

/**
 * 系统通知 (融云系统会话中的消息)：入库、通知监听，并维护未读数
 */
internal object SystemMessageHelper {

    /**
     * Copy-on-write, so an observer can register or leave while the main thread is iterating the
     * set.
     */
    val incomingSystemMessageObserverSet: CopyOnWriteArraySet<SIMObserver<SIMSystemMessage?>> =
        CopyOnWriteArraySet()

    /**
     * Each incoming system message triggers one broadcast to these observers, after its row is
     * stored.
     */
    val systemMessageUnreadCountChangeObserverSet: CopyOnWriteArraySet<SIMObserver<Int>> =
        CopyOnWriteArraySet()

    /**
     * Registered with ReceiveMessageHelper. Messages of the system conversation are consumed here
     * (true); every other message is passed on (false).
     */
    val incomingSystemMessageObserver: suspend (message: SIMMessage) -> Boolean = { message ->
        val originalMessage = (message as? RCIMMessage)?.originalMessage
        if (originalMessage?.conversationType != Conversation.ConversationType.SYSTEM) {
            // A message that is not an RCIMMessage, or has no original message, also ends here,
            // because the safe cast gives null and null never equals SYSTEM.
            false
        } else {
            SIMLog.d(TAG, "receive system message ${originalMessage.uId}")
            val systemMessage = RCSystemMessage(originalMessage, false)
            // Runs on the caller's thread before notifyUnReadCountChange, so the count broadcast
            // below is taken after this row is stored; with no user database the insert is
            // skipped.
            RCDatabase.userDatabase?.sysMessageDao()?.insert(systemMessage.toRCSysNotificationEntity())
            ThreadExecutors.INSTANCE.mainThread().execute {
                incomingSystemMessageObserverSet.forEach { it.onEvent(systemMessage) }
            }
            notifyUnReadCountChange()
            true
        }
    }

    /**
     * 查询未读数并只通知给定的监听 (数据库在 IO 线程查询，主线程回调)
     */
    fun updateUnReadCount(observer: SIMObserver<Int>) {
        ThreadExecutors.INSTANCE.diskIO().execute {
            // With no open user database the count is 0 rather than an error.
            val count = RCDatabase.userDatabase?.sysMessageDao()?.queryUnreadCount() ?: 0
            ThreadExecutors.INSTANCE.mainThread().execute {
                observer.onEvent(count)
            }
        }
    }

    /**
     * 查询未读数并通知所有监听 (在调用线程查询数据库)
     */
    private fun notifyUnReadCountChange() {
        val count = RCDatabase.userDatabase?.sysMessageDao()?.queryUnreadCount() ?: 0
        ThreadExecutors.INSTANCE.mainThread().execute {
            systemMessageUnreadCountChangeObserverSet.forEach { it.onEvent(count) }
        }
    }
}
