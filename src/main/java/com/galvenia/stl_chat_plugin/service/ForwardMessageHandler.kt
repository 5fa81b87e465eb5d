/*
 * Forwards every looked-up message to every target in the forward params. For each message and
 * target pair, a new forward message is built through the message service.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.bean.msg.STLMessageForwardParams
import com.galvenia.stl_chat_plugin.convert.SessionConvert
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class ForwardMessageHandler(
    private val result: STLMethodChannelResult,
    private val params: STLMessageForwardParams
) : (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        if (messages != null) {
            messages.forEach { message ->
                params.forwardTargetList.forEach { targetDesc ->
                    val mForwardMsg = SIMClient.getService(SIMMsgService::class.java)
                        .createForwardMessage(
                            message,
                            targetDesc.sessionId,
                            SessionConvert.convertTo(targetDesc.sessionType)
                        )
                    // No callback is passed, so the outcome of each forward has no effect on the
                    // reply.
                    SIMClient.getService(SIMMsgService::class.java).forwardMessage(mForwardMsg, null)
                }
            }
        }
        // Success is answered once the sends have been started, and also when the list is null;
        // for example, two messages and three targets issue six forwards before this reply.
        result.onSuccess(null)
    }
}
