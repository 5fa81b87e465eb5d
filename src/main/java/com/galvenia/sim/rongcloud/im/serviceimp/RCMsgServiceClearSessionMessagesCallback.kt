/*
 * Forwards the Boolean result of clearing a session's messages to the optional caller callback,
 * and does nothing if that callback is null.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback

class RCMsgServiceClearSessionMessagesCallback(callback: SIMCallBack<Boolean>?) : RCResultCallback<Boolean, Boolean>(callback) {
    override fun onSuccess(result: Boolean, callback: SIMCallBack<Boolean>?) {
        callback?.onSuccess(result)
    }
}
