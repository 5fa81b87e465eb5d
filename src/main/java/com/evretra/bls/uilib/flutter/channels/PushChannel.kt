/*
 * Connects the push SDK to Dart over a method channel. Calls from Dart are routed by method name
 * either to a registration-ID lookup or to adding or deleting tags through PushHelper. Push events
 * from the native side go the other way: registration, custom messages, notification arrival and
 * opening, and command results are turned into maps and sent to Dart. For messages and
 * notifications, Dart's boolean reply reaches a Kotlin callback through OnChannelResult.
 */
package com.evretra.bls.uilib.flutter.channels

import com.evretra.bls.uilib.utils.push.PushHelper
import com.galvenia.spush.core.SPush
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.LinkedHashSet
import org.json.JSONArray

private const val METHOD_ADD_TAGS = "addTags"

private const val METHOD_DELETE_TAGS = "deleteTags"

private const val METHOD_ON_REGISTER = "onRegister"
private const val METHOD_ON_MESSAGE = "onMessage"
private const val METHOD_ON_COMMAND_RESULT = "onCommandResult"
private const val METHOD_ON_NOTIFY_MESSAGE_ARRIVED = "onNotifyMessageArrived"
private const val METHOD_ON_NOTIFY_MESSAGE_OPEN = "onNotifyMessageOpened"
private const val METHOD_GET_USER_TAGS = "getUserTags"
private const val METHOD_GET_REGISTRATION_ID = "getRegistrationID"

class PushChannel(dartExecutor: DartExecutor) : BaseChannel(dartExecutor) {
    override fun getChannelName() = "fast/bull/push"


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only three method names are handled; any other call falls into the empty else branch and
        // gets no reply on result.
        when (call.method) {
            METHOD_GET_REGISTRATION_ID -> {
                getRegistrationID(result)
            }
            METHOD_ADD_TAGS -> {
                // Tag changes send nothing back to Dart; only getRegistrationID answers through
                // result.
                addTags(call)
            }
            METHOD_DELETE_TAGS -> {
                deleteTags(call)
            }
            else -> {
            }
        }
    }

    private fun getRegistrationID(result: MethodChannel.Result) {
        result.success(SPush.getRegistrationId())
    }

    private fun addTags(call: MethodCall) {
        // A missing tags argument comes back as null, which getTags turns into an empty set.
        val tags = call.argument<JSONArray>("tags")
            .let {
                getTags(it)
            }
        PushHelper.getInstance().addTags(tags)
    }

    private fun deleteTags(call: MethodCall) {
        val tags = call.argument<JSONArray>("tags")
            .let {
                getTags(it)
            }
        PushHelper.getInstance().deleteTags(tags)
    }

    /**
     * Copies the array's strings into an insertion-ordered set. A null array gives an empty set,
     * and ["a","b","a"] gives {a, b}, dropping the repeat.
     */
    private fun getTags(tagJSONArray: JSONArray?): Set<String> {
        var count = tagJSONArray?.length() ?: 0
        val tags = LinkedHashSet<String>()
        for (i in 0 until count) {
            // The !! cannot fail because count is 0 whenever the array is null, so the loop body
            // never runs in that case.
            tags.add(tagJSONArray!!.getString(i))
        }
        return tags
    }

    private fun cleanTags(call: MethodCall) {
        val sequence = call.arguments<Int>()

        sequence?.apply {
            SPush.cleanTags(this.toInt())
        }


    }

    /**推送开始*/

    fun onRegister(registrationId: String) {
        invokeMethod(
            METHOD_ON_REGISTER,
            registrationId
        )
    }

    fun onMessage(customMessage: SCustomMessage, onCallback: (Boolean) -> Unit) {
        // Typed as Boolean? so a null reply from Dart is accepted; comparing with true turns both
        // null and false into false.
        invokeMethod(METHOD_ON_MESSAGE, customMessage.toMap(), object : OnChannelResult<Boolean?>() {
            override fun onSuccess(result: Boolean?) {
                onCallback(result == true)
            }
        })
    }

    fun onNotifyMessageArrived(
        message: SNotificationMessage,
        onCallback: (Boolean) -> Unit
    ) {
        // A reply of true or false is passed on unchanged; an error or notImplemented reply leaves
        // onCallback uncalled, because OnChannelResult ignores both.
        invokeMethod(
            METHOD_ON_NOTIFY_MESSAGE_ARRIVED,
            message.toMap(),
            object : OnChannelResult<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    onCallback(result)
                }
            })
    }

    fun onNotifyMessageOpened(
        notificationMessage: SNotificationMessage,
        onCallback: (Boolean) -> Unit
    ) {
        invokeMethod(
            METHOD_ON_NOTIFY_MESSAGE_OPEN,
            notificationMessage.toMap(),
            object : OnChannelResult<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    onCallback(result)
                }
            }
        )
    }

    /**
     * No result handler is passed here, so any reply Dart sends is not read by this code.
     */
    fun onCommandResult(cmdMessage: SCmdMessage) {
        invokeMethod(METHOD_ON_COMMAND_RESULT, cmdMessage.toMap())
    }

    private fun SCustomMessage.toMap(): Map<String, Any?> {
        return mapOf(
            "messageId" to messageId,
            "message" to message,
            "title" to title,
            "extra" to extras
        )

    }

    /**
     * Carries the same fields as SCustomMessage.toMap but under notification-prefixed keys, so
     * Dart must read notificationContent rather than message.
     */
    private fun SNotificationMessage.toMap(): Map<String, Any?> {
        return mapOf(
            "messageId" to messageId,
            "notificationContent" to message,
            "notificationTitle" to title,
            "notificationExtras" to extras
        )
    }

    private fun SCmdMessage.toMap(): Map<String, Any?> {
        return mapOf(
            "cmd" to cmd.ordinal,
            "extra" to (extra?.toMap())
        )

    }
}
