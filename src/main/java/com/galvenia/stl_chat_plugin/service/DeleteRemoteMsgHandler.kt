/*
 * Deletes looked-up messages on the server through deleteRemoteMessages, pairing the callback with
 * a selector that yields the requested id list.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class DeleteRemoteMsgHandler(
    private val result: STLMethodChannelResult,
    private val messageIdList: ArrayList<String>
) : (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        if (messages != null) {
            SIMClient.getService(SIMMsgService::class.java)
                .deleteRemoteMessages(
                    messages,
                    SimpleSimCallback2<Unit>(result, DeleteRemoteMsgIdSelector(messageIdList))
                )
        } else {
            // A null list fails the result without any service call, while an empty list is still
            // sent to the service.
            result.onFail()
        }
    }

}
