package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback

/**
 * Callback of RongIMClient.setMessageSentStatus used by RCMsgService.updateIMMessageStatus.
 */
internal class SentStatusCallback(
    private val callback: SIMCallBack<Boolean>?
) : RCResultCallback<Boolean, Boolean>(callback) {

    /**
     * Passes the result on unchanged, so false still arrives through onSuccess.
     */
    override fun onSuccess(
        result: Boolean,
        resultCallback: SIMCallBack<Boolean>?
    ) {
        resultCallback?.onSuccess(result)
    }

}
