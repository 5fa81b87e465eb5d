/*
 * Bridges one RongIMClient message query into a coroutine by resuming the continuation with either
 * an RCIMMessage or the error code, which the caller tells apart by type.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.rongcloud.im.bean.RCIMMessage

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class RCMsgServiceQueryMessageResultCallback(private val cont: CancellableContinuation<Any?>) :
    RongIMClient.ResultCallback<Message>() {

    override fun onSuccess(message: Message?) {
        if (message != null) {
            cont.resume(RCIMMessage(message))
        } else {
            // A null message is reported as ErrorCode.UNKNOWN.
            onError(RongIMClient.ErrorCode.UNKNOWN)
        }
    }

    override fun onError(errCode: RongIMClient.ErrorCode) {
        cont.resume(errCode)
    }
}
