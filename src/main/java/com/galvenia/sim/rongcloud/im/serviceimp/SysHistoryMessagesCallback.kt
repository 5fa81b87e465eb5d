/*
 * Bridges the callback-based history query into a suspending caller by resuming the given
 * continuation with the returned messages.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SysHistoryMessagesCallback(
    private val cont: CancellableContinuation<List<SIMMessage>>
) : SIMCallBack<List<SIMMessage>> {
    override fun onSuccess(data: List<SIMMessage>) {
        cont.resume(data)
    }

    // A failure resumes with an empty list instead of an error
    override fun onFail(code: Int, msg: String?) {
        // A failed query therefore looks the same as one with no messages, and code and msg are
        // dropped.
        cont.resume(mutableListOf())
    }
}
