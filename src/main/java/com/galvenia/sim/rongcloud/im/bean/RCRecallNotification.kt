/*
 * Adapts a RongCloud recall notification to SIMRecallNotification by reading each property from
 * the wrapped message on every access; attach and extra are always null.
 */
package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import io.rong.message.RecallNotificationMessage

class RCRecallNotification(private val recall: RecallNotificationMessage,
                           override val recallMessage: SIMMessage?
) : SIMRecallNotification {

    override val attach: String?
        get() = null
    override val extra: String?
        get() = null

    override val recallAccount: String get() = recall.operatorId
    override val objectName: String? get() = recall.originalObjectName
    override val recallTime: Long get() = recall.recallTime
    /**
     * May write the original text back into the wrapped message as a side effect.
     */
    override val recallContent: String? get() = recall.tryGetRecallContent()
    override val isAdmin: Boolean? get() = recall.isAdmin
    override val isDelete: Boolean? get() = recall.isDelete
}
