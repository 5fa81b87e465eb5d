/*
 * Passes the outcome of a team-receipt refresh to the channel, turning the integer error code into
 * a string and answering success with null.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

internal class SendTeamMessageReceiptCallback(private val result: STLMethodChannelResult) :
    SIMCallBack<Unit> {
    override fun onFail(code: Int, msg: String?) {
        result.onFail(code.toString(), msg)
    }

    override fun onSuccess(data: Unit) {
        result.onSuccess(null)
    }
}
