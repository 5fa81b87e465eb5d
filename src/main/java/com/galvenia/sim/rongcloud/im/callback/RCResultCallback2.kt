/*
 * On success the possibly null message list, typed as Any?, and the wrapped callback go to the
 * subclass. On error the core error code and message are reported, using -1 when no error is
 * given.
 */
package com.galvenia.sim.rongcloud.im.callback

import com.galvenia.sim.base.callback.SIMCallBack
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Message

/**
 * IRongCoreCallback 消息列表结果回调转 SIMCallBack, 成功时交给子类转换
 */
abstract class RCResultCallback2(private val callback: SIMCallBack<*>?) : IRongCoreCallback.ResultCallback<List<Message>>() {

    override fun onSuccess(t: List<Message>?) {
        onSuccess(t, callback)
    }

    abstract fun onSuccess(t: Any?, tCallBack: SIMCallBack<*>?)

    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
        callback?.onFail(e?.code ?: -1, e?.message)
    }
}
