package com.galvenia.stl_chat_plugin.service

import com.google.gson.Gson
import com.galvenia.common.utils.BLog
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.base.service.SIMSystemMessageObserver
import com.galvenia.sim.base.service.SIMSystemNotificationService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.bean.notification.STLChatCustomNotification
import com.galvenia.stl_chat_plugin.bean.notification.STLChatSystemNotificationTypeParams
import com.galvenia.stl_chat_plugin.convert.NotificationConvert
import com.galvenia.stl_chat_plugin.convert.SessionConvert
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import com.galvenia.stl_chat_plugin.utils.JsonUtils
import io.flutter.plugin.common.MethodCall
import org.json.JSONObject

class STLSystemNotificationService : STLService() {
    override val host: String
        get() = HOST

    private val _METHOD_ON_RECEIVE_SYSTEM_NOTIFICATION = "onReceiveSystemNotification"
    private val _METHOD_SUBSCRIBE_SYSTEM_NOTIFICATION = "subscribeNotificationService"
    private val _METHOD_UNSUBSCRIBE_SYSTEM_NOTIFICATION = "unsubscribeNotificationService"
    private val _METHOD_QUERY_SYSTEM_NOTIFICATION_BY_TYPE = "querySystemNotificationByType"
    private val _METHOD_SET_SYSTEM_MESSAGE_STATUS = "setSystemMessageStatus"
    private val _METHOD_DELETE_SYSTEM_NOTIFICATION = "deleteSystemNotification"
    private val _METHOD_CLEAR_SYSTEM_NOTIFICATION = "clearSystemNotification"
    private val _METHOD_CLEAR_SYSTEM_NOTIFICATION_BY_TYPE = "clearSystemNotificationByType"
    private val _METHOD_ON_RECEIVE_CUSTOM_NOTIFICATION = "onReceiveCustomNotification"
    private val _METHOD_SEND_CUSTOM_NOTIFICATION = "sendCustomNotification"
    private val _METHOD_ON_SYSTEM_MESSAGE_UNREAD_COUNT_CHANGE = "onSystemMessageUnreadCountChange"
    private val _METHOD_QUERY_SYSTEM_MESSAGE_UNREAD_COUNT_BY_TYPE =
        "querySystemMessageUnreadCountByType"
    private val _METHOD_CLEAN_SYSTEM_MESSAGE_UNREAD_COUNT_BY_TYPE =
        "cleanSystemMessageUnreadCountByType"
    private val _METHOD_CLEAN_SYSTEM_MESSAGE_UNREAD_COUNT =
        "cleanSystemMessageUnreadCount"

    val HOST = "notification"

    private val systemNotificationObserver =
        object : SIMObserver<SIMSystemMessage?> {
            override fun onEvent(simSystemMessage: SIMSystemMessage?) {
                BLog.i("IChat", "kt receive system notification $simSystemMessage")
                val notification =
                    NotificationConvert.convertTo(simSystemMessage!!)
                channel?.invokeMethod(
                    _METHOD_ON_RECEIVE_SYSTEM_NOTIFICATION,
                    Gson().toJson(notification),
                    null,
                    null
                )
            }
        }

    private val customNotificationObserver =
        object : (SIMCustomNotification) -> Unit {
            override fun invoke(notification: SIMCustomNotification) {
                val customNotification =
                    NotificationConvert.convertTo(notification)
                channel?.invokeMethod(
                    _METHOD_ON_RECEIVE_CUSTOM_NOTIFICATION,
                    Gson().toJson(customNotification),
                    null,
                    null
                )
            }
        }


