/*
 * Wraps one JSON-codec MethodChannel per subclass. The constructor registers the channel under
 * getChannelName(), routes every incoming Dart call to onMethodCall, and enlarges the engine's
 * pending-message buffer for that channel. Outgoing calls go through invokeMethod, which turns
 * Kotlin data into JSON text first.
 */
package com.evretra.bls.uilib.flutter.channels

import com.galvenia.common.json.BLJsonUtils
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Locale

abstract class BaseChannel(dartExecutor: DartExecutor) {

    private val defaultHandler =
        MethodChannel.MethodCallHandler { call, result -> onMethodCall(call, result) }
    private val channel: MethodChannel

    /**
     * getChannelName() is called here, while the subclass is still being built, so overrides must
     * return a constant that does not read subclass fields.
     */
    init {
        channel = MethodChannel(dartExecutor, getChannelName(), JSONMethodCodec.INSTANCE)
        channel.setMethodCallHandler(defaultHandler)

        fixResizeBug(dartExecutor)
    }

    /**
     * 向 dev.flutter/channel-buffers 发送当前 channel 的 resize 消息
     * 尺寸为16
     */
    private fun fixResizeBug(dartExecutor: DartExecutor) {
        val name = getChannelName()
        // The control message is "resize", the channel name and the size joined by carriage
        // returns, e.g. "resize\rfast/bull/chat/message\r16".
        val bugValue = String.format(Locale.US, "resize\r%s\r%d", name, 16)
        val chars = bugValue.toByteArray(Charset.forName("UTF-8"))
        val msg =
            ByteBuffer.allocateDirect(chars.size).apply { put(chars) }
        dartExecutor.binaryMessenger.send("dev.flutter/channel-buffers", msg)
    }

    abstract fun getChannelName(): String

    abstract fun onMethodCall(call: MethodCall, result: MethodChannel.Result)

    protected fun invokeMethod(method: String, data: Any?, result: MethodChannel.Result? = null) {
        // Strings pass through unchanged, so callers may hand in ready-made JSON; any other object
        // is serialized, and in both cases Dart receives a JSON string rather than a decoded map.
        val json = when (data) {
            null -> null
            is String -> data
            else -> BLJsonUtils.toJson(data)
        }
        channel.invokeMethod(method, json, result)
    }
}
