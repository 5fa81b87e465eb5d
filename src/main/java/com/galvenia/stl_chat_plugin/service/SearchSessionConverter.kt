/*
 * Converts SDK message-index records in order through MsgConvert.convertTo, but tolerates null: a
 * null record list passes through as null.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMsgIndexRecord
import com.galvenia.stl_chat_plugin.bean.msg.STLChatMsgIndexRecord
import com.galvenia.stl_chat_plugin.convert.MsgConvert

internal object SearchSessionConverter :
    (List<SIMMsgIndexRecord>?) -> List<STLChatMsgIndexRecord>? {

    override fun invoke(records: List<SIMMsgIndexRecord>?): List<STLChatMsgIndexRecord>? {
        return records?.map { MsgConvert.convertTo(it) }
    }
}
