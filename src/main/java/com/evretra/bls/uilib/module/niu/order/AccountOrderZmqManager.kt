/*
 * Manages two separate live connections for account order data: a ZeroMQ subscription task, and a
 * ct4 trade push link through one shared TradeLinker. startConnect compares the requested account
 * list with the last one it stored. It keeps the running task when both the list and the task are
 * unchanged, and otherwise stops the old task and builds a new one. The ct4 methods act on the
 * linker, which must be linked by startConnectCt4 before messages are sent or extra accounts are
 * subscribed.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.bls.uilib.push.trade.TradeLinker
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.lib_zmq.bean.ZeroMQConfig

/**
 * Description : 订阅账户中订单的数据的连接管理
 */
class AccountOrderZmqManager {
    /**
     * AccountOrderZmqTask.receiveData reads this flag through the singleton to decide whether to
     * forward the second frame of each message to Flutter.
     */
    var isPersonHome = false
    companion object {
        const val TAG = "accountOrder"
        @get:JvmName("lazyInstance") // the @JvmStatic getter below takes the plain JVM name
        private val intance: AccountOrderZmqManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            AccountOrderZmqManager()
        }
        @JvmStatic
        fun getIntance(): AccountOrderZmqManager = intance
    }

    /**
     * 连接 ct4 成功code
     */
    var ct4ConnectCode : Long = 0L
        set(value) {
            field = value
        }

    /**
     * ct4 连接
     */
    private val ct4Linker= TradeLinker()

    // 结果码为 100 的消息不转发给 Flutter
    private val toFlutter = { resultCode:Int, data : String->
        if (resultCode != 100) {
            BlsFlutter.getFlutterBoostBinding().userChannel.onReceiveCT4Push(data)
        }
    }

    /**
     * Null means no ZeroMQ subscription is running; startConnect then creates one even when the
     * account list is unchanged.
     */
    private var task : AccountOrderZmqTask? = null


    /**
     * 当前连接 的账号
     */
    private var connectIdList = listOf<Long>()


    // 开始连接 , accountIdList = 要监听的账户
    fun startConnect(accountIdList: List<Long>){
        LogUtil.e(TAG,"startConnect ： preConnectId = $connectIdList ;; accountId = $accountIdList")
//        账户未变且没有创建连接，就先创建
        if (accountIdList == connectIdList){
            if (task == null) {
                createAndConnect(accountIdList)
            }
        }else {
            //账户变化，需要重新创建连接
            connectIdList = accountIdList
            // 存在 连接，先断连
            task?.apply {
                disconnect(false)
                task = null
            }
            createAndConnect(accountIdList)
        }
    }

    /**
     * 连接ct4
     * isAddFlutterCallback : 是否要添加flutter 页面的接收消息弹窗 。可以根据具体逻辑留有开关
     */
    fun startConnectCt4(accountIdList: List<Long>,token:String,isAddFlutterCallback : Boolean = false){
        // Increases on every start, for example 0 becomes 1 on the first call and 2 on the second.
        ct4ConnectCode += 1
        if (isAddFlutterCallback){
            ct4Linker.addMessageObserver(toFlutter)
        }
        // 先关闭之前的连接
        ct4Linker.close(1000,"new start")
        ct4Linker.link(CurLocales.instance().API.Market.ct4TradePush, token)
        ct4Linker.subscribe(accountIdList)
    }

    /**
     * 保持指定账号存活
     */
    fun keepCt4AccountLive(userId:Long){
        ct4Linker.keepUserLive(userId)
    }

    /**
     * 订阅其他账户
     */
    fun subScribeOtherCt4Account(accountIdList: List<Long>) {
        ct4Linker.subscribeOther(accountIdList)
    }

    /**
     * 发送自定义消息， 需要 先连接上 startConnectCt4 后才能发送
     */
    fun sendCt4CustomMsg(msg : String){
        ct4Linker.sendCustom(msg)
    }

    /**
     * 添加消息观察者
     */
    fun addCt4CustomMsgObserver(observer: (Int,String?)->Unit){
        ct4Linker.addMessageObserver(observer)
    }

    /**
     * 移除自定义 订阅消息
     */
    fun removeCt4CustomMsgObserver(observer: (Int,String?)->Unit){
        ct4Linker.removeMessageObserver(observer)
    }

    // 创建连接
    private fun createAndConnect(accountIdList: List<Long>){
        // A set removes duplicate IDs, so [5, 5] becomes the single topic "acq2_5".
        val accounts = mutableSetOf<String>()
        for (item in accountIdList){
            accounts.add("acq2_$item")
        }

        val zmqConfig = ZeroMQConfig.Builder()
            .setZmqTag("accountOrder")
            .setHost(MarketApi.getZmqAccountOrderHost())
            .setSubscribeSet(accounts)
            .setMonitor("inproc://reqmoniter_market_${BLEncryptUtils.getMD5(MarketApi.getZmqAccountOrderHost())}")
            .setOnZmqMonitorListener {
                LogUtil.e(TAG,"OnZmqMonitorListener = $it")
            }
            .build()

        task =  AccountOrderZmqTask(zmqConfig)
        task?.start()
    }


    fun disconnect() {
        LogUtil.e(TAG,"disconnect")
        task?.apply {
            disconnect(false)
        }
        // Cleared even when no task exists, so the next startConnect with the same accounts
        // creates a new connection.
        task = null
    }

    /**
     * The Flutter observer stays registered unless the flag is true, so it keeps receiving
     * messages after a later startConnectCt4.
     */
    fun disConnectCt4(isRemoveFlutterCallback : Boolean = false){
        if (isRemoveFlutterCallback){
            ct4Linker.removeMessageObserver(toFlutter)
        }
        ct4Linker.close(1000,"end")
    }

    fun removeCt4FlutterObserver(){
        ct4Linker.removeMessageObserver(toFlutter)
    }
}
