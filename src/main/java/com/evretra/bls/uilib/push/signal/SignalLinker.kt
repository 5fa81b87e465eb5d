/*
 * Keeps one shared socket that carries strategy signals and account order data, and turns each
 * incoming message into bus events. connect() first tears down any previous session, which clears
 * both subscription sets. Subscribe calls then store their set and send it, and onOpen sends the
 * stored sets again once the socket is open. Each message is parsed as SignPackage: a new
 * non-blank signal tick is parsed again as NiuStrategyBean and posted, and a non-blank A is posted
 * as OrderWebSocketReceiveDataEvent.
 */
package com.evretra.bls.uilib.push.signal

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.push.abs.SimpleWebSocketLinker
import com.evretra.bls.uilib.push.task.bean.NiuStrategyBean
import com.evretra.bls.uilib.push.task.bean.NiuStrategyPushEvent
import com.evretra.bls.uilib.push.task.bean.OrderWebSocketReceiveDataEvent
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils

object SignalLinker {
    val linker = SimpleWebSocketLinker()

    val onOpen = {
        if (subscribedAccounts.isNotEmpty()) {
            subscribeAccount(subscribedAccounts)
        }
        if (subscribedTicks.isNotEmpty()) {
            subscribeTick(subscribedTicks)
        }
    }

    val onMsg = { msg: String ->
        LogUtil.i("wjr order", msg)
        val sp = BLJsonUtils.fromJson<SignPackage>(msg, SignPackage::class.java)
        if (!sp.SIGNAL_TICK.isNullOrBlank() && sp.SIGNAL_TICK != lastSignalData) {
            lastSignalData = sp.SIGNAL_TICK
            // A bad nested payload is only logged, so the A field below is still posted.
            try {
                val bean = BLJsonUtils.fromJson(lastSignalData, NiuStrategyBean::class.java)
                if (bean != null) {
                    EventBusUtil.post(NiuStrategyPushEvent(bean))
                }
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
        if (!sp.A.isNullOrBlank()) {
            EventBusUtil.post(OrderWebSocketReceiveDataEvent(sp.A))
        }
    }

    // 上次收到的信号推送数据
    private var lastSignalData: String? = null

    // 当前已订阅的symbol
    var subscribedTicks = setOf<String>()

    // 当前已订阅的account
    var subscribedAccounts = setOf<String>()


    fun connect() {
        disConnect()
        linker.connect(CurLocales.instance().API.Market.getTacticsWebSocketPush() + "?langId=${LanguageUtil.getCurrentLanguageName()}", onOpen)
        linker.addMsgObserver(onMsg)
    }

    fun disConnect() {
        subscribedTicks = setOf()
        subscribedAccounts = setOf()
        linker.removeMsgObserver(onMsg)
        linker.disconnect()
    }

    fun subscribeTick(ticks: Set<String>) {
        LogUtil.i("wjr order", "subscribe tick $ticks")
        subscribedTicks = ticks
        // Example: the set {AAA, BBB} goes out as the single string AAA|BBB.
        linker.send(BLJsonUtils.toJson(SubscribeTickPackage(subscribedTicks.joinToString("|"))))
    }

    fun subscribeAccount(accounts: Set<String>) {
        LogUtil.i("wjr order", "subscribe account $accounts")
        subscribedAccounts = accounts
        linker.send(BLJsonUtils.toJson(SubscribeAccountPackage(subscribedAccounts.joinToString(","))))
    }
}
