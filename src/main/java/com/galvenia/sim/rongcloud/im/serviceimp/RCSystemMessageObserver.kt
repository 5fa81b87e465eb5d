/*
 * Keeps system-message observers in two collections owned by SystemMessageHelper. One is for
 * incoming system messages and the other for unread-count changes. Each is added to when register
 * is true and removed from otherwise.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMSystemMessage
import com.galvenia.sim.base.callback.SIMObserver
import com.galvenia.sim.base.service.SIMSystemMessageObserver
import com.galvenia.sim.rongcloud.im.helper.SystemMessageHelper

class RCSystemMessageObserver : SIMSystemMessageObserver {

    override fun observeReceiveSystemMsg(
        observer: SIMObserver<SIMSystemMessage?>,
        register: Boolean
    ) {
        if (register) {
            SystemMessageHelper.incomingSystemMessageObserverSet.add(observer)
        } else {
            SystemMessageHelper.incomingSystemMessageObserverSet.remove(observer)
        }
    }

    override fun observeUnreadCountChange(observer: SIMObserver<Int>, register: Boolean) {
        if (register) {
            SystemMessageHelper.systemMessageUnreadCountChangeObserverSet.add(observer)
            // Called right after add, so a new unread-count observer is handed to
            // updateUnReadCount at once; unregistering makes no such call.
            SystemMessageHelper.updateUnReadCount(observer)
        } else {
            SystemMessageHelper.systemMessageUnreadCountChangeObserverSet.remove(observer)
        }
    }
}
