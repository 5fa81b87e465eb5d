/*
 * Sends a message through the SIM message service and reports the outcome through
 * SendMessageCallback. Unless directSend is set, a P2P message to someone who is neither a friend
 * nor the current account goes to SIMMessageHelper.dealNotFriend instead and is never sent, so
 * neither lambda runs.
 */
package com.evretra.bls.uilib.chat.helper

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.constant.SIMSessionType
import com.galvenia.sim.base.service.SIMMsgService
import com.galvenia.sim.sdk.SIMClient

/**
 * 发送消息
 */
suspend fun sendMessageSuspend(message: SIMMessage, directSend: Boolean, onFail: ((code: Int, message: String?) -> Unit)?, onSentSuccess: (() -> Unit)?) {
    val sessionType = message.sessionType
    val sessionId = message.sessionId
    if (!directSend) {
        if (sessionType == SIMSessionType.P2P) {
            val isFriend = SIMFriendHelper.isMyFriend(sessionId)
            if (!isFriend && FXUserHelper.accountId != sessionId) {//非好友
                SIMMessageHelper.dealNotFriend(message)
                return
            }
        }
    }
    SIMClient.getService(SIMMsgService::class.java)
        .sendMessage(message, SendMessageCallback(onFail, onSentSuccess))
}
