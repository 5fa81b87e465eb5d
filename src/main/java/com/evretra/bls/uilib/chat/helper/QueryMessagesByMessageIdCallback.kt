/*
 * Narrows a list result to one message: only the first element resumes the continuation, so extra
 * elements are dropped and an empty list or a failure both yield null.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class QueryMessagesByMessageIdCallback(private val continuation: Continuation<SIMMessage?>) :
    SIMCallBack<List<SIMMessage>>{
    override fun onSuccess(param: List<SIMMessage>) {
        continuation.resume(param.firstOrNull())
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(null)
    }
}
