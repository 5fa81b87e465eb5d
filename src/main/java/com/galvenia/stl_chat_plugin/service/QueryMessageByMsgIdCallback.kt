/*
 * Adapts an SDK list callback to a plain function, passing the list on success and null on
 * failure, with the code and message dropped.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack

class QueryMessageByMsgIdCallback(private val onResult: (List<SIMMessage>?) -> Unit) :
    SIMCallBack<List<SIMMessage>> {

    override fun onSuccess(data: List<SIMMessage>) {
        onResult(data)
    }

    override fun onFail(code: Int, msg: String?) {
        onResult(null)
    }

}
