package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback

/**
 * Callback of RongIMClient.setMessageReceivedStatus used by RCMsgService.updateIMMessageStatus.
 */
internal class ReceivedStatusCallback(
    private val callback: SIMCallBack<Boolean>?
) : RCResultCallback<Boolean, Boolean>(callback) {

    /**
     * The Boolean is forwarded as is; false is reported through onSuccess, not onFail.
     */
    override fun onSuccess(
        result: Boolean,
        resultCallback: SIMCallBack<Boolean>?
    ) {
        resultCallback?.onSuccess(result)
    }

}
