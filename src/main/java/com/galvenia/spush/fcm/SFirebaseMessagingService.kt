/*
 * Handles Firebase service callbacks. Each new token is bound directly through SPushManager under
 * the FCM type. An incoming message is turned into an SNotificationMessage and reported as arrived
 * only when it carries a notification payload; data-only messages produce nothing. The arrival
 * report includes whether the app is in the foreground.
 */
package com.galvenia.spush.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.galvenia.common.utils.BLAppUtils
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.rcloud.RCOpenMessage
import com.galvenia.spush.core.rcloud.RCloudHelper
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.toJson

private const val TAG = "SFirebaseMessagingServi"

class SFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SLog.i(TAG, "onNewToken: $token")

        SPushManager.bindManufacturerToken(ManufactureType.FCM, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        SLog.i(TAG, "onMessageReceived: notification: ${message.notification?.toJson()} \n data: ${message.data.toJson()}")
        val notification = message.notification
        val data = message.data
        if (notification != null) {
            // The id comes from "spushMsgId" when that key is present, otherwise from Firebase's
            // own message id, and otherwise an empty string.
            val msgId = if (data.containsKey("spushMsgId")) {
                data["spushMsgId"] ?: ""
            } else {
                message.messageId ?: ""
            }
            // Extras have a precedence: "spushExtras" first, then an RCloud "message" JSON
            // converted by the helper, then an empty string.
            val extras = if (data.containsKey("spushExtras")) {
                data["spushExtras"] ?: ""
            } else if (data.containsKey("message")) {
                val fcmMessage = data["message"]
                val rcOpenMessage = Gson().fromJson(fcmMessage, RCOpenMessage::class.java)
                RCloudHelper.buildRCloudExtra(rcOpenMessage) ?: ""
            } else {
                ""
            }
            val currentMessage = SNotificationMessage(
                msgId,
                ManufactureType.FCM,
                notification.title,
                notification.body,
                extras
            )
            // The foreground flag is read at the moment of receipt.
            SPushManager.onNotifyMessageArrived(currentMessage, BLAppUtils.isAppForeground())
        }
    }
}
