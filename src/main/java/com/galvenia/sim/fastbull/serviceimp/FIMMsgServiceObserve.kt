/*
 * Routes the message observer registrations of SIMMsgServiceObserve to the places that send those
 * events. Most go into observer collections held by FIMMessageManager, added when register is true
 * and removed when it is false, while custom notifications go through EventChangeMsgManager.
 * Removal only drops an observer equal to one added earlier, so callers should pass the same
 * instance to both calls.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgReceipt
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.fastbull.core.im.manager.EventChangeMsgManager
import com.galvenia.sim.fastbull.core.im.manager.FIMMessageManager

class FIMMsgServiceObserve : SIMMsgServiceObserve {

    override fun observeReceiveMessage(observer: SIMObserver<List<SIMMessage>>, register: Boolean) {
        // Unlike the others, receive-message registration goes through a FIMMessageManager method
        // rather than a collection touched here.
        FIMMessageManager.observeReceiveMessage(register, observer)
    }

    override fun observeMsgStatus(observer: SIMObserver<List<SIMMessage>>, register: Boolean) {
        if (register) FIMMessageManager.messageStatusObserverSet.add(observer)
        else FIMMessageManager.messageStatusObserverSet.remove(observer)
    }

    override fun observeRecallMessage(observer: SIMObserver<SIMRecallNotification>, register: Boolean) {
        if (register) FIMMessageManager.recallMessageObserverSet.add(observer)
        else FIMMessageManager.recallMessageObserverSet.remove(observer)
    }

    override fun observeAttachmentProgress(observer: SIMObserver<SIMAttachmentProgress>, register: Boolean) {
        if (register) FIMMessageManager.msgAttachmentProgressObserverSet.add(observer)
        else FIMMessageManager.msgAttachmentProgressObserverSet.remove(observer)
    }

    override fun observeCustomNotification(register: Boolean, observer: (notification: SIMCustomNotification) -> Unit) {
        // This uses event type 3, where friend changes use 2, and keys by the lambda's hash code.
        // Null payloads are not passed on.
        EventChangeMsgManager.observeEventChangeMsg(
            observer.hashCode().toString(),
            3,
            register
        ) { _, customMsg: SIMCustomNotification? ->
            customMsg?.let {
                observer.invoke(customMsg)
            }
        }
    }

    /**
     * The observer is not stored, so no receipts reach it.
     */
    override fun observeMessageReceipt(observer: (msgReceipt: List<SIMMsgReceipt>) -> Unit, register: Boolean) {
    }

    override fun observeMessageExpansionChange(observer: SIMObserver<List<SIMMessage>>, register: Boolean) {
        if (register) FIMMessageManager.messageExpansionObserverSet.add(observer)
        else FIMMessageManager.messageExpansionObserverSet.remove(observer)
    }

    override fun observeDeleteMessages(observer: SIMObserver<List<SIMMessage>>, register: Boolean) {
        if (register) FIMMessageManager.deleteMessagesObserverSet.add(observer)
        else FIMMessageManager.deleteMessagesObserverSet.remove(observer)
    }
}
