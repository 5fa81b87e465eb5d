/*
 * Forwards friend-change notifications to a caller's lambda by registering it with
 * EventChangeMsgManager under event type 2, keyed by the lambda's hash code.
 */
package com.galvenia.sim.fastbull.serviceimp

import com.galvenia.sim.base.bean.SIMFriendChangedNotify
import com.galvenia.sim.base.service.SIMFriendServiceObserve
import com.galvenia.sim.fastbull.core.im.manager.EventChangeMsgManager

class FIMFriendServiceObserve : SIMFriendServiceObserve {

    override fun observeFriendChangedNotify(register: Boolean, observer: (notify: SIMFriendChangedNotify) -> Unit) {
        // To unregister, pass the same lambda instance so the hash-code key matches. Null
        // notifications are dropped.
        EventChangeMsgManager.observeEventChangeMsg(
            observer.hashCode().toString(),
            2,
            register
        ) { _, notify: SIMFriendChangedNotify? ->
            notify?.let {
                observer.invoke(notify)
            }
        }
    }
}
