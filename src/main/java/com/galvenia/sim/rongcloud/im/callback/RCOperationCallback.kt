/*
 * On success the wrapped SIMCallBack is passed to the subclass hook. On error the RongIMClient
 * code value and message are reported, using -1 when no code is given.
 */
package com.galvenia.sim.rongcloud.im.callback

import com.galvenia.sim.base.callback.SIMCallBack
import io.rong.imlib.RongIMClient

/**
 * RongIMClient 操作回调转 SIMCallBack: 成功时交给子类回调, 失败时回调错误码与信息
 */
abstract class RCOperationCallback<T>(private val callback: SIMCallBack<T>?) : RongIMClient.OperationCallback() {

    override fun onSuccess() {
        onSuccess(callback)
    }

    abstract fun onSuccess(resultCallback: SIMCallBack<T>?)

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        callback?.onFail(errorCode?.value ?: -1, errorCode?.message)
    }
}
