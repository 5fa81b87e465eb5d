/*
 * Resumes a suspended coroutine with the single message the query finds, or with null when the SIM
 * call fails, discarding that failure's error code and details.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class QueryMessageByUuidCallback(private val continuation: CancellableContinuation<SIMMessage?>) :
    SIMCallBack<SIMMessage> {
    override fun onSuccess(param: SIMMessage) {
        continuation.resume(param)
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        continuation.resume(null)
    }
}
