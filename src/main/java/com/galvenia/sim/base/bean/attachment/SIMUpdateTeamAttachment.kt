/*
 * Parses a group-update notification into a map from SIMTeamField to its new value. It extends
 * SIMNotificationAttachment directly, so no extension is read. parse checks every SIMTeamField for
 * its key in the updatedFields object and converts enum-typed fields from numbers.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.constant.SIMNotificationType
import com.galvenia.sim.base.constant.SIMTeamAllMuteMode
import com.galvenia.sim.base.constant.SIMTeamBeInviteMode
import com.galvenia.sim.base.constant.SIMTeamField
import com.galvenia.sim.base.constant.SIMTeamInviteMode
import com.galvenia.sim.base.constant.SIMVerifyType
import org.json.JSONObject

/**
 * 提示消息 - 群信息更新
 *
 * 走 Notication 消息，不走扩展消息
 */
class SIMUpdateTeamAttachment(type: SIMNotificationType) : SIMNotificationAttachment(type) {

    /**
     * Only fields present in the message get an entry, and the map grows past its initial capacity
     * as needed.
     */
    val updatedFields = HashMap<SIMTeamField, Any>(1)

    override fun parse(json: String) {
        val jsonObject = JSONObject(json)
        // If the updatedFields object is missing, JSONException is thrown.
        val jsonObject1 = jsonObject.getJSONObject("updatedFields")
        for (field in SIMTeamField.values()) { // 枚举遍历一次，会收到的属性
            // JSON keys are the string form of each field's value. Keys that match no field are
            // ignored.
            val key = field.value.toString()
            if (jsonObject1.has(key)) {
                val cls = field.fieldType
                if (cls == SIMTeamAllMuteMode::class.java) {
                    // Mode enums are looked up by ordinal, so a value of 1 maps to the second
                    // constant. An out-of-range number throws.
                    updatedFields[field] = SIMTeamAllMuteMode.values()[jsonObject1.getInt(key)]
                } else if (cls == SIMVerifyType::class.java) {
                    updatedFields[field] =
                        SIMVerifyType.valueOf(jsonObject1.getInt(key))
                } else if (cls == SIMTeamBeInviteMode::class.java) {
                    updatedFields[field] =
                        SIMTeamBeInviteMode.values()[jsonObject1.getInt(key)]
                } else if (cls == SIMTeamInviteMode::class.java) {
                    updatedFields[field] =
                        SIMTeamInviteMode.values()[jsonObject1.getInt(key)]
                } else { // other
                    // Other types keep the raw org.json value, such as a String or Integer,
                    // unconverted.
                    updatedFields[field] = jsonObject1.get(key)
                }
            }
        }

    }

    override fun toString(): String {
        return "SIMUpdateTeamAttachment(updatedFields=$updatedFields)"
    }
}
