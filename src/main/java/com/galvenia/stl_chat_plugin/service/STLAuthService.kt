/*
 * Handles the "auth" host: login and logout through the SDK auth service, and a subscription that
 * forwards online status changes to Dart. loginAccount holds the account of the last successful
 * login, and the logout call from Dart clears it. The same observer instance is both registered
 * and unregistered, so unsubscribing removes exactly what subscribing added.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMAuthService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback
import com.galvenia.stl_chat_plugin.convert.AuthConvert
import com.galvenia.stl_chat_plugin.interfaces.STLService
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannel
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult
import io.flutter.plugin.common.MethodCall

class STLAuthService : STLService() {
    private val Host: String = "auth"

    private val _METHOD_LOGIN = "login"
    private val _METHOD_LOGOUT = "logout"
    private val _METHOD_SUBSCRIBE_AUTH_SERVICE = "subscribeAuthService"
    private val _METHOD_UNSUBSCRIBE_AUTH_SERVICE = "unsubscribeAuthService"
    private val _METHOD_NOTIFY_AUTH_STATUS_CHANGE = "notifyAuthStatusChange"

    override val host: String
        get() = Host

    var loginAccount : String? = null
    /**
     * Unknown methods get no reply from this service.
     */
    override fun onMethodCall(call: MethodCall, result: STLMethodChannelResult) {
        when (call.method) {
            _METHOD_LOGIN -> login(call.arguments, result)
            _METHOD_LOGOUT -> logout(call.arguments, result)
            _METHOD_SUBSCRIBE_AUTH_SERVICE -> subscribeAuthService(result)
            _METHOD_UNSUBSCRIBE_AUTH_SERVICE -> unSubscribeAuthService(result)
            else -> {}
        }
    }

    /**
     * The arguments must be a Map. A missing key does not fail: it becomes the string "null"
     * through toString.
     */
    private fun login(arguments: Any?, result: STLMethodChannelResult) {
        val account: String
        val token: String
        (arguments as Map<*, *>).also {
            account = it["account"].toString()
            token = it["token"].toString()
        }
        SIMClient.getService(SIMAuthService::class.java)
            .login(
                account,
                token,
                object : SimpleSimCallback<String>(result) {
                    // super.onSuccess runs first, then the account is stored, so loginAccount is
                    // set only after the SDK reports success.
                    override fun onSuccess(data: String) {
                        super.onSuccess(data)
                        loginAccount = account;
                    }
                }
            )
    }

    /**
     * Replies success right after asking the SDK to log out, without waiting for it, then clears
     * loginAccount.
     */
    private fun logout(arguments: Any?, result: STLMethodChannelResult) {
        logout()
        result.onSuccess(null)
        loginAccount = null;
    }

    /**
     * Logs out without replying to Dart and without clearing loginAccount. The private overload
     * above adds both.
     */
    fun logout() {
        SIMClient.getService(SIMAuthService::class.java).logout()
    }

    private fun subscribeAuthService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMAuthService::class.java)
            .registerOnlineStatusObserver(onlineStatusObserver)
        result.onSuccess(null)
    }

    private fun unSubscribeAuthService(result: STLMethodChannelResult) {
        SIMClient.getService(SIMAuthService::class.java)
            .unregisterOnlineStatusObserver(onlineStatusObserver)
        result.onSuccess(null)
    }

    // Forwards online status changes to the Flutter side
    private val onlineStatusObserver: SIMObserver<Int> = object : SIMObserver<Int> {
        override fun onEvent(data: Int) {
            // channel is null before init or after dispose, and the status change is then dropped.
            channel?.invokeMethod(
                _METHOD_NOTIFY_AUTH_STATUS_CHANGE, AuthConvert.convertSIMOnlineStatusTo(data)
            )
        }
    }


}
