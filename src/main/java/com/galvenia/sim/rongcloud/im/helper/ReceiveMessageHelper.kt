/*
 * Receives messages from the RongIM client through one listener, wraps each one, refreshes the
 * sender's user info, and then offers it to the registered observers in ascending priority order
 * until one of them returns true. The observers live in a TreeSet guarded by its own monitor.
 * Dispatch works on a copy taken under that monitor, so observers can register or unregister while
 * a message is being handled. Observers registered with enableFilter skip messages that the
 * optional user filter rejects, and rejected messages are also deleted remotely. init() attaches
 * the listener and installs the built-in observers.
 */
package com.galvenia.sim.rongcloud.im.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.manager.userLifecycleScope
import com.galvenia.sim.base.utils.SIMLog
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.TreeSet
import kotlin.coroutines.resume

private const val TAG = "ReceiveMessageHelper"

internal object ReceiveMessageHelper {
    /**
     * Returns true to drop a message; when set, it takes precedence and the async filter is never
     * consulted.
     */
    var userMessageFilter: ((message: SIMMessage) -> Boolean)? = null
    /**
     * The caller stays suspended until the supplied callback runs, so the callback must be
     * invoked.
     */
    var userMessageFilterAsync: ((message: SIMMessage, filter: (need: Boolean) -> Unit) -> Unit)? = null

    // Never returns 0, so observers sharing a priority are all kept
    internal val incomingMessageObserverTreeSet: TreeSet<MessageEventObserver> = TreeSet { e1, e2 ->
        if (e1.priority > e2.priority) 1
        else -1
    }

    private val incomingMessageObserver = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            SIMLog.i(TAG, "onReceived: $message")
            // Null messages are ignored before any coroutine is started.
            if (message == null) return
            // The work runs as a coroutine on Dispatchers.IO because both the observers and the
            // async filter suspend.
            userLifecycleScope.launch(Dispatchers.IO) {
                val simMessage = RCIMMessage(message)
                UserServiceHelper.tryUpdateUserInfo(simMessage)
                // Iterates a snapshot in ascending priority, so the event-change observer (1) sees
                // a message before the main message observer (100).
                synchronized(incomingMessageObserverTreeSet) { incomingMessageObserverTreeSet.toList() }.forEach {
                    // An observer that returns true consumes the message and stops the loop. The
                    // filter runs again for each enabled observer it reaches.
                    if ((!it.enableFilter || !messageFilter(simMessage)) && it.messageObserver(simMessage)) {
                        return@launch
                    }
                }
            }
        }
    }

    fun init() {
        // Removing before adding keeps a repeated init() from attaching the listener twice.
        RongIMClient.removeOnReceiveMessageListener(incomingMessageObserver)
        RongIMClient.addOnReceiveMessageListener(incomingMessageObserver)


        // The TreeSet never treats two entries as equal, so re-adding would not deduplicate;
        // explicit removal keeps repeated init() calls from doubling the built-in observers.
        unregisterObserveReceiveMessage(RCEventChangeMsgHelper.incomingEventChangeMessageObserver)
        unregisterObserveReceiveMessage(SystemMessageHelper.incomingSystemMessageObserver)
        unregisterObserveReceiveMessage(MessageHelper.multiClientReceiveObserver)
        unregisterObserveReceiveMessage(MessageHelper.incomingMessageObserver)
        // Unfiltered event and system observers run first, and the filtered message observers run
        // last at 99 and 100.
        registerObserveReceiveMessage(
            1,
            false,
            RCEventChangeMsgHelper.incomingEventChangeMessageObserver
        )
        registerObserveReceiveMessage(
            2,
            false,
            SystemMessageHelper.incomingSystemMessageObserver
        )
        registerObserveReceiveMessage(
            99,
            true,
            MessageHelper.multiClientReceiveObserver
        )
        registerObserveReceiveMessage(
            100,
            true,
            MessageHelper.incomingMessageObserver
        )

        RongIMClient.setReadReceiptListener(MessageHelper.msgReceiptListener)
    }

    /**
     * 注册消息接收者
     */
    fun registerObserveReceiveMessage(
        enableFilter: Boolean,
        messageObserver: suspend (message: SIMMessage) -> Boolean
    ) {
        // Default priority 50 sits between the system observer (2) and the multi-client observer
        // (99).
        registerObserveReceiveMessage(50, enableFilter, messageObserver)
    }

    /**
     * 注册消息接收者
     */
    fun registerObserveReceiveMessage(
        priority: Int,
        enableFilter: Boolean,
        messageObserver: suspend (message: SIMMessage) -> Boolean
    ) {
        // Values outside 0..100 throw IllegalArgumentException before anything is stored.
        require(priority in 0..100) {
            "priority 范围是0-100"
        }
        synchronized(incomingMessageObserverTreeSet) {
            // Registering the same lambda twice adds two entries, and that lambda then runs twice
            // per message.
            incomingMessageObserverTreeSet.add(
                MessageEventObserver(
                    priority,
                    enableFilter,
                    messageObserver
                )
            )
        }
    }

    /**
     * 取消注册消息接收者
     */
    fun unregisterObserveReceiveMessage(messageObserver: suspend (message: SIMMessage) -> Boolean) {
        // The comparator never returns 0, so remove through the iterator
        synchronized(incomingMessageObserverTreeSet) {
            val iterator = incomingMessageObserverTreeSet.iterator()
            while (iterator.hasNext()) {
                // Matches by equality on the function object, so the instance that was registered
                // must be passed in; only the first match is removed.
                if (iterator.next().messageObserver == messageObserver) {
                    iterator.remove()
                    break
                }
            }
        }
    }

    /**
     * 通知接收到消息
     */
    fun notifyMessageReceive(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ) {
        incomingMessageObserver.onReceived(message, left, hasPackage, offline)
    }

    /**
     * Returns true when the message should be dropped, and returns false when neither filter is
     * set.
     */
    suspend fun messageFilter(message: RCIMMessage): Boolean {
        val originalMessage = message.originalMessage
        // Deletion is asynchronous and its outcome is only logged, so it never changes the
        // filter's result.
        fun deleteMsg() {
            RongIMClient.getInstance().deleteRemoteMessages(
                originalMessage.conversationType,
                originalMessage.targetId,
                listOf(originalMessage).toTypedArray(),
                object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        SIMLog.i("需要过滤的消息[${originalMessage.messageId}]删除成功")
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        SIMLog.e("需要过滤的消息[${originalMessage.messageId}]删除失败，code: ${errorCode?.code}  msg:${errorCode?.message}")
                    }
                })
        }
        userMessageFilter?.let {
            // apply passes the filter's Boolean through unchanged after any deletion.
            return it.invoke(message).apply {
                if (this) {
                    deleteMsg()
                }
            }
        }
        userMessageFilterAsync?.let { userMessageFilterAsync ->
            return suspendCancellableCoroutine {
                userMessageFilterAsync.invoke(message) { need ->
                    if (need) {
                        deleteMsg()
                    }
                    // A second call to the callback would resume an already resumed continuation,
                    // which throws IllegalStateException.
                    it.resume(need)
                }
            }
        }
        return false
    }
}
