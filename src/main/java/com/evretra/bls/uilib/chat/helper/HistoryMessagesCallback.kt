/*
 * Resumes a suspended coroutine with the history list the SIM callback returns, or with null on
 * any failure, so null marks an error and the error code is not kept.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class HistoryMessagesCallback(private val continuation: CancellableContinuation<List<SIMMessage>?>) :
    SIMCallBack<List<SIMMessage>> {
    override fun onSuccess(param: List<SIMMessage>) {
        continuation.resume(param)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(null)
    }
}
