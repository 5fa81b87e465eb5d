/*
 * Keeps one OkHttp WebSocket alive and passes its frames to observers. Socket callbacks and public
 * calls post messages to a main-looper handler, which owns the open flag and the queue of pending
 * sends, so text sent before the open event goes out in order once it arrives. Each binary frame
 * stamps lastReceiveTime and arms a delayed check. If no newer frame comes within 15 s, or the
 * socket fails, the handler tears the socket down and reopens it with the saved request and onOpen
 * callback.
 */
package com.evretra.bls.uilib.push.abs

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.galvenia.common.utils.BLog
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * 自己简单的封装项目用webSocket
 * 1.心跳超时检测
 * 2.自动重连
 *
 */
class SimpleWebSocketLinker{
    var LogTag = "SimpleWebSocketLinker"
    var client: OkHttpClient = OkHttpClient.Builder().build()
    var webSocket: WebSocket? = null
    val reconnectTime: Long = 10000     //重连时间
    val disconnectTime: Long = 15000    //超过多久没收到心跳算断拉
    @Volatile
    var lastReceiveTime:Long = 0            //上次收到时间 用于判断接受心跳
    val KeyOpenState = 1                //打开了连接
    val KeyHeartBeat = 2                //心跳
    val keyReconnect = 3                //重连
    val keySendMsg = 4                  //消息
    /**
     * Sends posted before open wait here. Only the handler touches this list; it is drained in
     * order and cleared on open, and cleared on disconnect.
     */
    var waitingQueue = mutableListOf<() -> Unit>()
    var curRequest:Request? = null
    var hasOpen = false                                              //是否开启了
    var onOpen: (() -> Unit)? = null
    /**
     * A copy-on-write set lets observers be added or removed while a frame is being dispatched on
     * the socket thread; adding the same lambda twice keeps one entry.
     */
    var onMessageArriveSet = CopyOnWriteArraySet<((String) -> Unit)>()
    /** Tells a heartbeat frame from a data frame; the default heartbeat is "1". */
    var onHeartMsg: (String) -> Boolean = { it == "1" }
    /**
     * Bound to the main looper, so every state change made through messages runs on one thread, in
     * posting order.
     */
    var handler:Handler = object :Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                KeyOpenState -> {
                    hasOpen = true
                    onOpen?.invoke()
                    if (waitingQueue.isNotEmpty()) {
                        for (sendFun in waitingQueue) sendFun()
                        waitingQueue.clear()
                    }
                }
                /**
                 * 心脏重连
                 */
                KeyHeartBeat -> {
                    val what  = msg.obj
                    // A check acts only if no frame came after it was armed. A frame at 1000 ms
                    // arms a check carrying 1000 for 16000 ms; a frame at 5000 ms moves
                    // lastReceiveTime to 5000, so that check finds a mismatch and does nothing,
                    // and the check armed at 5000 decides at 20000 ms.
                    if (what is Long && what == lastReceiveTime) reconnect()

                }
                // The identity check drops failures from a socket already replaced by reconnect or
                // cleared by disconnect, so an old failure does not restart a newer link.
                keyReconnect -> if (msg.obj === webSocket) reconnect()
                keySendMsg -> {
                    val what = msg.obj
                    if (what is String) {
                        val sendFun = {
                            BLog.d(LogTag," ---- send  $what")
                            webSocket?.send(what)
                            Unit
                        }
                        // Before open, the send is wrapped and appended at the end, so queued
                        // messages go out in call order.
                        if (hasOpen) sendFun()
                        else waitingQueue.add(waitingQueue.size,sendFun)
                    }
                }
            }
        }
    }

    /**
     * 连接WebSocket
     */
    public fun connect(url: String, onOpen: (() -> Unit)? = null) = connect(client, Request.Builder().url(url).build(), onOpen)

    public fun connect(client: OkHttpClient, request: Request,onOpen: (() -> Unit)? = null){
        this.onOpen = onOpen
        this.client = client
        curRequest = request
        // Listener callbacks run on OkHttp's socket thread, so they only stamp times and post to
        // the handler, apart from handing frames to observers.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                BLog.d(LogTag,"webSocket ---- onOpen ")
                lastReceiveTime = System.currentTimeMillis()
                val openMessage = Message.obtain()
                openMessage.what = KeyOpenState
                handler.sendMessage(openMessage)
                // Arms the first liveness check 15 s after open. Each later binary frame arms the
                // next one.
                handler.sendMessageDelayed(handler.obtainMessage(KeyHeartBeat, lastReceiveTime),disconnectTime)
            }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                BLog.d(LogTag,"webSocket ---- onClosed ${code} ${reason}")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                lastReceiveTime = System.currentTimeMillis()
                val msg = bytes.utf8()
                // Every binary frame re-arms the check. The frame "1" is a heartbeat and does only
                // that; every other frame also goes to the observers, on the socket's thread.
                handler.sendMessageDelayed(handler.obtainMessage(KeyHeartBeat, lastReceiveTime), disconnectTime)
                if (!onHeartMsg(msg)) {
                    for (observer in onMessageArriveSet) observer(msg)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                BLog.d(LogTag,"webSocket ---- onFailure ${response} : ${t.message}")
                val reconnectMessage = Message.obtain()
                reconnectMessage.what = keyReconnect
                reconnectMessage.obj = webSocket
                // The retry waits 10 s and carries this socket, so the handler can ignore it if
                // the link has changed in the meantime.
                handler.sendMessageDelayed(reconnectMessage, reconnectTime)
            }
        })
    }


    /**
     * 断开
     */
    public fun disconnect(code: Int =  1000, reason: String = "close"){
        hasOpen = false
        curRequest = null
        waitingQueue.clear()
        // Removes every pending open, send, check and retry message, so sends posted but not yet
        // handled are dropped too.
        handler.removeCallbacksAndMessages(null)
        webSocket?.close(code, reason)
        webSocket = null
    }

    /**
     * 发送消息
     */
    public fun send(msg: String){
        val sendMessage = handler.obtainMessage()
        sendMessage.what = keySendMsg
        sendMessage.obj = msg
        handler.sendMessage(sendMessage)
    }

    private fun reconnect(){
        // Saved first because disconnect clears curRequest; if it was already null, nothing is
        // reopened.
        val oldRequest = curRequest
        disconnect()
        oldRequest?.apply { connect(client,oldRequest,onOpen = onOpen) }
    }

    /**
     * 增加消息通知
     */
    public fun addMsgObserver(observer: ((String) -> Unit)) {
        onMessageArriveSet.add(observer)
    }

    public fun removeMsgObserver(observer: ((String) -> Unit)) {
        onMessageArriveSet.remove(observer)
    }
}
