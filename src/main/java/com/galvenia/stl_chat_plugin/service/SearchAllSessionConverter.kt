/*
 * Maps each SDK message-index record to its plugin form through MsgConvert.convertTo, keeping
 * order; an empty list yields an empty list.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgIndexRecord
import com.galvenia.stl_chat_plugin.convert.MsgConvert

internal object SearchAllSessionConverter :
    (List<SIMMsgIndexRecord>) -> List<STLChatMsgIndexRecord> {

    override fun invoke(records: List<SIMMsgIndexRecord>): List<STLChatMsgIndexRecord> {
        return records.map { MsgConvert.convertTo(it) }
    }
}
