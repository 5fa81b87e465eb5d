/*
 * Starts and stops order-push subscriptions requested from Flutter over two channels: CT4 through
 * AccountOrderZmqManager and zmq through AccountOrderWebSocketManager. Each process call stores
 * account ids, connects, and records the manager's current connect code. Later disconnects and
 * lifecycle reconnects act only while that stored code still matches the manager's, so a
 * connection opened elsewhere is not torn down here. The object registers on the event bus when a
 * subscription starts and unregisters once neither channel holds ids. String events for app
 * foreground and background reconnect or disconnect the active channels.
 */
package com.evretra.bls.uilib.utils

import com.evretra.bls.uilib.module.niu.entity.TradePlatform
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderWebSocketManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderZmqManager
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLog

import org.greenrobot.eventbus.Subscribe

object FlutterPushHelper {

    val ct4:Int = 1
    val zmq:Int = 2
    /**
     * Connect code read from the manager right after our last connect. It is compared later to
     * tell whether the live connection is still ours.
     */
    var zmqConnectCode = 0L
    var zmqIds : List<Long> = emptyList()
    var ct4ConnectCode = 0L
    /**
     * Ids found in the local account list; ct4OtherIds holds the remaining ones.
     */
    var ct4MineIds : List<Long> = emptyList()
    var ct4OtherIds : List<Long> = emptyList()
    /**
     * Token passed to the CT4 connect, set in processFlutterAccountPushCt4.
     */
    var token : String = ""


    /**
     * Token of the first CT4 account, or the default token
     * */
    fun getCt4PushToken() : String{
        // Uses the first account on the ct4 platform. A null account list or no such account falls
        // back to simpleToken.
        val account = AccountOrderManager.accountList?.find { it.tradingPlatform == TradePlatform.ct4 }
        return account?.token?:simpleToken
    }
    val simpleToken:String = "YOUR_SIMPLE_TOKEN"


    fun processFlutterAccountPushZmq(accountIdList:ArrayList<Long>){
        EventBusUtil.register(this)
        zmqIds = accountIdList
        connect(zmq)
    }

    /**
     * Splits the ids into own and other CT4 accounts and subscribes to them
     * */
    fun processFlutterAccountPushCt4(accountIds:List<Long>){
        val mineZmqIds = mutableListOf<Long>()
        val otherZmqIds = mutableListOf<Long>()

        // An id found as a local ct4AccountId counts as own and any other id as other. For
        // example, ids [5, 9] with only 5 local give mine [5] and other [9].
        accountIds.forEach {accountId->
            val account =  AccountOrderManager.accountList?.find { it.ct4AccountId==accountId}
            account?.let {_accountBean->
                mineZmqIds.add(accountId)
            }?:let {_ ->
                otherZmqIds.add(accountId)
            }
        }
        // Token of the first local account classified as own, otherwise the CT4 default token.
        var account =  AccountOrderManager.accountList?.find { mineZmqIds.contains(it.ct4AccountId)}
        token = account?.token?:getCt4PushToken()

        ct4MineIds = mineZmqIds
        ct4OtherIds = otherZmqIds
        // With no ids at all, the empty lists are stored but nothing connects or registers.
        if(hasCt4Subscribe()){
            EventBusUtil.register(this)
            connect(ct4)
        }
    }

    fun processDisConnectZmq(){
        zmqIds = emptyList()
        disConnect(zmq)
        // Unregisters only when neither channel still holds ids.
        if(zmqIds.isEmpty()&&!hasCt4Subscribe()){
            EventBusUtil.unregister(this)
        }
    }

    fun processDisConnectCt4(){
        ct4MineIds = emptyList()
        ct4OtherIds = emptyList()
        disConnect(ct4)
        if(zmqIds.isEmpty()&&!hasCt4Subscribe()){
            EventBusUtil.unregister(this)
        }
    }



    private fun disConnect(type:Int){
        if(type == ct4){
            // A matching code means the current CT4 connection was opened here, so it is closed.
            // Otherwise only the Flutter observer is removed and the connection stays up.
            if(ct4ConnectCode == AccountOrderZmqManager.getIntance().ct4ConnectCode){
                BLog.d("TradeLinker","ct4 dis connect for flutter ")
                AccountOrderZmqManager.getIntance().disConnectCt4(true)
            }else{
                AccountOrderZmqManager.getIntance().removeCt4FlutterObserver()
            }


            BLog.d("TradeLinker","remove flutter subscribe")
        }else if(type == zmq){
            // Clears the flag that the zmq connect sets.
            AccountOrderZmqManager.getIntance().isPersonHome = false
            // The websocket is closed only if its connect code is still the one recorded at
            // connect.
            if(zmqConnectCode== AccountOrderWebSocketManager.zmqConnectCode){
                BLog.d("TradeLinker","zmq dis connect for flutter ")
                AccountOrderWebSocketManager.disconnect()
            };
            BLog.d("TradeLinker","remove flutter subscribe")
        };

    }

    private fun connect(type:Int){
        if(type == ct4){
            BLog.d("TradeLinker"," ct4 connect for flutter "+ct4MineIds +" : "+ct4OtherIds)
            // Own accounts connect with the token, and other accounts are subscribed separately.
            AccountOrderZmqManager.getIntance().startConnectCt4(ct4MineIds,token,true)
            AccountOrderZmqManager.getIntance().subScribeOtherCt4Account(ct4OtherIds)
            // Read after connecting so that it identifies this connection.
            ct4ConnectCode = AccountOrderZmqManager.getIntance().ct4ConnectCode
        }else if(type == zmq){
            BLog.d("TradeLinker","zmq connect for flutter "+zmqIds)
            AccountOrderZmqManager.getIntance().isPersonHome = true
            // Drops any existing websocket connection before starting one for zmqIds.
            AccountOrderWebSocketManager.disconnect()
            AccountOrderWebSocketManager.startConnect(zmqIds)
            zmqConnectCode = AccountOrderWebSocketManager.zmqConnectCode
        };

    }

    /**
     * Receives plain string events and acts on only two lifecycle values. Each channel is touched
     * only if it has ids and its connection is still the one opened here.
     */
    @Subscribe()
    fun onReceiveGoBackHomeEvent(event: String) {
        if ("APP_BACKGROUND_TO_FOROUND" == event) {
            if(hasCt4Subscribe()&&ct4ConnectCode == AccountOrderZmqManager.getIntance().ct4ConnectCode){
                connect(ct4)
            }
            if(zmqIds.isNotEmpty()&&zmqConnectCode == AccountOrderWebSocketManager.zmqConnectCode){
                connect(zmq)
            }
        }else if ("APP_FOROUND_TO_BACKGROUND" == event) {
            if(hasCt4Subscribe()&&ct4ConnectCode == AccountOrderZmqManager.getIntance().ct4ConnectCode){
                disConnect(ct4)
            }
            if(zmqIds.isNotEmpty()&&zmqConnectCode == AccountOrderWebSocketManager.zmqConnectCode){
                disConnect(zmq)
            }
        }
    }

    private fun hasCt4Subscribe():Boolean{
        return ct4MineIds.isNotEmpty()||ct4OtherIds.isNotEmpty()
    }


}
