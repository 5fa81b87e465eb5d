/*
 * Wraps a query failure for later delivery, passing the error code's numeric code and message to
 * the caller.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

import io.rong.imlib.RongIMClient

class RCMsgServiceQueryMessageFailLambda(
    private val callback: SIMCallBack<List<SIMMessage>>,
    private val error: RongIMClient.ErrorCode
) {

    operator fun invoke() {
        callback.onFail(error.code, error.msg)
    }
}
