/*
 * Custom send attachment that also serves as a SIMMsgAttachment, with optional push content and
 * config.
 */
package com.galvenia.stl_chat_plugin.bean.msg

import com.galvenia.sim.base.bean.SIMCustomMessageConfig
import com.galvenia.sim.base.bean.SIMMsgAttachment

open class STLChatSendMessageAttachCustom(
    var customAttach: String,
    var pushContent: String?,var customConfig: SIMCustomMessageConfig?
) : STLChatSendMessageAttach(), SIMMsgAttachment {
    /**
     * The JSON output is exactly customAttach as given, with no encoding.
     */
    override fun toJson(): String {
        return customAttach
    }
}
