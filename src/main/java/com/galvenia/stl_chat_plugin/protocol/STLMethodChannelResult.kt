/*
 * Answers a Dart call by wrapping the data, code and message in a result protocol marked SUCCESS
 * or FAIL and passing its JSON string to the Flutter result. Both outcomes go through success, so
 * Dart has to read the result type from the payload.
 */
package com.galvenia.stl_chat_plugin.protocol

import com.galvenia.common.utils.BLog
import com.galvenia.stl_chat_plugin.utils.JsonUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class STLMethodChannelResult(var methodCall: MethodCall?, var channelResult: MethodChannel.Result?) {

    fun onSuccess(data: Any?, code: String? = "", msg: String = "success") {
        val protocol = STLChatPluginResultProtocol(code, data, msg, STLResultType.SUCCESS)
        val data = JsonUtils.toJson(protocol)
        BLog.i("IChat", "kt onMethodCall ${methodCall?.method} return :$data")
        // Nothing is sent when channelResult is null.
        channelResult?.success(data)
    }

    fun onFail(code: String? = "-1", msg: String? = " fail") {
        val protocol = STLChatPluginResultProtocol(code, null, msg, STLResultType.FAIL)
        channelResult?.success(JsonUtils.toJson(protocol))
    }
}
