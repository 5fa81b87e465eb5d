/*
 * Adapts a RongCloud result callback that returns raw messages into a SIMCallBack, wrapping each
 * Message in an RCIMMessage before passing the list on.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import io.rong.imlib.model.Message

// Unchecked cast: the callback must take a List<SIMMessage>. A null result is allowed.
@Suppress("UNCHECKED_CAST")
class MessageCallBack(callback: SIMCallBack<*>) :
    RCResultCallback<List<Message>?, List<SIMMessage>>(callback as SIMCallBack<List<SIMMessage>>?) {

    override fun onSuccess(result: List<Message>?, resultCallback: SIMCallBack<List<SIMMessage>>?) {
        // A null result becomes an empty list, so the caller's onSuccess never receives null.
        val success = result?.map {
            RCIMMessage(it)
        }
        (success ?: emptyList()).also {
            resultCallback?.onSuccess(it)
        }
    }
}
