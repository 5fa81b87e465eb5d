package com.galvenia.sim.fastbull.core.im.parser

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.bean.attachment.SIMRevokeMessageAttachment
import com.galvenia.sim.base.constant.SIMMsgType

/**
 * The message type and attachment passed to the parent come from the recalled message. Without
 * one, the type is Undefine and the attachment is null.
 */
class FIMRevokeMessageAttachment(
    recallContent: String? = null, recallTime: Long,
    recallMessage: SIMMessage? = null,
    private val isAdmin: Boolean? = null
) : SIMRevokeMessageAttachment(
    recallMessage?.msgType ?: SIMMsgType.Undefine,
    recallContent,
    recallMessage?.msgAttachment,
    recallTime
), SIMRecallNotification {
    private var attach: String? = null
    private var objectName: String? = null
    private var extra: String? = null
    private var isDelete: Boolean? = null
    /**
     * The constructor parameter is not a property, so init copies it here for getRecallMessage.
     */
    private val recallMessage: SIMMessage?
    private val recallAccount=""

    override  fun getRecallMessage(): SIMMessage? {
        return recallMessage
    }

    override  fun isAdmin(): Boolean? {
        return isAdmin
    }

    /**
     * Always the empty string. Nothing in this class sets recallAccount.
     */
    override  fun getRecallAccount(): String {
        return recallAccount
    }

    override  fun getAttach(): String? {
        return attach
    }

    override fun getExtra(): String? {
        return extra
    }

    override  fun isDelete(): Boolean? {
        return isDelete
    }

    override  fun getObjectName(): String? {
        return this.objectName
    }

    init {
        this.recallMessage=recallMessage
    }
}
