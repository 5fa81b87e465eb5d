package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class DownloadAttachmentHandler(
    private val result: STLMethodChannelResult
) : (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        // Only the first message is downloaded and extra entries are ignored; an empty or null
        // list starts no download and is answered as not found.
        if (!messages.isNullOrEmpty()) {
            SIMClient.getService(SIMMsgService::class.java).downloadAttachment(
                messages.first(),
                SimpleSimCallback2<SIMMessage>(result, null)
            )
        } else {
            result.onFail(msg = "message not found")
        }
    }
}
