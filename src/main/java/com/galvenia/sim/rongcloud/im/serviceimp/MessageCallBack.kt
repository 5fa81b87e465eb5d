package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.im.callback.RCResultCallback
import io.rong.imlib.model.Message

class MessageCallBack(callback: SIMCallBack<*>) : RCResultCallback(callback) {

    override fun onSuccess(t: Any?, tCallBack: SIMCallBack<*>?) {
        // Unchecked casts: only List is checked, and an element that is not a Message fails inside
        // map. A null result is allowed.
        onSuccess(t as List<Message>?, tCallBack as SIMCallBack<List<SIMMessage>>?)
    }

    fun onSuccess(result: List<Message>?, resultCallback: SIMCallBack<List<SIMMessage>>?) {
        val success = result?.map {
            RCIMMessage(it)
        }
        (success ?: emptyList()).also {
            resultCallback?.onSuccess(it)
        }
    }
}
