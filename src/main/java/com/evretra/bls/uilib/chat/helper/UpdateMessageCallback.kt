/*
 * Turns an update result into a Boolean for a suspended coroutine: success resumes it with true
 * whatever value the SDK passed, and failure resumes it with false.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UpdateMessageCallback(
    private val continuation: CancellableContinuation<Boolean>
) : SIMCallBack<Boolean> {
    override fun onSuccess(param: Boolean) {
        continuation.resume(true)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(false)
    }
}
