/*
 * Answers a team receipt detail query by serializing the ack info to JSON with the shared GsonUtil
 * instance. A failure passes the SDK code, converted to a string, along with the message.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMTeamMsgAckInfo
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.utils.GsonUtil
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class QueryTeamReceiptDetailCallback(private val result: STLMethodChannelResult) :
    SIMCallBack<SIMTeamMsgAckInfo> {
    override fun onSuccess(data: SIMTeamMsgAckInfo) {
        result.onSuccess(GsonUtil.instance.toJson(data))
    }
    override fun onFail(code: Int, msg: String?) {
        result.onFail(code = code.toString(), msg = msg)
    }

}
