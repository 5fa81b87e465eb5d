/*
 * Adapts RongCloud's Boolean result for recalling an ultra group message to a SIMCallBack: true
 * becomes success, while false or null becomes a failure with code -1.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.callback.SIMCallBack
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum

/**
 * 超级群消息撤回回调: 超级群撤回只返回是否成功, 没有撤回通知消息, 成功时回调 null
 */
internal class RecallUltraGroupCallback(
    private val callback: SIMCallBack<SIMRecallNotification>,
    private val message: SIMMessage
) : IRongCoreCallback.ResultCallback<Boolean>() {

    override fun onSuccess(result: Boolean?) {
        if (result == true) {
            // The unchecked cast lets null pass as the success value of a callback typed for a
            // non-null notification.
            @Suppress("UNCHECKED_CAST")
            (callback as SIMCallBack<SIMRecallNotification?>).onSuccess(null)
        } else {
            callback.onFail(-1, "recall ${message.messageId} failed")
        }
    }

    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
        callback.onFail(e?.code ?: -1, e?.message)
    }
}
