/*
 * Activity opened by a notification click that routes the click to a push handler and then closes
 * itself. It reads the intent extras and picks one of three paths. Without stl_manufactureType,
 * the whole intent goes to ManufacturerPushManager. With the STL type, the parsed message goes to
 * PushActionManager. Any other type is repacked into a new Intent for ManufacturerPushManager.
 * finish runs in finally, so the activity closes even when parsing or dispatch throws.
 */
package com.galvenia.spush.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.ManufacturerPushManager
import com.galvenia.spush.core.manager.PushActionManager
import com.galvenia.spush.core.utils.fromJson
import com.galvenia.spush.core.utils.SLog
import com.galvenia.spush.core.utils.ext.log

private const val TAG = "SPushOpenClickActivity"

/**
 * 处理通知点击：交给对应的推送管理器分发，然后关闭自身
 */
class SPushOpenClickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SLog.d(TAG, "onCreate: ${intent}")
        SLog.d(TAG, "intent extras: ${intent.extras?.log()}")

        try {
            val extras = intent.extras
            if (extras != null && extras.containsKey("stl_manufactureType")) {
                val manufactureType =
                    extras.getInt("stl_manufactureType", ManufactureType.UNKNOWN.value)
                val pushJson = extras.getString("stl_data")
                // A missing stl_data gives a null message, which is passed on as null or yields
                // null extras.
                val notificationMessage = pushJson?.fromJson(SNotificationMessage::class.java)
                if (manufactureType == ManufactureType.STL.value) {
                    PushActionManager.onNotifyMessageOpened(notificationMessage)
                } else {
                    // This local intent shadows the activity's intent and carries only the message
                    // id and extras.
                    val intent = Intent().apply {
                        putExtra("spushMsgId", notificationMessage?.messageId)
                        putExtra("spushExtras", notificationMessage?.extras)
                    }
                    ManufacturerPushManager.onNotifyMessageOpened(intent)
                }
            } else {
                ManufacturerPushManager.onNotifyMessageOpened(intent)
            }

        } catch (e: Exception) {
            // Errors are only printed; no handler is notified.
            e.printStackTrace()
        } finally {
            finish()
        }
    }
}
