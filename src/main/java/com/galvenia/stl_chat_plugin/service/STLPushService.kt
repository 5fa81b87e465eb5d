/*
 * Routes Flutter method-channel calls for push settings to the SDK push service. onMethodCall
 * matches call.method against four fixed names, casts the arguments to a map and passes them, with
 * the channel result, to one private handler per name. The token handler reports success itself.
 * The other three hand the result to a SimpleSimCallback around their SDK call. Any other method
 * name falls through the else branch and leaves the result untouched.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.constant.SIMPushManufactureType
import com.galvenia.sim.base.service.SIMPushService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import io.flutter.plugin.common.MethodCall

private const val METHOD_SUBSCRIBE_SESSION_SERVICE = "onReceiveToken"

private const val METHOD_SET_NOTIFICATION_QUIET_HOURS = "setNotificationQuietHours"

private const val METHOD_GET_NOTIFICATION_QUIET_HOURS = "getNotificationQuietHours"

private const val METHOD_SET_PUSH_CONTENT_SHOW_STATUS = "setPushContentShowStatus"

class STLPushService : STLService() {
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        return when (call.method) {
            METHOD_SUBSCRIBE_SESSION_SERVICE -> {
                // A null or non-map argument makes this cast throw before any handler runs.
                onReceiveToken(call.arguments as Map<String, Any>, result)
            }
            METHOD_SET_NOTIFICATION_QUIET_HOURS -> {
                setNotificationQuietHours(call.arguments as Map<String, Any>, result)
            }
            METHOD_GET_NOTIFICATION_QUIET_HOURS -> {
                getNotificationQuietHours(call.arguments as Map<String, Any>, result)
            }
            METHOD_SET_PUSH_CONTENT_SHOW_STATUS -> {
                setPushContentShowStatus(call.arguments as Map<String, Any>, result)
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun onReceiveToken(param: Map<String, Any?>, result: STLMethodChannelResult) {
        // A missing or null manufactureType defaults to 0, the first constant of
        // SIMPushManufactureType.
        val manufactureType = param["manufactureType"] as Int? ?: 0
        // A missing token becomes the text "null" here instead of failing.
        val token = param["token"].toString()
        val pushService = SIMClient.getService(SIMPushService::class.java)
        // manufactureType is used as an index into the enum constants, so a value outside their
        // range throws before the SDK is called.
        pushService.onReceiveToken(context!!, SIMPushManufactureType.values()[manufactureType], token)
        // Success is reported as soon as onReceiveToken returns, with no callback from the SDK.
        result.onSuccess(null)
    }

    private fun setNotificationQuietHours(
        param: Map<String, Any?>,
        result: STLMethodChannelResult
    ) {
        // Each key must be present with these types; startTime may be any number. A missing or
        // differently typed value makes the cast throw before the SDK is called.
        val isOpen = param["isOpen"] as Boolean
        val startTime = (param["startTime"] as Number).toLong()
        val spanMinutes = param["spanMinutes"] as Int
        SIMClient.getService(SIMPushService::class.java)
            .setNotificationQuietHours(
                isOpen,
                startTime,
                spanMinutes,
                SimpleSimCallback(result)
            )
    }

    private fun getNotificationQuietHours(
        param: Map<String, Any?>,
        result: STLMethodChannelResult
    ) {
        SIMClient.getService(SIMPushService::class.java)
            .getNotificationQuietHours(SimpleSimCallback(result))
    }

    private fun setPushContentShowStatus(
        param: Map<String, Any?>,
        result: STLMethodChannelResult
    ) {
        val isShow = param["isShow"] as Boolean
        SIMClient.getService(SIMPushService::class.java)
            .setPushContentShowStatus(isShow, SimpleSimCallback(result))
    }

    override val host: String get() {
        return "push"
    }
}
