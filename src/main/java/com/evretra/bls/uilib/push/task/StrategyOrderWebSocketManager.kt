/*
 * Bridges account order pushes from SignalLinker to the Flutter user channel.
 */
package com.evretra.bls.uilib.push.task

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.push.signal.SignalLinker
import com.evretra.bls.uilib.push.task.bean.OrderWebSocketReceiveDataEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订阅STG账户最新订单数据
 */
object StrategyOrderWebSocketManager {

    /**
     * Registers with the default EventBus once, on first use of this object, so the handler below
     * gets events.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * An empty list closes the socket; otherwise it reconnects, which drops earlier subscriptions,
     * and subscribes the ids as strings, e.g. [12, 7] is sent as "12,7".
     */
    fun subscribe(accountList: List<Long>) {
        if (accountList.isEmpty()) {
            SignalLinker.disConnect()
        } else {
            SignalLinker.connect()
            SignalLinker.subscribeAccount(accountList.map { it.toString() }.toSet())
        }
    }


    /**
     * Runs on a background thread and passes the raw data string on unchanged.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onOrderZmqReceiveDataEvent(event: OrderWebSocketReceiveDataEvent) {
        BlsFlutter.getFlutterBoostBinding().userChannel.onOrderZmqReceiveData(event.data)
    }
}
