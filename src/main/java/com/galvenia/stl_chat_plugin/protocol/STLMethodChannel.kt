/*
 * Wraps a Flutter MethodChannel so that every call into Dart is prefixed with a host name and its
 * reply is decoded into success or failure callbacks. invokeMethod sends "host.method". A String
 * reply is parsed with Gson as a result protocol and routed by its result type. Channel errors and
 * missing Dart handlers both go to onFail, so callers only need to handle two outcomes.
 */
package com.galvenia.stl_chat_plugin.protocol

import com.google.gson.Gson
import com.galvenia.common.utils.BLog
import io.flutter.plugin.common.MethodChannel

class STLMethodChannel(methodChannel: MethodChannel, host: String) {
    var methodChannel: MethodChannel
    var host: String

    fun invokeMethod(
        method: String,
        argus: Any?,
        onSuccess: ((code: String, data: Any?, message: String) -> Unit)? = null,
        onFail: ((code: String, msg: String?) -> Unit)? = null,
    ) {
        // For host "avchat" and method "avChatOnCallingChange", this sends
        // "avchat.avChatOnCallingChange".
        val realMethod = "$host.$method"
        BLog.i("IChat", "kt invokeMethod $realMethod : $argus")
        methodChannel.invokeMethod(realMethod, argus, object : MethodChannel.Result {
            override fun success(result: Any?) {
                BLog.i("IChat", "kt invokeMethod success $realMethod : $argus  :$result")
                // A reply that is not a String is logged but invokes neither callback.
                if (result is String) {
                    val entity =
                        Gson().fromJson(result, STLChatPluginResultProtocol::class.java)
                    // A result type other than SUCCESS or FAIL invokes no callback.
                    when (entity.stlResultType) {
                        STLResultType.SUCCESS -> onSuccess?.invoke(
                            entity.code,
                            entity.data,
                            entity.message
                        )
                        STLResultType.FAIL -> onFail?.invoke(entity.code, entity.message)
                    }
                }
            }

            override fun error(code: String, msg: String?, extra: Any?) {
                BLog.i("IChat", "kt invokeMethod error $realMethod : $argus : $code : $msg")
                onFail?.invoke(code, msg)
            }

            override fun notImplemented() {
                BLog.i("IChat", "kt invokeMethod notImplemented $realMethod : $argus")
                // A missing Dart handler is reported through onFail with code "-1" and the full
                // prefixed method name.
                onFail?.invoke("-1", "$realMethod notImplemented")
            }
        })
    }

    fun setMethodCallHandler(callback : MethodChannel.MethodCallHandler){
        methodChannel.setMethodCallHandler(callback);
    }

    fun raw() : MethodChannel{
        return methodChannel;
    }

    init {
        this.host = host
        this.methodChannel = methodChannel
    }
}
