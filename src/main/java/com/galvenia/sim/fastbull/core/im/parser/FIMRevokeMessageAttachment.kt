/*
 * Revoke attachment built from a recalled message: the superclass receives that message's type
 * (Undefine when absent), its attachment, the recall content and the recall time. The
 * recall-notification fields start as null.
 */
package com.galvenia.sim.fastbull.core.im.parser

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.constant.SIMMsgType

class FIMRevokeMessageAttachment(
    recallContent: String? = null, recallTime: Long,
    recallMessage: SIMMessage? = null,
    override val isAdmin: Boolean? = null
) : SIMRevokeMessageAttachment(
    recallMessage?.msgType ?: SIMMsgType.Undefine,
    recallContent,
    recallMessage?.msgAttachment,
    recallTime
), SIMRecallNotification {
    override var attach: String? = null
    override var objectName: String? = null
    override var extra: String? = null
    override var isDelete: Boolean? = null
    /**
     * Declared without an initializer and assigned once in init from the constructor argument.
     */
    override val recallMessage: SIMMessage?

    override val recallAccount=""

    init {
        this.recallMessage=recallMessage
    }
}
