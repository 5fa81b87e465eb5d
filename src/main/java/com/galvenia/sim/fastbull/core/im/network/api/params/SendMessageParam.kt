/*
 * Builds an outgoing copy of a stored message. The constructor wraps the entity in FIMMessage to
 * read its attachment, clears the attachment's local path and thumbnail, picks search keywords,
 * then copies the entity's fields onto this instance.
 */
package com.galvenia.sim.fastbull.core.im.network.api.params

import com.galvenia.sim.base.bean.SIMMsgAttachment
import com.galvenia.sim.base.bean.attachment.SIMFileAttachment
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMMsgType
import com.galvenia.sim.fastbull.core.bean.FIMMessage
import com.galvenia.sim.fastbull.core.im.db.entity.IMMessageEntity

class SendMessageParam(message: IMMessageEntity) :
    IMMessageEntity() {

    private var searchKeyword: List<String>? = null

    init {
        val fimMessage = FIMMessage(message)
        val attachment: SIMMsgAttachment? = fimMessage.msgAttachment
        // Local paths and thumbnails are not sent to the server
        (attachment as? SIMFileAttachment)?.let { it.path = null }
        (attachment as? SIMVideoAttachment)?.let { it.thumbUri = null }
        val msgContent = message.content
        // A Text message with null content falls through to the attachment's keywords, which may
        // themselves be null.
        searchKeyword = if (fimMessage.msgType === SIMMsgType.Text && msgContent != null) {
            listOf(msgContent)
        } else {
            attachment?.searchKeyword

        }
        // The server id is blanked rather than copied from the source message, while messageId
        // keeps the local id.
        this.serverId = ""
        this.messageId = message.messageId
        this.fromAccount = message.fromAccount
        this.sessionId = message.sessionId
        this.sessionType = message.sessionType
        this.content = message.content
        this.pushContent = message.pushContent
        this.msgType = message.msgType
        // Serialized only after the path and thumbnail were cleared above, so the order matters;
        // this is null when there is no attachment.
        this.msgAttachment = attachment?.toJson()
        this.msgStatus = message.msgStatus
        this.remoteExtension = message.remoteExtension
        this.expansion = message.expansion
        this.customMessageConfig = message.customMessageConfig
        this.attachStatus = message.attachStatus
        this.mention = message.mention
    }
}
