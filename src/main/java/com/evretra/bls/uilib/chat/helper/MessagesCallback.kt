/*
 * Resumes a plain Continuation with the returned message list, or with null on failure; unlike the
 * cancellable variants it accepts any Continuation, such as one from suspendCoroutine.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MessagesCallback(private val continuation: Continuation<List<SIMMessage>?>) :
    SIMCallBack<List<SIMMessage>> {
    override fun onSuccess(param: List<SIMMessage>) {
        continuation.resume(param)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(null)
    }
}
