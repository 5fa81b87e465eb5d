package com.galvenia.sim.rongcloud.im.bean

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import io.rong.message.RecallNotificationMessage

class RCRecallNotification(private val recall: RecallNotificationMessage,
                           private val recallMessage: SIMMessage?
) : SIMRecallNotification {

    /**
     * attach and extra are always null for recall notifications.
     */
    override val attach: String?
        get() = null
    override val extra: String?
        get() = null

    override fun getRecallMessage() = recallMessage
    override fun getRecallAccount(): String = recall.operatorId
    override fun getObjectName(): String? = recall.originalObjectName
    override fun getRecallTime(): Long = recall.recallTime
    /**
     * This can also write the fallback text back into recall's recallContent.
     */
    override fun getRecallContent(): String? = recall.tryGetRecallContent()
    override fun isAdmin(): Boolean? = recall.isAdmin
    override fun isDelete(): Boolean? = recall.isDelete
}
