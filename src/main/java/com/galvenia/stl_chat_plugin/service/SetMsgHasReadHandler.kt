/*
 * Marks each looked-up message as read by setting its status on the object and then saving it
 * through updateIMMessageStatus.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMMsgStatus
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

class SetMsgHasReadHandler(
    private val result: STLMethodChannelResult
) : (List<SIMMessage>?) -> Unit {
    override fun invoke(messages: List<SIMMessage>?) {
        if (!messages.isNullOrEmpty()) {
            messages.forEach {
                // 修改消息状态
                it.msgStatus = SIMMsgStatus.Read
                // Each message gets its own call, and all of them share the one result, so a list
                // of three messages issues three updates against a single result.
                SIMClient.getService(SIMMsgService::class.java).updateIMMessageStatus(
                    it,
                    SimpleSimCallback2(result, null)
                )
            }
        } else {
            // A null or empty list makes no update.
            result.onFail(msg = "message not found")
        }
    }
}
