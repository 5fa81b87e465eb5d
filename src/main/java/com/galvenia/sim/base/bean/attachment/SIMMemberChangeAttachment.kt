/*
 * Reads the targets array of a member-change notification into a list of member IDs, after the
 * base class has read the extension.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.constant.SIMNotificationType
import org.json.JSONObject

/**
 * 成员 ID 列表 key
 */
private const val KEY_TARGETS = "targets"

/**
 * 提示消息 - 群成员变化（邀请、踢人等）
 *
 * 对应于：邀请、踢人等通知类消息, 附件为通知消息类型。
 */
open class SIMMemberChangeAttachment(type: SIMNotificationType) :
    SIMNotificationAttachmentWithExtension(type) {

    /**
     * 成员 ID 列表
     */
    var targets: MutableList<String>? = null

    override fun parse(jsonObject: JSONObject) {
        // If the key is missing, targets keeps its earlier value, which is null on a fresh object.
        if (jsonObject.has(KEY_TARGETS)) {
            val jsonArray = jsonObject.getJSONArray(KEY_TARGETS)
            // A new list replaces any earlier one, so a second parse does not append.
            targets = ArrayList()
            for (i in 0 until jsonArray.length()) {
                targets!!.add(jsonArray.getString(i))
            }
        }
    }
}
