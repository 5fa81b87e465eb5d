/*
 * Adapts a message-send callback into a Unit callback: the sent message is discarded and failures
 * pass through unchanged, while a null callback ignores both.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

internal class SendCustomNotificationCallback(
    private val callback: SIMCallBack<Unit>?
) : SIMCallBack<SIMMessage> {
    override fun onFail(code: Int, msg: String?) {
        callback?.onFail(code, msg)
    }

    override fun onSuccess(data: SIMMessage) {
        callback?.onSuccess(Unit)
    }

}
