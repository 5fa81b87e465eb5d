package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMTeamService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

internal class SendTeamMessageReceiptHandler(private val result: STLMethodChannelResult) :
    (List<SIMMessage>?) -> Unit {
    /**
     * The whole list goes to the team service in one call, unlike single-message receipts. A null
     * list skips the call and is answered as not found.
     */
    override fun invoke(list: List<SIMMessage>?) {
        list?.let {
            SIMClient.getService(SIMTeamService::class.java)
                .refreshTeamMessageReceipt(it, SendTeamMessageReceiptCallback(result))
        } ?: result.onFail(msg = "message not found")
    }
}
