/*
 * Bridges a list-returning SIM callback to a suspended coroutine: on success the list resumes it,
 * and any failure resumes it with null, dropping the error code and details.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BatchLocalMessagesCallback(private val continuation: CancellableContinuation<List<SIMMessage>?>) :
    SIMCallBack<List<SIMMessage>> {
    override fun onSuccess(param: List<SIMMessage>) {
        continuation.resume(param)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(null)
    }
}
