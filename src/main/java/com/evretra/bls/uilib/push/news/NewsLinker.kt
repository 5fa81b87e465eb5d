/*
 * Keeps one websocket connection to the news push endpoint and passes each parsed message to every
 * registered listener. init registers for EventBus once and then connects. Language or VIP status
 * events call reconnect, which removes the message observer and disconnects before connecting
 * again with a freshly built URL. Once connected, the language subscription is sent;
 * subscribeAccount sends it with account filters, and unsubscribeAccount sends it alone.
 */
package com.evretra.bls.uilib.push.news

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent
import com.evretra.bls.uilib.module.vip.event.VipStatusChange
import com.evretra.bls.uilib.push.abs.SimpleWebSocketLinker
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.utils.json.BvGsonParse
import java.util.concurrent.CopyOnWriteArraySet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NewsLinker{
    private val linker = SimpleWebSocketLinker()
    private var onMessageArriveSet = CopyOnWriteArraySet<Function1<NewsWsData,Unit>>()
    /**
     * Kept as one function value so that disConnect removes the same reference that connect added.
     * If a message fails to parse, or a listener throws, the error is printed and the rest of that
     * message's delivery stops.
     */
    private val onMsg = fun(msg:String){
        try {
            val data = BvGsonParse.GSON.fromJson(msg,NewsWsData::class.java)
            onMessageArriveSet.forEach{
                it.invoke(data)
            }
        }catch (e:Exception){e.printStackTrace()}
    }
    fun init(){
        // Skips registering a second time when init is called again.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this@NewsLinker)
        }
        connect()
    }
    fun connect(){
        // Built on each call so that a changed language id is picked up.
        val url = "${CurLocales.instance().API.Market.getNewsPush()}?langId=${LanguageUtil.getWssPushLanguageId()}&appType=${getAppType()}&dataType=3"
        linker.connect(url){
            subscribeSignal()
        }
        linker.onHeartMsg = { it == "10"}
        linker.addMsgObserver(onMsg)
    }
    fun disConnect(){
        linker.removeMsgObserver(onMsg)
        linker.disconnect()
    }
    fun reconnect(){
        disConnect()
        connect()
    }
    private fun getAppType():Int{
        if (ProjectFlavorUtils.isFBCJ()){
            return 2
        }
        return 1
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLanguageChange(event: LanguageChangeEvent){
        reconnect()
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onVipStatusChange(event: VipStatusChange){
        reconnect()
    }
    fun addMsgObserver(observer:(NewsWsData)->Unit){
        onMessageArriveSet.add(observer)
    }
    fun removeMsgObserver(observer:(NewsWsData)->Unit){
        onMessageArriveSet.remove(observer)
    }
    fun subscribeAccount(accounts:Set<String>){
        // The prefix is added only once, so {"1","2"} gives "A_1|2".
        val sub = accounts.joinToString(separator = "|", prefix = "A_")
        send("SIGNAL|LANG_${LanguageUtil.getWssPushLanguageId()}|${sub}")
    }
    fun unsubscribeAccount(){
        subscribeSignal()
    }
    //语言订阅
    private fun subscribeSignal(){
        send("SIGNAL|LANG_${LanguageUtil.getWssPushLanguageId()}")

    }
    private fun send(sub:String){
        // Wraps the signal as {"t": sub}.
        linker.send(mapOf("t" to sub).toJson())
    }
}
