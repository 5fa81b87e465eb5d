/*
 * Recalls the first looked-up message through the message service, wrapping the result in
 * SimpleSimCallback2 with no selector.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMRecallNotification
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class RevokeMessageHandler(private val result: STLMethodChannelResult) :
    (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        if (!messages.isNullOrEmpty()) {
            // Only messages[0] is recalled and any extra entries are ignored.
            SIMClient.getService(SIMMsgService::class.java).recallMessage(
                messages[0],
                "",
                null,
                SimpleSimCallback2<SIMRecallNotification>(result, null)
            )
        } else {
            // Both null and empty lists land here, failing with code -1 and no service call.
            result.onFail(code = "-1", msg = "can not get msg to revoke")
        }
    }
}
