/*
 * Answers a batch lookup of messages by UID. Local hits are wrapped as RCIMMessage. When some UIDs
 * are missing, a placeholder Message is built for each one and sent to
 * getBatchRemoteUltraGroupMessages, and RCMsgServiceBatchLocalMessagesRemoteCallback then appends
 * the remote matches to the local hits before reporting to the caller. When nothing is missing,
 * the caller gets the local list directly.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils

import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

class RCMsgServiceBatchLocalMessagesCallback(
    private val callback: SIMCallBack<List<SIMMessage>>,
    private val sessionId:String,
    private val conversationType: Conversation.ConversationType):IRongCoreCallback.IGetMessagesByUIDsCallback {
    override fun onSuccess(
        messageList: List<Message>?,
        queryFailedUIDs: MutableList<String>?
    ) {
        // A null list stays null here; it becomes an empty list on the direct path and is skipped
        // on the remote path.
        val msgList = messageList?.mapNotNull { RCIMMessage(it) }
        if (!queryFailedUIDs.isNullOrEmpty()) {
            // UIDs not found locally are fetched from the server
            val allMessages = mutableListOf<SIMMessage>()
            // Local hits go first, so the final list does not follow the order of the requested
            // UIDs.
            if (msgList != null) {
                allMessages.addAll(msgList)
            }
            val messages = mutableListOf<Message>()
            for (queryFailedUID in queryFailedUIDs) {
                val remoteMsg = Message.obtain(sessionId, conversationType, null)
                remoteMsg.uId = queryFailedUID
                remoteMsg.channelId = "RCDefault"
                remoteMsg.sentTime = 1
                messages.add(remoteMsg)
            }
            ChannelClient.getInstance()
                .getBatchRemoteUltraGroupMessages(messages,
                    RCMsgServiceBatchLocalMessagesRemoteCallback(
                        allMessages,callback
                    )
                )
        }else{
            callback.onSuccess(msgList?: emptyList())
        }
    }

    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
        callback.onFail(TypeCovertUtils.toSTLCode(errorCode),errorCode?.msg)
    }

}
