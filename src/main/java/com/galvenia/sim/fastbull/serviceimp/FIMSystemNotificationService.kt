/*
 * Backs the system-notification service with the per-user database. Each call launches a coroutine
 * in the user lifecycle scope on the IO dispatcher, runs one DAO operation, then switches to Main
 * to deliver the outcome through the callback. Notification types and statuses reach the DAO as
 * enum ordinals. Every mutating call recomputes the unread count through SystemMessageManager
 * after its callback has run; the list query and the two count queries do not. When no user
 * database is available, the DAO call is skipped, yet callers still receive success, an empty list
 * or zero.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSystemNotificationStatus
import com.galvenia.sim.base.constant.SIMSystemNotificationType
import com.galvenia.sim.base.manager.getUserLifecycleScope
import com.galvenia.sim.base.service.SIMSystemNotificationService
import com.galvenia.sim.fastbull.core.bean.FIMSystemMessage
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.manager.SystemMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FIMSystemNotificationService : SIMSystemNotificationService {

    override fun querySystemMessageByType(
        types: List<SIMSystemNotificationType>,
        offset: Int,
        limit: Int,
        result: SIMCallBack<List<SIMSystemMessage>>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            // Types are matched by ordinal, so reordering SIMSystemNotificationType changes which
            // stored rows match. Offset and limit pass straight to the DAO, and each returned row
            // is wrapped as a FIMSystemMessage.
            val res = FIMDatabaseManager.getUserDatabase()?.systemMsgDao()
                ?.querySystemMsgList(types.map { it.ordinal }, offset, limit)
                ?.map { FIMSystemMessage(it) }
            withContext(Dispatchers.Main) {
                // A missing database yields an empty list rather than an error.
                result.onSuccess(res ?: emptyList())
            }
        }
    }

    override fun updateSystemMessage(
        list: List<SIMSystemMessage>,
        result: SIMCallBack<Boolean>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            // Only FIMSystemMessage instances reach the DAO, as their data rows. For example,
            // three messages where one is another SIMSystemMessage subtype write two rows and
            // still report true.
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.insertOrUpdate(list.filterIsInstance<FIMSystemMessage>().map { it.data })
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            // Runs on IO after the Main callback has returned, so a listener reading the unread
            // count inside onSuccess may still see the old value.
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }

    override fun clearSystemMessagesByType(
        types: List<SIMSystemNotificationType>,
        result: SIMCallBack<Boolean>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            // Deletes by type ordinal, following the same ordinal rule as the list query.
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.deleteByType(types.map { it.ordinal })
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }

    override fun clearSystemMessages(result: SIMCallBack<Boolean>) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.deleteAll()
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }

    override fun querySystemMessageUnreadByType(
        types: List<SIMSystemNotificationType>,
        result: SIMCallBack<Int>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            // Counts unread rows only for the given type ordinals; a missing database reports 0.
            val res = FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.queryUnreadCountByType(types.map { it.ordinal })
            withContext(Dispatchers.Main) {
                result.onSuccess(res ?: 0)
            }
        }
    }

    override fun querySystemMessageUnread(result: SIMCallBack<Int>) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            val res = FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.queryUnreadCount()
            withContext(Dispatchers.Main) {
                result.onSuccess(res ?: 0)
            }
        }
    }

    override fun deleteSystemMessage(
        ids: List<String>,
        result: SIMCallBack<Boolean>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.deleteById(ids ?: emptyList())
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }

    override fun resetSystemMessageUnreadCountByType(
        types: List<SIMSystemNotificationType>,
        result: SIMCallBack<Boolean>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            // Clears unread state only for rows of the given types, while
            // resetSystemMessageUnreadCount clears it for every row.
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.resetUnreadByType(types.map { it.ordinal })
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }

    override fun resetSystemMessageUnreadCount(result: SIMCallBack<Boolean>) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.resetUnread()
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }

    override fun setSystemMessageStatus(
        serverId: String,
        status: SIMSystemNotificationStatus,
        result: SIMCallBack<Boolean>
    ) {
        getUserLifecycleScope().launch(Dispatchers.IO) {
            // The row is found by serverId, and the status is written as its ordinal.
            FIMDatabaseManager.getUserDatabase()?.systemMsgDao()?.updateStatus(serverId, status.ordinal)
            withContext(Dispatchers.Main) {
                result.onSuccess(true)
            }
            SystemMessageManager.updateUnreadCountBlocking()
        }
    }
}
