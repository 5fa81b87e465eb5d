/*
 * Handles HMS service callbacks in the same way as the Firebase service. Non-null tokens are bound
 * under the HUAWEI type. A message is reported as arrived only when its notification has a
 * non-zero notifyId.
 */
package com.galvenia.spush.huawei

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.SPushManager
import com.galvenia.spush.core.utils.SLog

private const val TAG = "HuaweiMessageService"

class HuaweiMessageService : HmsMessageService() {
    override fun onNewToken(token: String?, bundle: Bundle?) {
        SLog.d(TAG, "onNewToken: $token")
        if (token != null) {
            SPushManager.bindManufacturerToken(ManufactureType.HUAWEI, token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        SLog.d(TAG, "onMessageReceived: $message")
        val data = message.dataOfMap
        // A null notification, a null notifyId and a notifyId of 0 all skip reporting.
        if (message.notification?.notifyId != null && message.notification?.notifyId != 0) {
            val msgId = data["spushMsgId"] ?: ""
            // Unlike the FCM path, extras stay null when the key is absent.
            val extras = data["spushExtras"]
            val currentMessage = SNotificationMessage(
                msgId, ManufactureType.HUAWEI,
                message.notification?.title, message.notification?.body, extras
            )
            // The foreground flag is always passed as true here, whatever the app's actual state.
            SPushManager.onNotifyMessageArrived(currentMessage, true)
        }
    }
}
