/*
 * Parses system notices pushed over the socket and writes them to the user database. When a
 * channel context is given, it also acknowledges them to the server. It then reports each notice,
 * and afterwards the refreshed unread count, to registered observers. The work runs in
 * userLifecycleScope on the IO dispatcher, while both observer sets are only invoked through
 * ThreadExecutors' main-thread executor. The sets are copy-on-write, so registering or removing an
 * observer during a callback does not disturb the iteration in progress.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.base.utils.ThreadExecutors
import com.galvenia.sim.fastbull.core.bean.FIMSystemMessage
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.FIMSysMessageEntity
import com.galvenia.sim.fastbull.core.utils.ext.NettyExt
import io.netty.channel.ChannelHandlerContext
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "SystemMessageManager"

/**
 * 系统通知管理 (好友申请、入群申请等): socket 下发 502 / 602 时入库、回调监听、ACK, 并维护未读数
 */
object SystemMessageManager {

    private val receiveSystemMsgObservers = CopyOnWriteArraySet<SIMObserver<SIMSystemMessage?>>()

    private val unreadCountObservers = CopyOnWriteArraySet<SIMObserver<Int>>()

    fun observeReceiveSystemMsg(observer: SIMObserver<SIMSystemMessage?>, register: Boolean) {
        if (register) receiveSystemMsgObservers.add(observer) else receiveSystemMsgObservers.remove(observer)
    }

    fun observeUnreadCountChange(observer: SIMObserver<Int>, register: Boolean) {
        if (register) unreadCountObservers.add(observer) else unreadCountObservers.remove(observer)
    }

    /**
     * 处理 socket 下发的系统通知: data 为单条通知、通知数组或带 messageList 的同步包
     */
    fun dealSystemMsg(pkgDataBean: PkgDataBean, ctx: ChannelHandlerContext? = null) {
        val data = pkgDataBean.data ?: return
        // Exceptions from parsing, the database or the ACK are only printed, so a malformed
        // payload drops the whole batch before any observer hears of it.
        userLifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val messages = parse(data)
            SIMLog.d(TAG, "dealSystemMsg cmd=${pkgDataBean.cmd} size=${messages.size}")
            if (messages.isEmpty()) return@launch
            FIMDatabaseManager.userDatabase?.systemMsgDao()?.insertOrUpdateReplaceSameType(messages)
            if (ctx != null) {
                // The ACK carries the largest time among the parsed notices (for times 100, 250
                // and 180 it sends 250) together with the incoming cmd. The list is non-empty
                // here, so maxOf cannot throw.
                NettyExt.run { ctx.sendACKOfflineMsg(messages.maxOf { it.time }, pkgDataBean.cmd) }
            }
            ThreadExecutors.INSTANCE.mainThread().execute {
                messages.forEach { entity ->
                    val message = FIMSystemMessage(entity)
                    receiveSystemMsgObservers.forEach { it.onEvent(message) }
                }
            }
            // This runs on the IO coroutine after the observer task is queued, so the unread query
            // already sees the rows inserted above.
            updateUnreadCountBlocking()
        }
    }

    private fun parse(data: String): List<FIMSysMessageEntity> {
        val gson = STLGsonAdapter.buildGson()
        val element = JsonParser.parseString(data)
        val listType = object : TypeToken<List<FIMSysMessageEntity>>() {}.type
        // Order matters: an object with messageList is read as a sync batch before the
        // plain-object case could take it for a single notice. A JSON null or primitive yields an
        // empty list.
        return when {
            element.isJsonArray -> gson.fromJson<List<FIMSysMessageEntity>>(element, listType) ?: emptyList()
            element.isJsonObject && element.asJsonObject.has("messageList") ->
                gson.fromJson<List<FIMSysMessageEntity>>(element.asJsonObject.get("messageList"), listType) ?: emptyList()
            element.isJsonObject -> listOfNotNull(gson.fromJson(element, FIMSysMessageEntity::class.java))
            else -> emptyList()
        }
    }

    /**
     * 查询未读数并通知监听 (在调用线程查询数据库, 在主线程回调)
     */
    fun updateUnreadCountBlocking() {
        val count = FIMDatabaseManager.userDatabase?.systemMsgDao()?.queryUnreadCount() ?: 0
        ThreadExecutors.INSTANCE.mainThread().execute {
            unreadCountObservers.forEach { it.onEvent(count) }
        }
    }
}
