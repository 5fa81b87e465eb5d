/*
 * Connects a Flutter method channel to the SIM chatroom SDK, and reports the host name "chatroom".
 * Incoming calls are routed by method name to join, leave, history fetch, or subscribe and
 * unsubscribe of online-status events. Join, leave and fetch read their arguments from a map and
 * call the SDK asynchronously. Each answers the channel result from the SDK callback, with integer
 * failure codes turned into strings. Subscribing registers one shared observer, whose callbacks
 * post to the main thread and push a JSON status with a numeric state code back over the channel.
 */
package com.galvenia.stl_chat_plugin.service

import android.os.Handler
import android.os.Looper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.service.OnlineStatusChangedObserver
import com.galvenia.sim.base.service.SIMChatRoomDestroyType
import com.galvenia.sim.base.service.SIMChatroomService
import com.galvenia.sim.base.service.SIMChatroomServiceObserve
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.bean.chatroom.STLChatRoomOnlineStatus
import com.galvenia.stl_chat_plugin.convert.MsgConvert
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import com.galvenia.stl_chat_plugin.utils.JsonUtils

import io.flutter.plugin.common.MethodCall

class STLChatroomService : STLService() {


    /**
     * Incoming method names, matched exactly in onMethodCall.
     */
    val _METHOD_JOIN_ROOM = "join_room"
    val _METHOD_LEAVE_ROOM = "leave_room"
    val _METHOD_FETCH_HISTORY = "fetch_history"


    /**
     * These names are camelCase, unlike the snake_case ones above, so callers must use these exact
     * spellings.
     */
    val _METHOD_SUBSCRIBE_CHATROOM_SERVICE = "subscribeChatroomService"
    val _METHOD_UNSUBSCRIBE_CHATROOM_SERVICE = "unsubscribeChatroomService"

    /**
     * Outgoing method name used when pushing status events from native code to Flutter; it is
     * never handled as an incoming call.
     */
    val _METHOD_ONLINE_STATUS_CHANGED = "onlineStatusChanged"

    override val host: String get() {
        return "chatroom"
    }

