/*
 * Base for vendor channels. It reports tokens to SPushManager under the subclass's ManufactureType
 * and turns vendor payloads into SNotificationMessage objects. Subclasses supply only the type.
 * Both builders return null when the payload has no recognized message id key.
 */
package com.galvenia.spush.core.interfaces

import android.os.Bundle

import com.galvenia.spush.core.bean.SNotificationMessage
import com.galvenia.spush.core.constant.ManufactureType
import com.galvenia.spush.core.manager.SPushManager

import org.json.JSONException
import org.json.JSONObject

abstract class ManufacturerPushAbstract : IManufacturerPush {

    /**
     * Used to tag both the bound token and every message built here.
     */
    abstract fun getManufactureType(): ManufactureType

    fun bindManufacturerToken(token: String) {
        SPushManager.bindManufacturerToken(getManufactureType(), token)
    }

    /**
     * 构建 [SNotificationMessage]
     */
    @Throws(JSONException::class)
    fun buildNotificationMessage(extras: Bundle): SNotificationMessage? {
        // Flat extras win over the JSON form: when both keys are present, the data key is ignored.
        return when {
            extras.containsKey("spushMsgId") -> {
                SNotificationMessage(
                    messageId = extras.getString("spushMsgId", ""),
                    manufactureType = getManufactureType(),
                    extras = extras.getString("spushExtras", "")
                )
            }
            // JSONObject.getString throws JSONException here if spushMsgId or spushExtras is
            // missing from the JSON, and the exception reaches the caller. For example, data
            // {"spushMsgId":"7","spushExtras":"a"} gives messageId 7 and extras a.
            extras.containsKey("data") -> {
                val data = extras.getString("data")?.let { JSONObject(it) }
                SNotificationMessage(
                    messageId = data?.getString("spushMsgId") ?: "",
                    manufactureType = getManufactureType(),
                    extras = data?.getString("spushExtras")
                )
            }
            else -> null
        }
    }

    /**
     * 构建 [SNotificationMessage]
     */
    fun buildNotificationMessage(extras: Map<String, String>): SNotificationMessage? {
        // The map form never throws; a missing spushExtras becomes an empty string.
        return when {
            extras.containsKey("spushMsgId") -> {
                SNotificationMessage(
                    messageId = extras["spushMsgId"] ?: "",
                    manufactureType = getManufactureType(),
                    extras = extras["spushExtras"] ?: ""
                )
            }
            else -> null
        }
    }

}