    private val systemNotificationUnreadCountChange =
        object : SIMObserver<Int> {
            override fun onEvent(data: Int) {
                channel?.invokeMethod(
                    _METHOD_ON_SYSTEM_MESSAGE_UNREAD_COUNT_CHANGE,
                    data,
                    null,
                    null
                )
            }
        }

    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        super.onMethodCall(call, result)
        if (call.method == _METHOD_SUBSCRIBE_SYSTEM_NOTIFICATION) {
            SIMClient.getService(SIMSystemMessageObserver::class.java)
                .observeReceiveSystemMsg(systemNotificationObserver, true)
            SIMClient.getService(SIMMsgServiceObserve::class.java)
                .observeCustomNotification(true, customNotificationObserver)
            SIMClient.getService(SIMSystemMessageObserver::class.java)
                .observeUnreadCountChange(systemNotificationUnreadCountChange, true)
            result.onSuccess(null)
        } else if (call.method == _METHOD_UNSUBSCRIBE_SYSTEM_NOTIFICATION) {
            SIMClient.getService(SIMSystemMessageObserver::class.java)
                .observeReceiveSystemMsg(systemNotificationObserver, false)
            SIMClient.getService(SIMMsgServiceObserve::class.java)
                .observeCustomNotification(false, customNotificationObserver)
            SIMClient.getService(SIMSystemMessageObserver::class.java)
                .observeUnreadCountChange(systemNotificationUnreadCountChange, false)
            result.onSuccess(null)
        } else if (call.method == _METHOD_QUERY_SYSTEM_NOTIFICATION_BY_TYPE) {
            querySystemNotification(call.arguments, result)
        } else if (call.method == _METHOD_SET_SYSTEM_MESSAGE_STATUS) {
            setSystemMessageStatus(call.arguments as String, result)
        } else if (call.method == _METHOD_DELETE_SYSTEM_NOTIFICATION) {
            deleteSystemNotification(call.arguments as String, result)
        } else if (call.method == _METHOD_CLEAR_SYSTEM_NOTIFICATION) {
            clearSystemNotification(call.arguments, result)
        } else if (call.method == _METHOD_CLEAR_SYSTEM_NOTIFICATION_BY_TYPE) {
            clearSystemNotificationByType(call.arguments, result)
        } else if (call.method == _METHOD_SEND_CUSTOM_NOTIFICATION) {
            sendCustomNotification(call.arguments, result)
        } else if (call.method == _METHOD_QUERY_SYSTEM_MESSAGE_UNREAD_COUNT_BY_TYPE) {
            querySystemMessageUnreadCountByType(call.arguments, result)
        } else if (call.method == _METHOD_CLEAN_SYSTEM_MESSAGE_UNREAD_COUNT_BY_TYPE) {
            cleanSystemMessageUnreadCountByType(call.arguments, result)
        } else if (call.method == _METHOD_CLEAN_SYSTEM_MESSAGE_UNREAD_COUNT) {
            cleanSystemMessageUnreadCount(call.arguments, result)
        }
    }

    private fun querySystemMessageUnreadCountByType(
        arguments: Any?,
        result: STLMethodChannelResult
    ) {
        if (arguments is List<*>) {
            // Non-integer entries are skipped
            val list = arguments.filterIsInstance<Int>()
            val sysList = list.map { NotificationConvert.convertToSimType(it) }
            SIMClient.getService(SIMSystemNotificationService::class.java)
                .querySystemMessageUnreadByType(sysList, object : SIMCallBack<Int> {
                    override fun onSuccess(data: Int) {
                        result.onSuccess(data)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        result.onFail(code.toString(), msg)
                    }
                })
        } else {
            result.onFail("-1", "invalid params ")
        }
    }

    private fun cleanSystemMessageUnreadCountByType(
        arguments: Any?,
        result: STLMethodChannelResult
    ) {
        if (arguments is List<*>) {
            val type = arguments.map { NotificationConvert.convertToSimType(it as Int) }
            SIMClient.getService(SIMSystemNotificationService::class.java)
                .resetSystemMessageUnreadCountByType(type, object : SIMCallBack<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        result.onSuccess(Unit)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        result.onFail(code.toString(), msg)
                    }
                })
        } else {
            result.onFail("-1", "invalid params ")
        }
    }

    private fun cleanSystemMessageUnreadCount(
        arguments: Any?,
        result: STLMethodChannelResult
    ) {
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .resetSystemMessageUnreadCount(object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    result.onSuccess(Unit)
                }

                override fun onFail(code: Int, msg: String?) {
                    result.onFail(code.toString(), msg)
                }
            })
    }

    private fun clearSystemNotificationByType(arguments: Any?, result: STLMethodChannelResult) {
        val list = arguments as List<Int>
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .clearSystemMessagesByType(NotificationConvert.convertTo(list.toMutableList()), object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    result.onSuccess(data)
                }

                // Failure is reported as a successful call with false
                override fun onFail(code: Int, msg: String?) {
                    result.onSuccess(false)
                }
            })
    }

    private fun clearSystemNotification(arguments: Any?, result: STLMethodChannelResult) {
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .clearSystemMessages(object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    result.onSuccess(data)
                }

                override fun onFail(code: Int, msg: String?) {
                    result.onSuccess(false)
                }
            })
    }

    private fun deleteSystemNotification(notificationId: String, result: STLMethodChannelResult) {
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .deleteSystemMessage(arrayListOf(notificationId), object : SIMCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    result.onSuccess(data)
                }

                override fun onFail(code: Int, msg: String?) {
                    result.onSuccess(false)
                }
            })
    }

    private fun querySystemNotification(param: Any, result: STLMethodChannelResult) {
        val params = Gson().fromJson(
            Gson().toJson(param), STLChatSystemNotificationTypeParams::class.java
        )
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .querySystemMessageByType(
                NotificationConvert.convertTo(params.systemNotificationType),
                result = object : SIMCallBack<List<SIMSystemMessage>> {
                    override fun onFail(code: Int, msg: String?) {
                        result.onFail(code.toString())
                    }

                    override fun onSuccess(data: List<SIMSystemMessage>) {
                        val list = data.map { NotificationConvert.convertTo(it) }
                        result.onSuccess(list)
                    }
                })
    }

    private fun setSystemMessageStatus(param: String, result: STLMethodChannelResult) {
        val jsonObject = JSONObject(param)
        val notificationId = jsonObject.getString("notificationId")
        val status = jsonObject.getInt("status")
        SIMClient.getService(SIMSystemNotificationService::class.java)
            .setSystemMessageStatus(
                notificationId!!,
                NotificationConvert.convertToSimStatus(status)!!,
                object : SIMCallBack<Boolean> {
                    override fun onSuccess(data: Boolean) {
                        result.onSuccess(data)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        result.onFail(code.toString())
                    }
                })
    }

    private fun sendCustomNotification(param: Any?, result: STLMethodChannelResult) {
        val notification = JsonUtils.fromMap(param as Map<*, *>, STLChatCustomNotification::class.java)
        SIMClient.getService(SIMMsgService::class.java)
            .sendCustomNotification(
                SIMCustomNotification(
                    notification?.fromAccount ?: "",
                    notification?.sessionId ?: "",
                    SessionConvert.convertTo(notification?.sessionType),
                    notification?.content,
                    notification?.time ?: 0L
                ),
                object : SIMCallBack<Unit> {
                    override fun onSuccess(data: Unit) {
                        result.onSuccess(null)
                    }

                    override fun onFail(code: Int, msg: String?) {
                        result.onFail(code.toString(), msg)
                    }
                }
            )
    }
}
