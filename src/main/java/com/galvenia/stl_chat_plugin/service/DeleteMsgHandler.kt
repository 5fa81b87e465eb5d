/*
 * Receives looked-up messages and deletes them locally through the message service. The callback
 * is a SimpleSimCallback2 paired with a selector that maps the Boolean outcome to the requested id
 * list or null.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMMsgDeleteStatus
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class DeleteMsgHandler(
    private val result: STLMethodChannelResult,
    private val messageIdList: ArrayList<String>
) : (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        if (messages != null) {
            SIMClient.getService(SIMMsgService::class.java)
                .deleteMessages(
                    messages,
                    SIMMsgDeleteStatus.Delete,
                    SimpleSimCallback2<Boolean>(result, DeleteMsgIdListSelector(messageIdList))
                )
        } else {
            // Only a null list lands here, and no service call is made; an empty list is still
            // passed to deleteMessages.
            result.onFail()
        }
    }
}
