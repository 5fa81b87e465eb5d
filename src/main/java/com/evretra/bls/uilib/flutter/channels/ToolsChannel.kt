/*
 * Bridges Kotlin coroutines to Dart-side formatting helpers and a custom camera screen over one
 * named Flutter method channel. Each suspend method sends one named call through the inherited
 * invokeMethod and stays suspended until the callback passed with it resumes the coroutine with
 * the reply. The four formatting methods send one Double under the key "value" and return the
 * reply string unchanged. openCustomCamera sends no arguments, takes the "data" field from the
 * reply JSON and parses it into FXCameraResultInfo, resuming with null on a channel error.
 */
package com.evretra.bls.uilib.flutter.channels

import com.evretra.bls.uilib.flutter.bean.FXCameraResultInfo
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * These strings are the method names sent over the channel, so each must equal a name the Dart
 * handler recognises.
 */
private const val METHOD_GET_TWR_FORMAT: String = "getTwrFormat"

private const val METHOD_GET_AMOUNT_FORMAT: String = "getAmountFormat"

private const val METHOD_GET_LOTS_FORMAT: String = "getLotsFormat"

private const val METHOD_GET_SINGLE_FORMAT: String = "getSingleFormat"

private const val METHOD_OPEN_CUSTOM_CAMERA = "openCustomCamera"

class ToolsChannel(
    dartExecutor: DartExecutor,
) : BaseChannel(dartExecutor) {

    /**
     * Both the Kotlin and Dart sides have to open the channel under this exact name to reach each
     * other.
     */
    override fun getChannelName(): String = "fast/bull/chat/tools"

    /**
     * For example, getTwrFormat(1.5) sends the map {"value": 1.5} and returns whatever string Dart
     * replies with.
     */
    suspend fun getTwrFormat(value: Double): String = suspendCoroutine {
        invokeMethod(
            METHOD_GET_TWR_FORMAT,
            mapOf("value" to value),
            object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    // A continuation from suspendCoroutine may be resumed only once, and a second
                    // call throws IllegalStateException.
                    it.resume(result)
                }
            }
        )
    }


    suspend fun getAmountFormat(value: Double): String = suspendCoroutine {
        invokeMethod(
            METHOD_GET_AMOUNT_FORMAT,
            mapOf("value" to value),
            object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    it.resume(result)
                }
            }
        )
    }

    suspend fun getLotsFormat(value: Double): String = suspendCoroutine {
        invokeMethod(
            METHOD_GET_LOTS_FORMAT,
            mapOf("value" to value),
            object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    it.resume(result)
                }
            }
        )
    }

    suspend fun getSingleFormat(value: Double): String = suspendCoroutine {
        invokeMethod(
            METHOD_GET_SINGLE_FORMAT,
            mapOf("value" to value),
            object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    it.resume(result)
                }
            }
        )
    }

    suspend fun openCustomCamera(): FXCameraResultInfo? = suspendCoroutine {
        invokeMethod(
            METHOD_OPEN_CUSTOM_CAMERA,
            null,
            object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    // Inside run, this is the raw "data" string pulled from the reply JSON.
                    BLJsonUtils.getValuefromJson(result, "data").run {
                        val fxCameraResultInfo = BvGsonParse.GSON.fromJson<FXCameraResultInfo>(
                            this,
                            FXCameraResultInfo::class.java
                        )
                        // Gson's fromJson returns null for a null input string, so the caller may
                        // get null here as well.
                        it.resume(fxCameraResultInfo)
                    }
                }

                override fun error(
                    errorCode: String,
                    errorMessage: String?,
                    errorDetails: Any?
                ) {
                    // Forwards to the base error handling, then resumes with no result so the
                    // caller is not left suspended.
                    super.error(errorCode, errorMessage, errorDetails)
                    it.resume(null)
                }
            }
        )
    }

    // Calls coming from the Dart side are not handled by this channel.
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
    }

}
