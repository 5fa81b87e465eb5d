/*
 * Wraps a STOMP client over OkHttp that connects to the market push URL, watches its lifecycle on
 * the main thread and passes topic payloads to registered observers. An error or a failed server
 * heartbeat schedules a reconnect after 5 s, which disconnects, connects again and resubscribes
 * only the last topic given to subscribe. connect must run before subscribe, since subscribe needs
 * the client that connect creates.
 */
package com.evretra.bls.uilib.push.abs

import android.os.Handler
import android.os.Looper
import com.evretra.bls.uilib.locales.CurLocales
import com.galvenia.common.utils.BLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArraySet
import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader

/**
 * 自己简单的封装项目用 Stomp 协议
 *
 */
class SimpleWebSocketStompLinker{
    var LogTag = "SimpleWebSocketStompLinker"
    private val handle: Handler = Handler(Looper.getMainLooper())
    private var retryTime: Long = 5000     //重连时间
    private var client: StompClient? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var lastSubscribe:String? = null
    var onMessageArriveSet = CopyOnWriteArraySet<((String) -> Unit)>()
    val PASSCODE = "passcode"
    val LOGIN = "login"

    /**
     * 连接
     */
    public fun connect() {
        // A fresh container is made each time, because disconnect disposes the old one and a
        // disposed CompositeDisposable disposes anything added to it later.
        compositeDisposable = CompositeDisposable()
        client = Stomp.over(Stomp.ConnectionProvider.OKHTTP,CurLocales.instance().API.Market.niuWebSocketPush)

        client?.apply {
            val headers: MutableList<StompHeader> = mutableListOf()
            // Both heartbeats are 10000 ms; a missed server heartbeat arrives as
            // FAILED_SERVER_HEARTBEAT below.
            withClientHeartbeat(10000).withServerHeartbeat(10000)

            //监听连接状态，出错或服务端心跳失败时延迟重连
            val lifecycle = lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event: LifecycleEvent ->
                when (event.type) {
                    LifecycleEvent.Type.OPENED -> BLog.d(LogTag, "OPENED")
                    LifecycleEvent.Type.ERROR -> {
                        BLog.d(LogTag, "ERROR")
                        // Posted on the main-looper handler, so disconnect can cancel it before it
                        // fires.
                        handle.postDelayed({ reconnect() }, retryTime)
                    }
                    LifecycleEvent.Type.CLOSED -> BLog.d(LogTag, "CLOSED")
                    LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT -> {
                        BLog.d(LogTag, "FAILED_SERVER_HEARTBEAT")
                        handle.postDelayed({ reconnect() }, retryTime)
                    }
                    else -> {}
                }
            }
            compositeDisposable?.add(lifecycle)
            connect(headers)
        }
    }
    /**
     * 订阅某个地址
     */
    public fun subscribe(content : String){
        // Recorded even when client is null, so a later reconnect still subscribes to it; only the
        // latest topic is kept.
        lastSubscribe = content
        var topic = client?.topic(content)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ message ->
                BLog.d(LogTag,"收到消息 ${this@SimpleWebSocketStompLinker.hashCode()} ${message}")
                // There is no observeOn here, so unlike lifecycle events, observers are not
                // switched to the main thread.
                for (observer in onMessageArriveSet) observer(message.payload)
            }, { e: Throwable -> BLog.d(LogTag, "错误 ${e}") })
        if(null != topic) compositeDisposable?.add(topic)
    }

    /**
     * 断开
     */
    public fun disconnect(){
        client?.disconnect()
        compositeDisposable?.dispose()
        client = null
        lastSubscribe = null
        // Cancels any delayed reconnect still pending.
        handle.removeCallbacksAndMessages(null)
    }

    /**
     * True from connect until disconnect, whether or not the socket has opened yet.
     */
    public fun isConnected() = client != null
    private fun reconnect(){
        // Read before disconnect, which clears it.
        val curLast = lastSubscribe
        disconnect()
        connect()
        curLast?.let { subscribe(it) }
    }
    public fun addMsgObserver(observer: ((String) -> Unit)) {
        onMessageArriveSet.add(observer)
    }
    public fun removeMsgObserver(observer: ((String) -> Unit)) {
        onMessageArriveSet.remove(observer)
    }
}
