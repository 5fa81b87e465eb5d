/*
 * Sends results back to Dart over a method channel. Each callback wraps id, key, a status code, a
 * message and optional data in STLOssResult, serializes it to JSON, and posts the call of the
 * named Dart method to the main thread. The same channel also takes the handler for calls coming
 * from Dart.
 */
package com.galvenia.flutter_stl_oss.protocol

import android.content.Context
import android.os.Handler
import com.galvenia.flutter_stl_oss.bean.RESULT_CANCEL
import com.galvenia.flutter_stl_oss.bean.RESULT_FAIL
import com.galvenia.flutter_stl_oss.bean.RESULT_SUCCESS
import com.google.gson.Gson
import com.galvenia.flutter_stl_oss.bean.STLOssResult
import com.galvenia.flutter_stl_oss.interfaces.STLChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

class STLMethodChannel(
    applicationContext: Context,
    messenger: BinaryMessenger,
    methodChannelName: String
) : STLChannel(applicationContext, messenger, methodChannelName) {

    private var methodChannel: MethodChannel = MethodChannel(messenger, methodChannelName)
    /**
     * Bound to the main looper because channel calls must run on the platform's main thread.
     */
    private var handler:Handler = Handler(applicationContext.mainLooper)

    /**
     * The success message is fixed; argus carries any result data.
     */
    fun callbackSuccess(id: String, key:String, method: String, argus: Any? = null) {
        invokeMethod(id, key,RESULT_SUCCESS, method, "task success", argus)
    }

    fun callbackFail(id: String, key:String, method: String, msg: String) {
        invokeMethod(id,key, RESULT_FAIL, method, msg)
    }

    fun callbackCancel(id: String, key:String, method: String, msg: String) {
        invokeMethod(id, key,RESULT_CANCEL, method, msg)
    }

    private fun invokeMethod(id: String, key:String, code: Int, method: String, msg: String, argus: Any? = null, onSuccess: ((Any?) -> Unit)? = null, onFail: ((String?) -> Unit)? = null) {
        // Serialized on the caller's thread before posting, so argus is read at call time.
        val argsJson = Gson().toJson(STLOssResult(id, key, code, msg, argus))
        /**
         * 通过主线程的 Handler 调用 methodChannel
         */
        handler.post {
            // The three public callbacks pass neither onSuccess nor onFail, so Dart's reply is
            // ignored for them.
            methodChannel.invokeMethod(method, argsJson, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    onSuccess?.invoke(result)
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    onFail?.invoke(errorMessage)
                }

                override fun notImplemented() {
                    onFail?.invoke("Not yet implemented")
                }
            })
        }
    }

    fun setMethodCallHandler(handler: MethodChannel.MethodCallHandler?) {
        methodChannel.setMethodCallHandler(handler)
    }

}
