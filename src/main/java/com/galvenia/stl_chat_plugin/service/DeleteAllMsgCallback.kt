/*
 * Relays the end of a delete-all call to the channel result with a null payload, dropping the
 * Boolean value and any failure code or message.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class DeleteAllMsgCallback(private val result: STLMethodChannelResult) : SIMCallBack<Boolean> {
    override fun onSuccess(data: Boolean) {
        result.onSuccess(null)
    }
    override fun onFail(code: Int, msg: String?) {
        result.onFail(null)
    }
}
