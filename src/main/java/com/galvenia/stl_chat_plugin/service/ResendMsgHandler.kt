/*
 * Resends a stored message once it has been looked up: an absent or empty list fails the channel
 * result straight away.
 */
package com.galvenia.stl_chat_plugin.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient
import com.galvenia.stl_chat_plugin.base.SimpleSimCallback2
import com.galvenia.stl_chat_plugin.protocol.STLMethodChannelResult

internal class ResendMsgHandler(private val result: STLMethodChannelResult) :
    (List<SIMMessage>?) -> Unit {

    override fun invoke(list: List<SIMMessage>?) {
        when {
            list.isNullOrEmpty() -> result.onFail("-1", "can not get msg to resendMsg")
            else -> SIMClient.getService(SIMMsgService::class.java)
                .sendMessage(list[0], SimpleSimCallback2(result, null))
        }
    }
}
