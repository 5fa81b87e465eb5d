/*
 * Puts RongCloud chatroom calls behind SIMChatroomService. Join and quit forward the SDK's result
 * or error code to the SIM callback. History comes from RCMessageRepository, and its messages are
 * turned back into RongCloud chatroom messages and wrapped as RCIMMessage.
 */
package com.galvenia.sim.rongcloud.im.serviceimp

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.service.SIMChatroomService
import com.galvenia.sim.rongcloud.im.bean.RCIMMessage
import com.galvenia.sim.rongcloud.repository.RCMessageRepository
import com.galvenia.sim.rongcloud.utils.observeOnce
import com.galvenia.sim.rongcloud.utils.TypeCovertUtils
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation

class RCChatroomService : SIMChatroomService {

    override fun joinChatroom(
        chatroomId: String,
        defMessageCount: Int,
        resultCallback: SIMCallBack<Unit>?
    ) {
        RongChatRoomClient.getInstance()
            .joinChatRoom(
                chatroomId,
                defMessageCount,
                object : IRongCoreCallback.OperationCallback() {
                    override fun onSuccess() {
                        resultCallback?.onSuccess(Unit)
                    }

                    override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                        // The SDK's core error code and message are passed through unchanged.
                        resultCallback?.onFail(coreErrorCode.code, coreErrorCode.msg)
                    }
                }
            )
    }

    override fun leaveChatroom(chatRoomId: String, resultCallback: SIMCallBack<Unit>?) {
        RongChatRoomClient.getInstance()
            .quitChatRoom(chatRoomId, object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    val map = mutableMapOf<String, MutableMap<Any, Any>>()
                    resultCallback?.onSuccess(Unit)
                    map[chatRoomId] = mutableMapOf()
                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {
                    resultCallback?.onFail(coreErrorCode.code, coreErrorCode.msg)
                }
            })
    }

    override fun fetchChatroomHistoryMessages(
        chatroomId: String,
        messageUid: String,
        timeMilli: Long,
        count: Int,
        direction: SIMGetMessageDirection,
        resultCallback: SIMCallBack<List<SIMMessage>>?
    ) {
        // Arguments are reordered to the repository's signature: direction and count come before
        // the time and message uid anchors.
        RCMessageRepository.getHistoryMessages(
            Conversation.ConversationType.CHATROOM,
            chatroomId,
            direction,
            count,
            timeMilli,
            messageUid
        ).observeOnce {
            // Every non-SUCCESS result reaches onFail with code -1 and the result's message, not
            // only an ERROR status.
            if (it.status == SIMStatus.SUCCESS) {
                resultCallback?.onSuccess(
                    it.data?.map { message ->
                        RCIMMessage(TypeCovertUtils.toRCOriginMessage(message, Conversation.ConversationType.CHATROOM))
                    } ?: emptyList()
                )
            } else {
                resultCallback?.onFail(-1, it.message)
            }
        }
    }
}
