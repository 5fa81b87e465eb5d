/*
 * Adapts the core client's recall result to the SDK-neutral callback. A returned notification is
 * wrapped together with the recalled message, a null result is reported as a successful null, and
 * an error is mapped to a fail code and text.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.bean.RCRecallNotification
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.message.RecallNotificationMessage

internal class RecallMessageCallback(
    private val callback: SIMCallBack<SIMRecallNotification>,
    private val message: SIMMessage
) : IRongCoreCallback.ResultCallback<RecallNotificationMessage>() {
    override fun onSuccess(result: RecallNotificationMessage?) {
        if (result != null) {
            callback.onSuccess(RCRecallNotification(result, message))
        } else {
            (callback as SIMCallBack<SIMRecallNotification?>).onSuccess(null)
        }
    }

    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
        // A null error is reported as code -1 with a null message.
        callback.onFail(e?.code ?: -1, e?.message)
    }
}
