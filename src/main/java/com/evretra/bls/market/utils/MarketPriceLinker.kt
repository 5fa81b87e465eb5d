/*
 * Holds one market websocket connection and routes its pushes into MarketHelper. Connect opens the
 * socket with language and user key in the query, sends the current subscription set once open,
 * and registers onMsg; disConnect removes that observer and closes. Symbols are sent as one
 * pipe-joined string, and subscribedList is the shared state that onOpen replays on each connect.
 * A MarketZeroSubEvent handled on the main thread either clears the subscription set or replaces
 * it.
 */
package com.evretra.bls.market.utils

import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import com.evretra.bls.uilib.push.abs.SimpleWebSocketLinker
import com.evretra.bls.uilib.utils.LanguageUtil
import com.galvenia.common.json.BLJsonUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object MarketPriceLinker {

    val linker = SimpleWebSocketLinker()

    /**
     * Replaced whole on each subscribe and read by onOpen, so a reconnect resends the last set.
     */
    var subscribedList = setOf<String>()

    val onOpen: () -> Unit = {
        linker.send(BLJsonUtils.toJson(SubscribePackage(subscribedList.joinToString("|"))))
    }

    val onMsg: (String) -> Unit = onMsg@{ msg ->
        val mpp = BLJsonUtils.fromJson(msg, MarketPrickPackage::class.java)
        when (mpp.category) {
            MarketPrickPackage.tick -> {
                // Tick data is forwarded only when it was parsed as a String.
                if (mpp.data is String) {
                    MarketHelper.getInstance().receiveData(mpp.data)
                }
            }
            MarketPrickPackage.status -> {
                val data = mpp.data ?: return@onMsg
                // Status data arrives as a generic object, so it is re-serialised and parsed as
                // MarketStatusPackage; id "X" with ids [a, b] yields "X,a,b".
                val msp = BLJsonUtils.fromJson(BLJsonUtils.toJson(data), MarketStatusPackage::class.java) ?: return@onMsg
                MarketHelper.getInstance()
                    .receiveMarketStatusData("${mpp.id},${msp.stockIds?.joinToString(",")}")
            }
        }
    }

    fun initPush() {
        // The check stops a repeated initPush from registering twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        connect()
    }

    fun connect() {

        linker.connect(
            "${CurLocales.instance().API.Market.marketWebSocketPush}?langId=${LanguageUtil.getCurrentLanguageName()}&userKey=${FXUserHelper.user?.userKey}",
            onOpen
        )
        linker.addMsgObserver(onMsg)
    }

    fun disConnect() {
        linker.removeMsgObserver(onMsg)
        linker.disconnect()
    }


    fun subscribe(symbolList: Set<String>) {
        subscribedList = symbolList
        linker.send(BLJsonUtils.toJson(SubscribePackage(symbolList.joinToString("|"))))
    }

    fun unsubscribe() {
        // Sending an empty set clears the server-side subscription.
        subscribe(linkedSetOf<String>())
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroSubEvent(event: MarketZeroSubEvent) {
        if(!event.isSubscribe){
            unsubscribe()
        }else{
            // A subscribe event without symbols is ignored and keeps the current set.
            if (event.subStrs==null) return
            unsubscribe()
            subscribe(event.subStrs!!.toHashSet())
        }
    }

}
