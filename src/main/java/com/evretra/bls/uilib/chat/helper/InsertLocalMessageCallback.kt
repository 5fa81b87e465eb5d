/*
 * Hands the inserted message to the optional onSentSuccess lambda; failures are ignored, so that
 * lambda runs only on success.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class InsertLocalMessageCallback(private val onSentSuccess: ((message: SIMMessage) -> Unit)?) :
    SIMCallBack<SIMMessage> {
    override fun onSuccess(param: SIMMessage) {
        onSentSuccess?.invoke(param)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
    }
}
