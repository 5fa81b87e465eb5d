/*
 * Hands the queried message list to the onResult function; any failure becomes null, so the
 * receiving handler never sees the error code or message.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class QueryMessageByMsgUIdCallback(private val onResult: (List<SIMMessage>?) -> Unit) :
    SIMCallBack<List<SIMMessage>> {

    override fun onSuccess(data: List<SIMMessage>) {
        onResult(data)
    }

    override fun onFail(code: Int, msg: String?) {
        onResult(null)
    }

}
