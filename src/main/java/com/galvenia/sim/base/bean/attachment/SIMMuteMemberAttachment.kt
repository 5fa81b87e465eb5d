/*
 * Mute notification that gets the targets list from the parent and adds a mute flag.
 */
package com.galvenia.sim.base.bean.attachment

import com.galvenia.sim.base.constant.SIMNotificationType
import org.json.JSONObject

/**
 * 是否禁言 key
 */
private const val TAG_MUTE = "mute"

/**
 * 提示消息 - 群组禁言，建议禁言仅禁文字消息
 *
 * 走 Notication 消息，不走扩展消息
 */
class SIMMuteMemberAttachment(type: SIMNotificationType) : SIMMemberChangeAttachment(type) {

    /**
     * 是否禁言
     */
    var isMute = false
        /**
         * Only parse can change the flag.
         */
        private set

    override fun parse(jsonObject: JSONObject) {
        // The parent runs first so that targets is filled before the flag is read. A missing mute
        // key leaves isMute false.
        super.parse(jsonObject)
        if (jsonObject.has(TAG_MUTE)) {
            isMute = jsonObject.getBoolean(TAG_MUTE)
        }
    }
}
