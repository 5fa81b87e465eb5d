/*
 * Base class of the attachment types; each one starts with attachStatus set to AttachStatus.def.
 */
package com.galvenia.stl_chat_plugin.bean.msg

open class STLChatMessageAttachment {
    /**
     * 附件状态
     */
    var attachStatus: Int = AttachStatus.def
}
