/*
 * Keeps one OkHttp WebSocket to a trade push server, queues commands until the socket is open, and
 * replays subscriptions after a reconnect. Listener callbacks run off the main thread and hand
 * work to a main-looper Handler. That Handler drains the waiting queue on open, sends a heartbeat
 * and an account keep-alive every 10 s, and reconnects on silence or failure. Text frames are
 * parsed by their cmd field, posted as EventBus order or account events, and passed to every
 * registered observer. reconnect snapshots the request, the cur* fields and sentCustomMsg, calls
 * close to clear them, then relinks and sends them again.
 */
package com.evretra.bls.uilib.push.trade

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evretra.bls.uilib.module.niu.order.AccountOrderEventCT4
import com.evretra.bls.uilib.module.niu.order.OrderEventCT4
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.utils.GsonUtil
import com.evretra.bls.uilib.module.niu.entity.AccountAndOrderBean
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class TradeLinker {

    val client: OkHttpClient = OkHttpClient.Builder().build()
    var webSocket: WebSocket? = null
    var curRequest: Request? = null
    /**
     * Set true only on the handler thread when KeyOpenState is handled, and read on caller threads
     * to choose between sending at once and queuing; Volatile makes that write visible across
     * threads.
     */
    @Volatile
    var hasOpen = false

    /**
     * Message.what codes handled by the Handler built in configHandle.
     */
    val KeyPing = 1
    val KeyOpenState = 2
    val KeyKeepUserLive = 3
    val keyReconnect = 4
    /**
     * Tasks queued while hasOpen is false; they run in insertion order when KeyOpenState is
     * handled, then the list is cleared, or close drops them.
     */
    var waitingQueue = CopyOnWriteArrayList<() -> Unit>()
    var onMessageArriveSet =
        CopyOnWriteArraySet<(Int, String) -> Unit>() // 消息监听者set，因为可能同时会有多个面板监听消息，所以用set，保证不重复


    /**
     * If no frame arrives for longer than this, the next ping tick reconnects instead of sending a
     * heartbeat.
     */
    val disconnectTime = 35 * 1000L
    /**
     * Delay between a socket failure and the reconnect it schedules.
     */
    val reconnectTime = 10 * 1000L
    /**
     * Updated on open and on every text frame, then compared with disconnectTime.
     */
    var lastReceiveTime = 0L

    /**
     * Last lists passed to subscribe and subscribeOther; reconnect replays them and close sets
     * them to null.
     */
    var curSubscribe: List<Long>? = null
    var curSubscribeOther: List<Long>? = null
    var curLiveUser: Long? = null
    /**
     * Every non-empty sendCustom payload, in call order and with duplicates, so reconnect can
     * resend them all.
     */
    var sentCustomMsg = mutableListOf<String>()

    /**
     * Stays null until the first onOpen or onFailure calls configHandle; until then sendPing and
     * keep-alive do nothing.
     */
    var handler: Handler? = null
    var LogTag = "TradeLinker"


    /**
     * 增加监听消息者
     */
    fun addMessageObserver(observer: (type: Int, content: String) -> Unit) {
        onMessageArriveSet.add(observer)
    }

    /**
     * 移除监听消息者
     */
    fun removeMessageObserver(observer: (type: Int, content: String) -> Unit) {
        onMessageArriveSet.remove(observer)
    }

    /**
     * 连接
     */
    fun link(url: String, token: String?) {
        // A null token is written into the query as the text null.
        val request = Request.Builder()
            .url("$url?ct4Token=$token")
            .build()
        link(request)
    }


    fun link(request: Request) {
        // Kept so reconnect can open a new socket with the same request.
        curRequest = request
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                BLog.d(LogTag, "webSocket ---- onOpen ")
                // The handler is created on the first open or the first failure, whichever comes
                // first.
                if (handler == null) {
                    configHandle()
                }
                // Resets the silence timer, so the first ping check does not see a time left over
                // from an earlier socket.
                lastReceiveTime = System.currentTimeMillis()
                // Starts the heartbeat loop: an immediate KeyPing, which then reschedules itself.
                sendPing()
                // Posting KeyOpenState instead of setting hasOpen here means queued tasks run on
                // the main thread.
                handler?.apply {
                    val message = Message.obtain()
                    message.what = KeyOpenState
                    sendMessage(message)
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                BLog.d(LogTag, "webSocket ---- onClosed $code $reason")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                lastReceiveTime = System.currentTimeMillis()
                try {
                    // The first parse only reads cmd; the same text is parsed again into the type
                    // that cmd selects.
                    val cmdPackage = BLJsonUtils.fromJson(text, CmdPackage::class.java)
                    when (cmdPackage.cmd) {
                        CmdPackage.cmdUpdateOrder -> {
                            val cmdData = BLJsonUtils.fromJson(text, CmdUpdateOrder::class.java)
                            cmdData.data?.apply {
                                EventBusUtil.post(OrderEventCT4(this))
                            }
                        }
                        CmdPackage.cmdUpdateAccount -> {
                            val cmdData = BLJsonUtils.fromJson(text, CmdUpdateAccountOrder::class.java)
                            cmdData.data?.apply {
                                EventBusUtil.post(AccountOrderEventCT4(this))
                            }
                        }
                    }
                    // Observers get every frame whose cmd is non-null, whatever its value, after
                    // the EventBus post.
                    cmdPackage.cmd?.let { cmd ->
                        for (observer in onMessageArriveSet) {
                            observer.invoke(cmd, text)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                BLog.d(LogTag, "webSocket ---- onFailure $response : ${t.message}")
                // Failures of a socket that has already been replaced, for example by reconnect,
                // are ignored, so one failure schedules only one reconnect.
                if (webSocket !== this@TradeLinker.webSocket) return
                if (handler == null) {
                    configHandle()
                }
                handler?.apply {
                    val message = Message.obtain()
                    message.what = keyReconnect
                    sendMessageDelayed(message, reconnectTime)
                }
            }
        })
    }


    private fun configHandle() {
        val mainLooper = Looper.getMainLooper()
        handler = object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                BLog.d(LogTag, "webSocket ---- send message ${msg.what} ")
                when (msg.what) {
                    KeyPing -> {
                        // Example: last frame at 0 ms, tick at 36 000 ms gives 36 000 > 35 000, so
                        // reconnect; a tick at 30 000 ms sends a heartbeat and schedules the next
                        // one at 40 000 ms.
                        if (System.currentTimeMillis() - lastReceiveTime > disconnectTime) {
                            reconnect()
                        } else {
                            webSocket?.send(
                                GsonUtil.getInstance().toJson(
                                    LinkCmd().apply {
                                        cmd = CmdPackage.cmdHeart.toString()
                                        data = "ping"
                                    }
                                )
                            )
                            // The heartbeat loop reschedules only from here; close removes the
                            // pending tick and the next onOpen starts a new loop.
                            sendPing(10 * 1000L)
                        }
                    }
                    KeyKeepUserLive -> {
                        webSocket?.send(
                            GsonUtil.getInstance().toJson(
                                SubscribeKeepAccountLive().apply {
                                    cmd = CmdPackage.cmdKeepAccountLive.toString()
                                    // obj must be the Long uid set by keepUserLive.
                                    data = msg.obj as Long
                                }
                            )
                        )
                        // The copy keeps what and obj, so the keep-alive repeats every 10 s until
                        // removeMessages(KeyKeepUserLive) or close.
                        sendMessageDelayed(Message.obtain(msg), 10 * 1000L)
                    }
                    KeyOpenState -> {
                        hasOpen = true
                        if (waitingQueue.isNotEmpty()) {
                            for (task in waitingQueue) {
                                task.invoke()
                            }
                            waitingQueue.clear()
                        }
                    }
                    keyReconnect -> {
                        reconnect()
                    }
                }
            }
        }
    }


    /**
     * 主动关闭
     */
    fun close(
        code: Int = 1000,
        reason: String = "remove page"
    ) {
        // Clears the state that reconnect copies beforehand; a plain close therefore leaves
        // nothing to replay.
        hasOpen = false
        curRequest = null
        curLiveUser = null
        curSubscribe = null
        curSubscribeOther = null
        sentCustomMsg.clear()
        webSocket?.close(code, reason)
        waitingQueue.clear()
        // Removes pending ping, keep-alive, open and reconnect messages, which ends the heartbeat
        // loop.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * 订阅账号
     */
    fun subscribe(account: List<Long>) {
        // An empty list returns early, leaving curSubscribe and the server side unchanged.
        if (account.isNullOrEmpty()) return
        curSubscribe = account
        val task: () -> Unit = {
            BLog.d(LogTag, " ---- subscribe $account")
            webSocket?.send(
                GsonUtil.getInstance().toJson(
                    SubscribeCmd().apply {
                        cmd = SubscribeCmd.CMD_SUBSCRIBE_ACCOUNTS.toString()
                        data = account
                    }
                )
            )
        }
        if (hasOpen) {
            task.invoke()
        } else {
            // Inserting at size appends, so tasks keep their call order.
            waitingQueue.add(waitingQueue.size, task)
        }
    }

    /**
     * 订阅账号（cmd 200）. Unlike subscribe, an empty list is sent too: it clears the account
     * subscriptions and leaves the socket open.
     */
    fun subscribeAccounts(account: List<Long>) {
        // An empty list is stored as null, so reconnect has nothing to replay.
        curSubscribe = account.ifEmpty { null }
        val task: () -> Unit = {
            BLog.d(LogTag, " ---- subscribeAccounts $account")
            webSocket?.send(
                GsonUtil.getInstance().toJson(
                    SubscribeCmd().apply {
                        cmd = SubscribeCmd.CMD_SUBSCRIBE_ACCOUNTS.toString()
                        data = account
                    }
                )
            )
        }
        if (hasOpen) {
            task.invoke()
        } else {
            waitingQueue.add(waitingQueue.size, task)
        }
    }

    /**
     * 订阅账户和账户下的订单: the ct4 account (cmd 200), then its orders (cmd 206). The order
     * message goes through sendCustom, so it is sent again after a reconnect.
     */
    fun subscribeAccountOrders(accountId: String, orderIds: List<String>) {
        // A non-numeric accountId skips the account subscription; the order message is still sent.
        accountId.toLongOrNull()?.let { subscribeAccounts(listOf(it)) }
        sendCustom(
            GsonUtil.getInstance().toJson(
                SubscribeAccountAndOrder(SubscribeCmd.CMD_SUBSCRIBE_ACCOUNT_ORDER, orderIds.toMutableList())
            )
        )
    }

    /**
     * subscribeAccountOrders for the bean's ct4 account and the tickets it holds.
     */
    fun subscribeAccountAndOrder(accountAndOrderBean: AccountAndOrderBean) {
        subscribeAccountOrders(
            accountAndOrderBean.ct4AccountId.toString(),
            accountAndOrderBean.tickets.map { it.ticket.toString() }
        )
    }

    /**
     * 订阅其他账号
     */
    fun subscribeOther(account: List<Long>) {
        if (account.isNullOrEmpty()) return
        curSubscribeOther = account
        val task: () -> Unit = {
            BLog.d(LogTag, " ---- subscribe other $account")
            webSocket?.send(
                GsonUtil.getInstance().toJson(
                    SubscribeCmd().apply {
                        cmd = SubscribeCmd.CMD_SUBSCRIBE_ACCOUNTS_OTHER.toString()
                        data = account
                    }
                )
            )
        }
        if (hasOpen) {
            task.invoke()
        } else {
            waitingQueue.add(waitingQueue.size, task)
        }
    }

    /**
     * 发送自定义参数
     */
    fun sendCustom(value: String) {
        // Empty strings are neither recorded nor sent.
        if (value.isEmpty()) return
        // Recorded even when sent at once, so reconnect resends it; repeated calls with the same
        // value add duplicate entries.
        sentCustomMsg.add(value)
        val task: () -> Unit = {
            BLog.d(LogTag, " ---- sendCustom  $value")
            webSocket?.send(value)
        }
        if (hasOpen) {
            task.invoke()
        } else {
            waitingQueue.add(waitingQueue.size, task)
        }
    }

    /**
     * 保持指定用户实时更新
     */
    fun keepUserLive(uid: Long) {
        // Calling this again replaces the uid, and the task's removeMessages stops the old
        // keep-alive loop before the new one starts.
        curLiveUser = uid
        val task: () -> Unit = {
            BLog.d(LogTag, " ---- keepLive $uid")
            handler?.apply {
                removeMessages(KeyKeepUserLive)
                val message = Message.obtain()
                message.what = KeyKeepUserLive
                message.obj = uid
                sendMessage(message)
            }
        }
        if (hasOpen) {
            task.invoke()
        } else {
            waitingQueue.add(waitingQueue.size, task)
        }
    }

    /**
     * 停止用户刷新
     */
    fun userLeave(){
        // Only stops further keep-alive frames; no leave command is sent.
        curLiveUser = null
        val task: () -> Unit = {
            BLog.d(LogTag, " ---- userLeave ")
            handler?.removeMessages(KeyKeepUserLive)
        }
        if (hasOpen) {
            task.invoke()
        } else {
            waitingQueue.add(waitingQueue.size, task)
        }
    }

    /**
     * Does nothing while handler is null.
     */
    fun sendPing(delay: Long = 0L) {
        val message = Message.obtain()
        message.what = KeyPing
        if (delay == 0L) {
            handler?.sendMessage(message)
        } else {
            handler?.sendMessageDelayed(message, delay)
        }
    }

    fun reconnect() {
        // Snapshots taken before close, which clears these fields.
        val request = curRequest
        val liveUser = curLiveUser
        val subscribe = curSubscribe
        val subscribeOther = curSubscribeOther
        val sendCustomMsg: MutableList<String> = ArrayList()
        sendCustomMsg.addAll(sentCustomMsg)
        close()
        // link runs first; hasOpen is false after close, so the calls below queue until the new
        // socket opens.
        request?.apply {
            link(this)
        }
        subscribe?.apply {
            subscribe(this)
        }
        subscribeOther?.apply {
            subscribeOther(this)
        }
        liveUser?.apply {
            keepUserLive(this)
        }
        // sendCustom adds each message back into sentCustomMsg, which close emptied, so the list
        // does not double on each reconnect.
        for (msg in sendCustomMsg) {
            sendCustom(msg)
        }
    }


}
