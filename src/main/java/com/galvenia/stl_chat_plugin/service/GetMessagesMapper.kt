/*
 * Maps a page of SDK messages to channel message objects, reversing the order so the last input
 * message comes first in the output.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMessage
import com.galvenia.stl_chat_plugin.convert.MsgConvert

object GetMessagesMapper : (List<SIMMessage>) -> List<STLChatMessage<*>> {
    override fun invoke(messages: List<SIMMessage>): List<STLChatMessage<*>> {
        return messages.reversed().map {
            MsgConvert.convertTo(it)
        }.toList()
    }
}
