/*
 * Finds loaded messages whose reference attachment quotes a message revoked in the given batch,
 * returning null when the batch holds no revoke attachments.
 */
package com.evretra.bls.chat.chat.base.presenter

import com.evretra.bls.uilib.chat.customattachment.MessageReferenceAttachment
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment

internal fun updateRefMessageList(selfMessages: List<SIMMessage>, target: ImpBaseChatPresenter<*>)
= with(target){
    var messageCopy=selfMessages.filter { it.msgAttachment is SIMRevokeMessageAttachment }
    // Each reference's referenceMsgId is matched against the revoked messages' serverId, so a
    // quote of server id 42 is kept if the batch revoked message 42; no match gives an empty list,
    // not null.
    if (messageCopy.isEmpty()) null else allMessageList.filter {
        it.msgAttachment is MessageReferenceAttachment && messageCopy.any { msg -> msg.serverId == (it.msgAttachment as MessageReferenceAttachment).referenceData.referenceMsgId }
    }
}
