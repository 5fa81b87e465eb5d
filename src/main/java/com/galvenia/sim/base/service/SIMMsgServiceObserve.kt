/*
 * Declares how callers subscribe to message events. Every method pairs an observer with a register
 * flag, so the same call is used both to attach and to detach a listener. Some events arrive as
 * lists of messages, and others as a single notification or progress object.
 */
package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgReceipt
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMObserver

interface SIMMsgServiceObserve {

    fun observeReceiveMessage(
        observer: SIMObserver<List<SIMMessage>>,
        register: Boolean
    )

    fun observeAttachmentProgress(
        observer: SIMObserver<SIMAttachmentProgress>,
        register: Boolean
    )

    /**
     * Unlike its siblings, register comes first here, which leaves the plain lambda as the last
     * parameter and allows trailing-lambda call syntax.
     */
    fun observeCustomNotification(register: Boolean, observer: (SIMCustomNotification) -> Unit)

    /**
     * Expansion changes are delivered as a list, so one event can carry several messages.
     */
    fun observeMessageExpansionChange(
        observer: SIMObserver<List<SIMMessage>>,
        register: Boolean
    )

    fun observeRecallMessage(observer: SIMObserver<SIMRecallNotification>, register: Boolean)

    /**
     * observe read receipt
     */
    fun observeMessageReceipt(observer: (receiptList: List<SIMMsgReceipt>) -> Unit, register: Boolean)

    /**
     * observe message status change
     * @param observer
     * @param register
     */
    fun observeMsgStatus(observer: SIMObserver<List<SIMMessage>>, register: Boolean)

    /**
     * 监听消息被删除 (本地删除或远端删除后回调被删除的消息)
     */
    fun observeDeleteMessages(observer: SIMObserver<List<SIMMessage>>, register: Boolean)
}
