/*
 * Attachment for a group-dismissal notification; only the extension read by the base class is
 * kept.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.constant.SIMNotificationType
import org.json.JSONObject

/**
 * 提示消息 - 解散群
 *
 * 走 Notication 消息，不走扩展消息
 */
class SIMDismissAttachment(type: SIMNotificationType) :
    SIMNotificationAttachmentWithExtension(type) {

    /**
     * No further fields are read from the data object.
     */
    override fun parse(jsonObject: JSONObject) {

    }
}
