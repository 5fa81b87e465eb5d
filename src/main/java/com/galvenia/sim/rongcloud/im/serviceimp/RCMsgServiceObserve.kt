/*
 * Registers and unregisters message observers. Most are added to or removed from observer
 * collections held by MessageHelper. Receive, receipt and custom-notification observers are handed
 * to MessageHelper or RCEventChangeMsgHelper instead. In every method the register flag picks the
 * action: true adds the observer and false removes it. The collections are shared state, so an
 * observer added here is reached by whatever MessageHelper code walks them. For recall and
 * expansion events, the first registration also has MessageHelper install a listener.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMAttachmentProgress
import com.galvenia.sim.base.bean.SIMCustomNotification
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgReceipt
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMMsgServiceObserve
import com.galvenia.sim.rongcloud.im.bean.RCEventMsgType
import com.galvenia.sim.rongcloud.im.helper.MessageHelper
import com.galvenia.sim.rongcloud.im.helper.RCEventChangeMsgHelper

class RCMsgServiceObserve : SIMMsgServiceObserve {


    override fun observeReceiveMessage(
        observer: SIMObserver<List<SIMMessage>>,
        register: Boolean
    ) {
        MessageHelper.observeReceiveMessage(register, observer)
    }

    override fun observeMsgStatus(
        observer: SIMObserver<List<SIMMessage>>,
        register: Boolean
    ) {
        if (register) {
            MessageHelper.messageStatusObserverSet.add(observer)
        } else {
            MessageHelper.messageStatusObserverSet.remove(observer)
        }
    }

    override fun observeRecallMessage(
        observer: SIMObserver<SIMRecallNotification>,
        register: Boolean
    ) {
        if (register) {
            // The empty check runs before add, so the recall listener is switched on only for the
            // first observer. With zero observers, registering A turns it on; registering B
            // afterwards does not.
            if (MessageHelper.recallMessageObserverSet.isEmpty()) {
                MessageHelper.setOnRecallMessageListener(true)
            }
            MessageHelper.recallMessageObserverSet.add(observer)
        } else {
            MessageHelper.recallMessageObserverSet.remove(observer)
            // Checked after remove, so the recall listener is switched off only once the last
            // observer has gone.
            if (MessageHelper.recallMessageObserverSet.isEmpty()) {
                MessageHelper.setOnRecallMessageListener(false)
            }
        }
    }

    override fun observeAttachmentProgress(
        observer: SIMObserver<SIMAttachmentProgress>,
        register: Boolean
    ) {
        if (register) {
            MessageHelper.msgAttachmentProgressObserverSet.add(observer)
        } else {
            MessageHelper.msgAttachmentProgressObserverSet.remove(observer)
        }
    }

    override fun observeCustomNotification(register: Boolean, observer: (SIMCustomNotification) -> Unit) {

        // The observer's hashCode string is the registration key, so unregistering must pass the
        // same function instance that was registered. A different lambda gets another key. Null
        // notifications are dropped before reaching the observer.
        RCEventChangeMsgHelper.observeEventChangeMsg(
            observer.hashCode().toString(),RCEventMsgType.CustomNotification,register
        ){_,simCustomNotification: SIMCustomNotification? ->
            simCustomNotification?.run{
                observer(simCustomNotification)
            }
        }
    }

    override fun observeMessageReceipt(
        observer: (List<SIMMsgReceipt>) -> Unit,
        register: Boolean
    ) {
        MessageHelper.observeMessageReceipt(observer, register)
    }

    override fun observeMessageExpansionChange(
        observer: SIMObserver<List<SIMMessage>>,
        register: Boolean
    ) {
        if (register) {
            // The expansion listener is installed only when registering into an empty set.
            if (MessageHelper.messageExpansionObserverSet.isEmpty()) {
                MessageHelper.setOnMessageExpansionChangeListener()
            }
            MessageHelper.messageExpansionObserverSet.add(observer)
        } else {
            MessageHelper.messageExpansionObserverSet.remove(observer)
        }
    }

    override fun observeDeleteMessages(observer: SIMObserver<List<SIMMessage>>, register: Boolean) {
        if (register) MessageHelper.deleteMessagesObserverSet.add(observer)
        else MessageHelper.deleteMessagesObserverSet.remove(observer)
    }



}
