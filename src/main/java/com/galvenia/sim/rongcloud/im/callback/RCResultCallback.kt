/*
 * On success the result and the wrapped SIMCallBack go to the subclass, which converts the result
 * to R. On error the code value and message are reported, or -1 when there is no code.
 */
package com.galvenia.sim.rongcloud.im.callback

import com.galvenia.sim.base.callback.SIMCallBack
import io.rong.imlib.RongIMClient

/**
 * RongIMClient 结果回调转 SIMCallBack: 成功时由子类转换结果, 失败时回调错误码与信息
 */
abstract class RCResultCallback<T, R>(private val callback: SIMCallBack<R>?) : RongIMClient.ResultCallback<T>() {

    override fun onSuccess(t: T) {
        onSuccess(t, callback)
    }

    abstract fun onSuccess(result: T, resultCallback: SIMCallBack<R>?)

    override fun onError(e: RongIMClient.ErrorCode?) {
        callback?.onFail(e?.value ?: -1, e?.message)
    }
}
