/*
 * Relays expression changes from Dart to the native side as ExpressionChangeEvent posts on the
 * event bus, each tagged with the incoming method name, and sends newly collected items back to
 * Dart. Calls with any other method name are ignored and never answered.
 */
package com.evretra.bls.uilib.flutter.channels

import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class ChatExpressionChannel(dartExecutor: DartExecutor) :
    BaseChannel(dartExecutor) {

    override fun getChannelName(): String {
        return "fast/bull/chat/expression"
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // Delete forwards the raw arguments object untouched, unlike the other two branches,
            // so subscribers must handle whatever the codec produced.
            ExpressionChangeEvent.METHOD_DELETE_PACKAGE_EXPRESSION -> {
                EventBusUtil.post(
                    ExpressionChangeEvent(
                        ExpressionChangeEvent.METHOD_DELETE_PACKAGE_EXPRESSION,
                        call.arguments
                    )
                )
            }
            ExpressionChangeEvent.METHOD_ADD_PACKAGE_EXPRESSION -> {
                // The arguments are turned back into JSON text and parsed, so subscribers get an
                // AllExpressionBean instead of a raw codec object.
                val bean = BLJsonUtils.fromJson<AllExpressionBean>(
                    call.arguments.toString(),
                    AllExpressionBean::class.java
                )
                EventBusUtil.post(
                    ExpressionChangeEvent(
                        ExpressionChangeEvent.METHOD_ADD_PACKAGE_EXPRESSION,
                        bean
                    )
                )
            }
            ExpressionChangeEvent.METHOD_COLLECT_EXPRESSION_CHANGED -> {
                val bean = BLJsonUtils.fromJson<AllExpressionBean>(
                    call.arguments.toString(),
                    AllExpressionBean::class.java
                )
                EventBusUtil.post(
                    ExpressionChangeEvent(
                        ExpressionChangeEvent.METHOD_COLLECT_EXPRESSION_CHANGED,
                        bean
                    )
                )
            }
        }
    }

    fun addExpressionItem(result: String) {
        // The string is sent as is, so it should already be the JSON that the Dart handler
        // expects.
        invokeMethod(ExpressionChangeEvent.METHOD_FB_ADD_COLLECTION_EXPRESSION_ITEM, result)
    }
}
