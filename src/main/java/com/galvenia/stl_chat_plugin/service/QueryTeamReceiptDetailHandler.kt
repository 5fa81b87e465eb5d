package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class QueryTeamReceiptDetailHandler(
    private val result: STLMethodChannelResult,
) : (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        if (messages != null) {
            // Only the first message is queried; a null or empty list makes no query and is
            // answered as not found.
            val queryMessage = messages.firstOrNull()
            if (queryMessage != null) {
                SIMClient.getService(SIMTeamService::class.java).queryTeamMessageReceiptDetail(
                    queryMessage,
                    QueryTeamReceiptDetailCallback(result)
                )
                return
            }
        }
        result.onFail(msg = "message not found")
    }

}
