/*
 * Decodes incoming socket packets into message entities, may store them, and passes them to a set
 * of registered observers ordered by priority. Per-message callbacks run first in ascending
 * priority. A callback returning true stops the message, and so does the user filter for observers
 * that enable filtering, which also deletes the message from storage. Messages that get through
 * then go to every observer's list callback. The observer set is guarded by its own monitor and
 * read through snapshots, and offline event batches are acknowledged to the server by timestamp.
 */
package com.galvenia.sim.fastbull.core.im.manager

import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.gson.STLGsonAdapter
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.fastbull.core.bean.FIMCmdType
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.bean.PkgDataBean
import com.galvenia.sim.fastbull.core.bean.RemoteMessageBean
import com.galvenia.sim.fastbull.core.bean.SyncMessageBean
import com.galvenia.sim.fastbull.core.im.db.FIMDatabaseManager
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity
import com.galvenia.sim.fastbull.core.utils.ext.NettyExt
import io.netty.channel.ChannelHandlerContext
import java.util.TreeSet
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val TAG = "ReceiveMessageManager"

/**
 * 消息接收管理
 */
object ReceiveMessageManager {

    /**
     * Sorted by ascending priority. The comparator never returns 0, so observers with equal
     * priority are all kept, and a newer one is placed before older ones of the same priority.
     */
    private val incomingMessageObserverTreeSet =
        TreeSet<MessageEventObserver> { o1, o2 ->
            if (o1!!.priority > o2!!.priority) 1 else -1
        }

    /**
     * Copied under the lock so dispatch can run suspend callbacks without holding it, while
     * observers may register or unregister meanwhile.
     */
    private fun observersSnapshot(): List<MessageEventObserver> =
        synchronized(incomingMessageObserverTreeSet) { incomingMessageObserverTreeSet.toList() }

    fun init() {
        // Removing first keeps repeated init calls from adding the built-in observers twice.
        unregisterObserveReceiveMessage(EventChangeMsgManager.incomingEventChangeMessageObserver)
        // List observers are removed by their list callback, because each registration wraps a new
        // per-message lambda that unregister could not match.
        synchronized(incomingMessageObserverTreeSet) {
            incomingMessageObserverTreeSet.removeAll { it.onMessageListObserver == FIMMessageManager.incomingMessageObserver }
        }
        registerObserveReceiveMessage(1, false, EventChangeMsgManager.incomingEventChangeMessageObserver)
        registerObserveReceiveMessageList(FIMMessageManager.incomingMessageObserver)
    }


