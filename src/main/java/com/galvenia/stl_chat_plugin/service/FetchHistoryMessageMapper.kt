/*
 * Converts SDK messages with MsgConvert in reverse of the input order, so input [a, b, c] yields
 * converted [c, b, a].
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessage
import com.galvenia.stl_chat_plugin.convert.MsgConvert

object FetchHistoryMessageMapper : (List<SIMMessage>) -> List<STLChatMessage<*>> {
    override fun invoke(messages: List<SIMMessage>): List<STLChatMessage<*>> {
        return messages.reversed().map {
            MsgConvert.convertTo(it)
        }.toList()
    }
}
