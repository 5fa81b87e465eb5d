/*
 * Adapts a message-list callback to a Unit callback for remote deletion, discarding the returned
 * messages and forwarding failures unchanged.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class RCMsgServiceDeleteRemoteMessagesCallback(private val callback: SIMCallBack<Unit>?):
    SIMCallBack<List<SIMMessage>> {
    override fun onSuccess(data: List<SIMMessage>) {
        callback?.onSuccess(Unit)
    }

    override fun onFail(code: Int, msg: String?) {
        callback?.onFail(code,msg)
    }
}
