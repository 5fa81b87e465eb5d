/*
 * Wraps a clear-messages callback. The caller's callback, if any, hears success or failure first.
 * Only on success is every listener in SIMMessageHelper.sessionCleanMessageListenerSet then told
 * which session id and type were cleared.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMSessionType

class ClearSessionMessagesCallback(
    private val callback: SIMCallBack<Boolean>?,
    private val sessionId: String,
    private val sessionType: SIMSessionType
) : SIMCallBack<Boolean> {
    override fun onSuccess(param: Boolean) {
        callback?.onSuccess(param)
        SIMMessageHelper.sessionCleanMessageListenerSet.forEach { invoke ->
            invoke.invoke(sessionId, sessionType)
        }
    }

    override fun onFail(errorCode: Int, errorDetails: String?) {
        callback?.onFail(errorCode, errorDetails)
    }
}
