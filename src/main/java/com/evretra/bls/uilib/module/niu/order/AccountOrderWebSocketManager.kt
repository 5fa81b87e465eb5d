/*
 * Keeps one STOMP websocket link shared by all subscribed accounts and turns its messages into
 * order updates. startConnect opens the link if needed, adds the listener and subscribes one
 * destination per account id. Each message is parsed by AccountOrderDataHelper and posted as a
 * one-item AccountOrderEvent. While AccountOrderZmqManager reports isPersonHome, it is also sent
 * as JSON to the Flutter user channel on the UI thread.
 */
package com.evretra.bls.uilib.module.niu.order

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.push.abs.SimpleWebSocketStompLinker
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLThreadUtils

object AccountOrderWebSocketManager {

    private val stompLinker = SimpleWebSocketStompLinker()
    /**
     * Held in a field so disconnect removes the same lambda instance that startConnect added.
     */
    private val listener = { msg:String ->
            parseMsg(msg)
    }

    /**
     * Incremented on each startConnect call, even with an empty list.
     */
    @JvmStatic
    var zmqConnectCode = 0L

    internal fun parseMsg(msg: String) {
            // Messages the helper returns null for are dropped.
            AccountOrderDataHelper.parseWebSocketDate(msg)?.let {
                val list = mutableListOf<AccountOrderZmqBean>()
                list.add(it)
                EventBusUtil.post(AccountOrderEvent(list))

                if(AccountOrderZmqManager.getIntance().isPersonHome){
                    val data = BLJsonUtils.toJson(it)
                    if(data.isNotEmpty()) {
                        BLThreadUtils.runOnUiThread {
                            BlsFlutter.getFlutterBoostBinding().userChannel
                                .receiveSubscribeAccountZMQMsg(data)
                        }
                    }
                }

            }
    }

    fun startConnect(accountIds:List<Long>){
        val connectAccountIds = accountIds
        zmqConnectCode ++
        if(connectAccountIds.isNotEmpty()){
            if(!stompLinker.isConnected()){
                stompLinker.connect()
            }
            // Each startConnect call in AccountOrderManager follows a disconnect, which removes
            // this listener.
            stompLinker.addMsgObserver(listener)
            connectAccountIds.forEach {
                // E.g. account 42 subscribes to "/user/42/message".
                stompLinker.subscribe("/user/${it}/message")
            }
        }

    }

    fun disconnect(){
        stompLinker.disconnect()
        stompLinker.removeMsgObserver(listener)
    }

}
