/*
 * Forwards friend-change events from RCEventChangeMsgHelper to a caller's observer, keyed by the
 * observer's hashCode string, so passing the same lambda with register false uses the same key;
 * events without a message are dropped.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMFriendChangedNotify
import com.galvenia.sim.base.service.SIMFriendServiceObserve
import com.galvenia.sim.rongcloud.im.bean.RCEventMsgType
import com.galvenia.sim.rongcloud.im.helper.RCEventChangeMsgHelper

class RCFriendServiceObserve : SIMFriendServiceObserve {
    override fun observeFriendChangedNotify(
        register: Boolean,
        observer: (SIMFriendChangedNotify) -> Unit
    ) {
        RCEventChangeMsgHelper.observeEventChangeMsg(
            observer.hashCode().toString(),
            RCEventMsgType.FriendChange,
            register
        ) { _, msg: SIMFriendChangedNotify? ->
            msg?.also {
                observer(it)
            }
        }
    }
}
