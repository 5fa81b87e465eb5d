/*
 * Base for notification attachments whose data string may carry an extension. parse(String) builds
 * the JSON object, reads the extension, then passes the same object to the subclass overload for
 * type-specific fields.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.constant.SIMNotificationType
import org.json.JSONObject

/**
 * 扩展 key
 */
private const val KEY_EXTENSION = "extension"

/**
 * 提示消息 - 包含 Extension
 */
abstract class SIMNotificationAttachmentWithExtension(type: SIMNotificationType) :
    SIMNotificationAttachment(type) {

    /**
     * 扩展
     */
    var extension: String? = null

    override fun parse(json: String) {
        // Malformed data makes this constructor throw JSONException before any field is set.
        val jsonObject = JSONObject(json)
        // Extension
        if (jsonObject.has(KEY_EXTENSION)) {
            // Without the key, extension stays null.
            extension = jsonObject.getString(KEY_EXTENSION)
        }
        // The extension is set before this call, so subclasses can read it.
        parse(jsonObject)

    }

    /**
     * 解析独有业务参数
     *
     * @param jsonObject data 内部对象
     */
    abstract fun parse(jsonObject: JSONObject)

}
