package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

internal class SendMessageReceiptHandler(private val result: STLMethodChannelResult) :(List<SIMMessage>?) ->Unit{
    /**
     * Only the first message gets a receipt. A null or empty list sends nothing and is answered as
     * not found.
     */
    override fun invoke(list: List<SIMMessage>?) {
        list?.firstOrNull()?.let {
            SIMClient.getService(SIMMsgService::class.java).sendMessageReceipt(it, SendMessageReceiptCallback(result))
        } ?: result.onFail(msg = "message not found")
    }
}
