/*
 * Carries push events from the SDK to the host app through a broadcast. The on* methods serialize
 * each event to JSON and send it under one action with an int action type. onReceive is called
 * from the app's receiver with that intent: it reads the type back, parses the JSON into the
 * matching bean and calls the matching IPushMessageCallback method. Sender and receiver share the
 * stl_actionType and stl_data extra keys.
 */
package com.galvenia.spush.core.manager

import android.content.Context
import android.content.Intent

import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.spush.core.bean.SCmdMessage
import com.galvenia.spush.core.bean.SCustomMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.bean.SPushMessage
import com.galvenia.spush.core.constant.ActionType
import com.galvenia.spush.core.interfaces.IPushMessageCallback
import com.galvenia.spush.core.utils.fromJson
import com.galvenia.spush.core.utils.toJson

internal object PushActionManager {

    private const val ACTION_RECEIVE_MESSAGE = "com.spush.android.intent.RECEIVE_MESSAGE"

    /**
     * Resolved lazily, so the application from BLAndroidUtils is read only when the first
     * broadcast is built.
     */
    private val packageName by lazy {
        BLAndroidUtils.app().packageName
    }

    fun onReceive(context: Context, intent: Intent, pushMessageCallback: IPushMessageCallback) {
        val data = intent.getStringExtra("stl_data")
        // Events sent with null data, such as a null notification, carry no stl_data and end here
        // without a callback.
        if (data.isNullOrBlank()) {
            return
        }

        // A missing type reads as ActionType.UNKNOWN, which matches no branch and is ignored.
        when (intent.getIntExtra("stl_actionType", ActionType.UNKNOWN)) {
            // Registration passes the raw regId string; every other branch parses JSON into a
            // bean.
            ActionType.ON_REGISTER -> pushMessageCallback.onRegister(context, data)
            ActionType.ON_MESSAGE -> pushMessageCallback.onMessage(
                context,
                data.fromJson(SCustomMessage::class.java)
            )
            ActionType.ON_NOTIFY_MESSAGE_ARRIVED -> pushMessageCallback.onNotifyMessageArrived(
                context,
                data.fromJson(SNotificationMessage::class.java)
            )
            ActionType.ON_NOTIFY_MESSAGE_OPENED -> pushMessageCallback.onNotifyMessageOpened(
                context,
                data.fromJson(SNotificationMessage::class.java)
            )
            ActionType.ON_ALIAS_OPERATOR_RESULT -> pushMessageCallback.onAliasOperatorResult(
                context,
                data.fromJson(SPushMessage::class.java)
            )
            ActionType.ON_TAG_OPERATOR_RESULT -> pushMessageCallback.onTagOperatorResult(
                context,
                data.fromJson(SPushMessage::class.java)
            )
            ActionType.ON_COMMAND_RESULT -> pushMessageCallback.onCommandResult(
                context,
                data.fromJson(SCmdMessage::class.java)
            )
        }
    }

    private fun dispatchMessageAction(actionType: Int, data: String?) {
        BLAndroidUtils.app().sendBroadcast(buildBroadcastReceiverIntent(actionType, data))
    }

    /**
     * Setting the package limits delivery to that app. The category equal to the package name
     * means a receiver's filter must declare that category to match.
     */
    private fun buildBroadcastReceiverIntent(actionType: Int, data: String?): Intent {
        return Intent().apply {
            putExtra("stl_actionType", actionType)
            // Null data leaves the extra out rather than storing null.
            data?.let {
                putExtra("stl_data", data)
            }

            action = ACTION_RECEIVE_MESSAGE
            addCategory(packageName)
            `package` = packageName
        }
    }

    // 当有注册成功返回时触发此回调（只有注册才会返回 regId）
    fun onRegister(regId: String) {
        // Sent as a raw string, not JSON, to match onReceive's ON_REGISTER branch.
        dispatchMessageAction(ActionType.ON_REGISTER, regId)
    }

    // 接收自定义消息
    fun onMessage(customMessage: SCustomMessage?) {
        dispatchMessageAction(ActionType.ON_MESSAGE, customMessage?.toJson())
    }

    // 接收通知
    fun onNotifyMessageArrived(notificationMessage: SNotificationMessage?) {
        dispatchMessageAction(ActionType.ON_NOTIFY_MESSAGE_ARRIVED, notificationMessage?.toJson())
    }

    // 通知点击事件
    fun onNotifyMessageOpened(notificationMessage: SNotificationMessage?) {
        dispatchMessageAction(ActionType.ON_NOTIFY_MESSAGE_OPENED, notificationMessage?.toJson())
    }

    /**
     * 调用 [SPushManager.setAlias] or [SPushManager.deleteAlias] or [SPushManager.getAlias] 返回结果
     */
    fun onAliasOperatorResult(pushMessage: SPushMessage) {
        dispatchMessageAction(ActionType.ON_ALIAS_OPERATOR_RESULT, pushMessage.toJson())
    }

    /**
     * 调用 [SPushManager.setTags] or [SPushManager.addTags] or [SPushManager.deleteTags] or
     * [SPushManager.cleanTags] or [SPushManager.getAllTags] 返回结果
     */
    fun onTagOperatorResult(pushMessage: SPushMessage) {
        dispatchMessageAction(ActionType.ON_TAG_OPERATOR_RESULT, pushMessage.toJson())
    }

    /**
     * 调用 [SPushManager.bindManufacturerToken] 返回结果
     */
    fun onCommandResult(cmdMessage: SCmdMessage) {
        // Also called by SPushManager.bindManufacturerToken to report the token to the app before
        // the server call.
        dispatchMessageAction(ActionType.ON_COMMAND_RESULT, cmdMessage.toJson())
    }

}