    /**
     * Decoding and dispatch run in userLifecycleScope. A null payload or null parse result ends
     * the packet silently, and a thrown exception is only printed.
     */
    fun dispatchMessage(pkgDataBean: PkgDataBean, ctx: ChannelHandlerContext? = null) {
        userLifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }){

            when {
                // 同步系统推送消息
                pkgDataBean.cmd == FIMCmdType.CMD_SYNC_SESSION_OFFLINE_MSG -> {
                    val data = pkgDataBean.data ?: return@launch
                    val content = (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                        .fromJson<SyncMessageBean>(data, object : TypeToken<SyncMessageBean>() {}.type)
                        ?.messageList ?: return@launch
                    // Session offline messages are stored and delivered as one list under the sync
                    // command.
                    dispatchMessageList(pkgDataBean.cmd, content)

                }
                // 推送记录消息
                pkgDataBean.cmd == FIMCmdType.CMD_SYNC_OFFLINE_EVENT -> {
                    val data = pkgDataBean.data ?: return@launch
                    val content: List<RemoteMessageBean> = (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                        .fromJson<List<RemoteMessageBean>>(data, object : TypeToken<List<RemoteMessageBean>>() {}.type)
                        ?: return@launch
                    for (message in content) {
                        // Each event is dispatched on its own as CMD_EVENT_MESSAGE and is not
                        // stored, so observers see the same command as for a live event.
                        dispatchMessage(FIMCmdType.CMD_EVENT_MESSAGE, message, false)
                    }
                    // One ACK carries the time of the last event in the batch; nothing is
                    // acknowledged when that time is null or no channel context was given.
                    val lastTime = content.last().time ?: return@launch
                    //处理串数据时的ACK消息
                    if (ctx != null) {
                        with(NettyExt) { ctx.sendACKOfflineMsg(lastTime, pkgDataBean.cmd) }
                    }
                }
                else -> {
                    val data = pkgDataBean.data ?: return@launch
                    val content: RemoteMessageBean = (GsonUtil.instance ?: STLGsonAdapter.buildGson())
                        .fromJson<RemoteMessageBean>(data, object : TypeToken<RemoteMessageBean>() {}.type)
                        ?: return@launch
                    // A live event is acknowledged before dispatch, using its own time; no other
                    // command type gets an ACK here.
                    if (pkgDataBean.cmd == FIMCmdType.CMD_EVENT_MESSAGE) {
                        if (ctx != null && content.time != null) {
                            with(NettyExt) { ctx.sendACKOfflineMsg(content.time!!, pkgDataBean.cmd) }
                        }
                    }
                    // Storage is skipped only for CMD_EVENT_MESSAGE; all other single messages are
                    // written before observers run.
                    dispatchMessage(pkgDataBean.cmd, content, pkgDataBean.cmd != FIMCmdType.CMD_EVENT_MESSAGE)
                }
            }
        }
    }

    suspend fun dispatchMessage(cmd: Int, message: IMMessageEntity, isStorageRequired: Boolean = true) {
        SIMLog.d("ReceiveMessageManager", "dispatchMessage: $cmd $isStorageRequired  $message")
        // Filtering and observer calls run on the IO dispatcher; if any per-message callback stops
        // the message, no list callback is called.
        withContext(Dispatchers.IO){
            //入库
            if (filterAndDispatchMessage(cmd, message, isStorageRequired)) return@withContext
            //回调给观察者
            for (observer in observersSnapshot()) {
                observer.onMessageListObserver?.invoke(cmd, listOf(FIMMessage(message)))
            }
        }
    }

    suspend fun dispatchMessageList(cmd: Int, messages: List<IMMessageEntity>, isStorageRequired: Boolean = true) {
        withContext(Dispatchers.IO){
            //入库
            val resultMessage = mutableListOf<IMMessageEntity>()
            for (message in messages) {
                // Stopped messages are dropped from the batch; e.g. 5 in with 2 stopped leaves 3
                // for the list callbacks, each wrapped in a new FIMMessage.
                if (!filterAndDispatchMessage(cmd, message, isStorageRequired)) {
                    resultMessage.add(message)
                }
            }
            if (resultMessage.isEmpty()) return@withContext
            //回调给观察者
            for (observer in observersSnapshot()) {
                observer.onMessageListObserver?.invoke(cmd, resultMessage.map { FIMMessage(it) })
            }
        }
    }

    /**
     * 返回true,消息终止继续分发
     * 否则分发承载观察者消息处理
     */
    private suspend fun filterAndDispatchMessage(cmd: Int, message: IMMessageEntity, isStorageRequired: Boolean = true): Boolean {
        if (isStorageRequired) {
            (FIMDatabaseManager.userDatabase?.messageDao()?.updateOrInsert(message)).let {
                // The id returned by updateOrInsert is written back before the FIMMessage below is
                // built.
                message.messageId = it
            }
        }
        val fimMessage = FIMMessage(message)
        if (message is RemoteMessageBean){
            FIMUserManager.tryUpdateUserInfo(message)
        }
        //回调给观察者
        observersSnapshot().forEach { observer ->
            if (observer.enableFilter) {
                // The user filter is consulted once for each filter-enabled observer reached, so
                // with two such observers it may run twice for one message.
                if (messageFilter(fimMessage)) {
                    //删除数据库中的消息
                    SessionManager.deleteMessageByServerId(message.sessionId, SIMSessionType.toSessionType(message.sessionType),
                        listOf(message.serverId))
                    // A filtered message is deleted from storage by its server id, and dispatch
                    // stops for all remaining observers.
                    return true
                }
            }
            // A callback returning true consumes the message, so observers with higher priority
            // numbers and all list callbacks never see it.
            if (observer.onMessageObserver(cmd, fimMessage)) return true
        }
        return false
    }

    /**
     * 已经过内置消息记录存储的观察者
     * 可能会被过滤掉
     */
    fun registerObserveReceiveMessage(enableFilter: Boolean, messageObserver: suspend (Int, FIMMessage) -> Boolean) {
        registerObserveReceiveMessage(50, enableFilter, messageObserver)
    }

    /**
     * Registering the same lambda twice adds two entries, because the set never treats two
     * observers as equal.
     */
    fun registerObserveReceiveMessage(priority: Int, enableFilter: Boolean, messageObserver: suspend (Int, FIMMessage) -> Boolean) {
        if (priority < 0 || priority > 100) throw IllegalArgumentException("priority 范围是0-100")
        synchronized(incomingMessageObserverTreeSet) {
            incomingMessageObserverTreeSet.add(MessageEventObserver(priority, enableFilter, messageObserver))
        }
    }

    fun registerObserveReceiveMessageList(onIMMessageListObserver: suspend (Int, List<FIMMessage>) -> Unit) {
        synchronized(incomingMessageObserverTreeSet) {
            // List observers get priority 100, no filtering, and a per-message callback that
            // always returns false, so they never stop a message and come last in the order.
            incomingMessageObserverTreeSet.add(
                MessageEventObserver(
                    100, false, { _: Int, _: FIMMessage -> false },
                    onIMMessageListObserver
                )
            )
        }
    }

    /**
     * Matches by lambda equality and removes only the first match, so a lambda registered twice
     * needs two calls.
     */
    fun unregisterObserveReceiveMessage(messageObserver: suspend (Int, FIMMessage) -> Boolean) {
        synchronized(incomingMessageObserverTreeSet) {
        val iterator = incomingMessageObserverTreeSet.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().onMessageObserver == messageObserver) {
                // 比较器从不返回0, TreeSet.remove 找不到元素, 需通过迭代器删除
                iterator.remove()
                break
            }
        }
        }
    }

    /**
     * 用户自定义消息过滤规则 同步形式
     * 是否要过滤
     * @return true 过滤掉
     *         false 不过滤
     */
    var userMessageFilter: ((SIMMessage) -> Boolean)? = null

    /**
     * 用户自定义消息过滤规则 异步形式
     * 是否要过滤
     * @return true 过滤掉
     *         false 不过滤
     */
    var userMessageFilterAsync: ((SIMMessage, (Boolean) -> Unit) -> Unit)? = null
    /**
     * @return true 消息过滤掉
     *          false 消息不过滤  可以进入消息分发
     */
    suspend fun messageFilter(message: FIMMessage): Boolean {
        // The synchronous filter takes precedence; the async one is used only when it is null, and
        // with neither set nothing is filtered.
        if (userMessageFilter != null) {
            return userMessageFilter!!.invoke(message)
        }
        return userMessageFilterAsync?.let {
            // Suspends until the async filter calls back with its verdict; if it never calls back,
            // dispatch of this message waits until the coroutine is cancelled.
            suspendCancellableCoroutine { continuation ->
                it.invoke(message) {
                    continuation.resume(it)
                }
            }

        } ?: false
    }
}
