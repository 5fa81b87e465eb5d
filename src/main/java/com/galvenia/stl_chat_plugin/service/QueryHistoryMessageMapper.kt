/*
 * Converts queried SDK messages with MsgConvert and reverses their order, so a result of [m1, m2]
 * comes back as [converted m2, converted m1].
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessage
import com.galvenia.stl_chat_plugin.convert.MsgConvert

object QueryHistoryMessageMapper :
    (List<SIMMessage>) -> List<STLChatMessage<*>> {
    override fun invoke(messages: List<SIMMessage>): List<STLChatMessage<*>> {
        return messages.reversed().map {
            MsgConvert.convertTo(it)
        }.toList()
    }
}
