/*
 * Keeps one market WebSocket connection and routes each incoming message by its category. initPush
 * registers this object on EventBus only once and then connects. connect builds the URL from the
 * locale's push endpoint, the language name and the user key, and it passes onOpen, which sends
 * the cached subscription. Every subscribe call stores its package in subscribedcache before
 * sending it. Parsed messages of the tick, status and account strategy categories go to
 * MarketHelper, and all other categories go to onPushReceiver.
 */
package com.evretra.bls.uilib.push.market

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

    /**
     * Gets every category the when in onMsg does not handle itself, such as forward. When it is
     * null, those messages are dropped.
     */
    private var onPushReceiver: ((MarketPrickPackage) -> Unit)? = null

    private val linker = SimpleWebSocketLinker()
        get() = field

    //暂存
    var subscribedcache: SubscribePackage = SubscribePackage()
        /**
         * Only subscribe writes this, so it holds the last package that was sent, and onOpen sends
         * it again.
         */
        private set
        get() = field

    fun initPush() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        connect()
    }

    fun connect() {
        // With no logged-in user, the string template puts the text null in as the userKey.
        linker.connect(
            "${CurLocales.instance().API.Market.marketWebSocketPush}" +
                    "?langId=${LanguageUtil.getCurrentLanguageName()}" +
                    "&userKey=${FXUserHelper.getUser()?.userKey}",
            onOpen
        )
        // The observer is added on each connect, and disConnect removes it before it disconnects.
        linker.addMsgObserver(onMsg)
    }

    fun disConnect() {
        linker.removeMsgObserver(onMsg)
        linker.disconnect()
    }

    fun subscribe(symbolList: Set<String>) {
        // Symbols are joined with a bar, so {BTC, ETH} becomes "BTC|ETH" in t. An empty set gives
        // an empty t.
        val sp = SubscribePackage(symbolList.joinToString("|", "", ""))
        subscribedcache = sp
        val j = BLJsonUtils.toJson(
            sp
        )
        linker.send(j)
    }

    fun subscribe(subPackage: SubscribePackage) {
        subscribedcache = subPackage
        val j = BLJsonUtils.toJson(
            subPackage
        )
        linker.send(j)
    }


    fun unsubscribe() {
        // Sends a package whose t is empty and whose other topics are null, while the account ids
        // keep their defaults.
        subscribe(mutableSetOf())
    }

    fun send(msg: String) {
        linker.send(msg)
    }

    private val onOpen: () -> Unit = {
        val j = BLJsonUtils.toJson(
            subscribedcache
        )
        linker.send(j)
    }

    private val onMsg: (String) -> Unit = { msg ->
        val mpp = BLJsonUtils.fromJson(
            msg,
            MarketPrickPackage::class.java
        )

        when (mpp.category) {
            MarketPrickPackage.tick -> {
                // Tick data is passed on only when it was parsed as a plain JSON string, and other
                // shapes are ignored.
                if (mpp.data is String)
                    MarketHelper.getInstance().receiveData(mpp.data)
            }
            MarketPrickPackage.status -> {
                mpp.data?.let {
                    // The generic parsed value is turned back into JSON and parsed again, so that
                    // it becomes a typed MarketStatusPackage.
                    val msp = BLJsonUtils.fromJson(
                        BLJsonUtils.toJson(it),
                        MarketStatusPackage::class.java
                    )
                    msp?.let {
                        // For example, id m1 with stockIds [A, B] gives "m1,A,B", and null
                        // stockIds gives "m1,null".
                        MarketHelper.getInstance().receiveMarketStatusData("${mpp.id},${msp.stockIds?.joinToString(",")}")
                    }
                }
            }
            MarketPrickPackage.accountStrategy -> {
                MarketHelper.getInstance().receiveAccountStrategy(mpp)
            }
            else -> {
                onPushReceiver?.invoke(mpp)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZeroSubEvent(event: MarketZeroSubEvent) {
        // A subscribe event first sends an empty subscription and then the new set. If subStrs is
        // null, nothing is sent.
        if (event.isSubscribe){
            event.subStrs?.let {
                unsubscribe()
                subscribe(HashSet(it))
            }
        }else{
            unsubscribe()
        }
    }

    fun setOnPushReceiver(receiver: ((MarketPrickPackage) -> Unit)?) {
        this.onPushReceiver = receiver
    }
}