    /**
     * Names that match no branch get no answer here beyond what the super call does. Arguments
     * that are null or not a map make the cast throw before any SDK call.
     */
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        super.onMethodCall(call, result)
        when (call.method) {
            _METHOD_JOIN_ROOM -> {
                joinRoom(call.arguments as Map<Any, Any>, result)
            }
            _METHOD_LEAVE_ROOM -> {
                leaveRoom(call.arguments as Map<Any, Any>, result)
            }
            _METHOD_FETCH_HISTORY -> {
                fetchHistory(call.arguments as Map<Any, Any>, result)
            }
            _METHOD_SUBSCRIBE_CHATROOM_SERVICE -> {
                subscribeChatroomService(result)
            }

            _METHOD_UNSUBSCRIBE_CHATROOM_SERVICE -> {
                unsubscribeChatroomService(result)
            }
        }
    }

    /**
     * Passing true registers the observer held in the field. Unsubscribe can remove it only
     * because it passes that same instance with false.
     */
    private fun subscribeChatroomService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMChatroomServiceObserve::class.java)
            .observeOnlineStatusChanged(true, inRoomStateObserver)
        result.onSuccess(null)
    }

    private fun unsubscribeChatroomService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMChatroomServiceObserve::class.java)
            .observeOnlineStatusChanged(false, inRoomStateObserver)
        result.onSuccess(null)
    }


    /**
     * 加入聊天室
     */
    private fun joinRoom(arguments: Map<Any, Any>, result: STLMethodChannelResult) {
        // A missing or non-string chatRoomId makes this cast throw, so the SDK is never called.
        val chatRoomId: String = arguments["chatRoomId"] as String
        SIMClient.getService(SIMChatroomService::class.java)
            .joinChatroom(chatRoomId, -1, object : SIMCallBack<Unit> {
                override fun onFail(code: Int, msg: String?) {
                    result.onFail(code.toString(), msg)
                }

                override fun onSuccess(data: Unit) {
                    // Replies with Unit, not with the callback data.
                    result.onSuccess(Unit)
                }
            })
    }

    /**
     * 退出聊天室
     */
    private fun leaveRoom(arguments: Map<Any, Any>, result: STLMethodChannelResult) {
        val chatRoomId: String = arguments["chatRoomId"] as String
        SIMClient.getService(SIMChatroomService::class.java).leaveChatroom(chatRoomId, object : SIMCallBack<Unit> {
            override fun onFail(code: Int, msg: String?) {
                result.onFail(code.toString(), msg)
            }

            override fun onSuccess(data: Unit) {
                result.onSuccess(Unit)
            }
        })
    }

    /**
     * 获取聊天室的消息历史
     */
    private fun fetchHistory(arguments: Map<Any, Any>, result: STLMethodChannelResult) {
        val chatRoomId: String = arguments["chatRoomId"] as String
        // Cast through Number because the Flutter standard codec sends small integers as Int and
        // large ones as Long. count and direction are cast straight to Int, so they must fit in 32
        // bits.
        val anchorTimeMilli = (arguments["anchorTimeMilli"] as Number).toLong()
        val count = (arguments["count"] as Int)
        val direction: Int = arguments["direction"] as Int
        // anchorMsgId is optional; null is sent to the SDK as an empty string by orEmpty.
        val msgId = (arguments["anchorMsgId"] as String?)
        // Only direction 1 maps to FRONT; any other value, such as 0 or 2, maps to BEHIND.
        SIMClient.getService(SIMChatroomService::class.java).fetchChatroomHistoryMessages(
            chatRoomId,
            msgId.orEmpty(),
            anchorTimeMilli,
            count,
            if (direction == 1) SIMGetMessageDirection.FRONT else SIMGetMessageDirection.BEHIND,
            object : SIMCallBack<List<SIMMessage>> {
                override fun onFail(code: Int, msg: String?) {
                    result.onFail(code.toString(), msg)
                }

                // Each SIMMessage is converted by MsgConvert, and the SDK's order is kept in the
                // returned list.
                override fun onSuccess(data: List<SIMMessage>) {
                    val list = data.map {
                        MsgConvert.convertTo(it)
                    }
                    result.onSuccess(list)
                }
            }
        )
    }


    /**
     * Every channel push is posted through this main-looper handler, so invokeMethod runs on the
     * main thread that Flutter method channels require.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * State codes sent: 1 joining, 2 joined, 3 reset, 4 quited, 5 error, and 6, 7 or 8 for
     * destroyed. If channel is null when a posted block runs, the event is dropped.
     */
    var inRoomStateObserver: OnlineStatusChangedObserver = object : OnlineStatusChangedObserver {
        override fun onDestroyed(chatRoomId: String, destroyType: SIMChatRoomDestroyType) {
            mainHandler.post {
                channel?.invokeMethod(
                    _METHOD_ONLINE_STATUS_CHANGED, JsonUtils.toJson(
                        STLChatRoomOnlineStatus(
                            chatRoomId, when (destroyType) {
                                // For example, a Manual destroy sends 7 and Auto sends 6. Any
                                // other destroy type falls to 8.
                                SIMChatRoomDestroyType.Manual -> 7
                                SIMChatRoomDestroyType.Auto -> 6
                                else -> 8
                            }
                        )
                    )
                )
            }

        }

        // The code and message are joined into one detail string, so code "404" and message "gone"
        // give "404 : gone".
        override fun onError(chatRoomId: String, code: String, errorMsg: String) {
            mainHandler.post {
                channel?.invokeMethod(
                    _METHOD_ONLINE_STATUS_CHANGED, JsonUtils.toJson(
                        STLChatRoomOnlineStatus(
                            chatRoomId,
                            5,
                            "$code : $errorMsg"
                        )
                    )
                )
            }

        }

        // Sent with no detail string, unlike the error case.
        override fun onJoined(chatRoomId: String) {
            mainHandler.post {
                channel?.invokeMethod(
                    _METHOD_ONLINE_STATUS_CHANGED, JsonUtils.toJson(
                        STLChatRoomOnlineStatus(
                            chatRoomId,
                            2
                        )
                    )
                )
            }

        }

        // Joining (1) is pushed separately from joined (2), so Flutter can see the in-progress
        // state.
        override fun onJoining(chatRoomId: String) {
            mainHandler.post {
                channel?.invokeMethod(
                    _METHOD_ONLINE_STATUS_CHANGED, JsonUtils.toJson(
                        STLChatRoomOnlineStatus(
                            chatRoomId,
                            1
                        )
                    )
                )
            }
        }

        // Quit reports code 4, which differs from the destroy codes 6–8.
        override fun onQuited(chatRoomId: String) {
            mainHandler.post {
                channel?.invokeMethod(
                    _METHOD_ONLINE_STATUS_CHANGED, JsonUtils.toJson(
                        STLChatRoomOnlineStatus(
                            chatRoomId,
                            4
                        )
                    )
                )
            }

        }

        // Reset reports code 3 with only the room id.
        override fun onReset(chatRoomId: String) {
            mainHandler.post {
                channel?.invokeMethod(
                    _METHOD_ONLINE_STATUS_CHANGED, JsonUtils.toJson(
                        STLChatRoomOnlineStatus(
                            chatRoomId,
                            3
                        )
                    )
                )
            }

        }

    }

}
