/*
 * Passes a successful deletion on to SIMMessageHelper.updateReferenceMsg with the deleted
 * messages, which then takes over the caller's callback; failures go straight to that callback.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class DeleteMessagesCallback(
    private val callback: SIMCallBack<Boolean>?,
    private val messages: List<SIMMessage>
) : SIMCallBack<Boolean> {
    override fun onSuccess(param: Boolean) {
        SIMMessageHelper.updateReferenceMsg(true, messages, callback)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        callback?.onFail(errorCode, errorDetails)
    }
}
