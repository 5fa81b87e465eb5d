/*
 * Holds a message's type, inner-custom flag and attachment text, and caches two derived strings:
 * its own Gson JSON and the custom data read from the attachment.
 */
package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.sim.rongcloud.im.msg.RCCustomMessage

internal data class RCMsgAttachmentWrapper(
        val msgType: SIMMsgType,
        val isInnerCustomMsg: Boolean,
        val attach: String?,
) {

    private var json: String? = null
    private var customMsgStr: String? = null

    fun toJson(): String {
        if (json == null) {
            json = GsonUtil.instance.toJson(this)
        }
        return json!!
    }

    fun getCustomMsgStr(): String? {
        // Kotlin encodes attach as UTF-8 bytes.
        return getCustomMsgStr(attach?.encodeToByteArray())
    }

    fun getCustomMsgStr(attachByteArray: ByteArray?): String? {
        // Only a non-empty result is cached; once one is cached, the bytes passed in are ignored.
        if (customMsgStr.isNullOrEmpty()) {
            customMsgStr = if (msgType == SIMMsgType.Custom && attachByteArray != null) {
                object : RCCustomMessage(attachByteArray) {}.data
            } else {
                null
            }
        }
        return customMsgStr
    }

}
