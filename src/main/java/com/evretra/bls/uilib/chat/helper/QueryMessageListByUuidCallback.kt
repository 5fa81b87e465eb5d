/*
 * Resumes a suspended coroutine with the message list the query returns, or with null on failure,
 * so callers must read null as an error rather than an empty result.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class QueryMessageListByUuidCallback(private val continuation: CancellableContinuation<List<SIMMessage>?>) :
    SIMCallBack<List<SIMMessage>> {
    override fun onSuccess(param: List<SIMMessage>) {
        continuation.resume(param)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(null)
    }
}
