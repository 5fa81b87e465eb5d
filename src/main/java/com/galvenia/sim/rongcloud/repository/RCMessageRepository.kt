/*
 * Fetches chatroom message data over HTTP and exposes each reply as LiveData of STLResource.
 * getHistoryMessages builds a paged request anchored at a timestamp and an optional message UID,
 * then relays the mapped reply through a MediatorLiveData. queryMsgInfo looks up one message by id
 * within the chatroom conversation type. Both turn a failed reply into an error status carrying
 * the server message.
 */
package com.galvenia.sim.rongcloud.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map

import com.galvenia.sim.base.bean.SIMStatus
import com.galvenia.sim.base.bean.STLResource
import com.galvenia.sim.base.constant.SIMGetMessageDirection
import com.galvenia.sim.base.utils.SIMHttp
import com.galvenia.sim.rongcloud.im.bean.RCRouterMessage
import com.galvenia.sim.rongcloud.im.bean.request.RCRequestMessageBean
import com.galvenia.sim.rongcloud.repository.api.RCChatroomApiService

import io.rong.imlib.model.Conversation

object RCMessageRepository {

    /**
     * 获取历史消息
     */
    fun getHistoryMessages(
        conversation: Conversation.ConversationType,
        targetId: String,
        direction: SIMGetMessageDirection = SIMGetMessageDirection.FRONT,
        count: Int = 20,
        anchorTimeMilli: Long,
        messageUid: String?
    ): LiveData<STLResource<List<RCRouterMessage>>> {
        val result = MediatorLiveData<STLResource<List<RCRouterMessage>>>()
        val service = SIMHttp.instance.createApi(RCChatroomApiService::class.java)
        val bean: RCRequestMessageBean
        // FRONT maps to refreshFlag 1 and any other direction to 0; the anchor time is sent as a
        // decimal string, so 12345 becomes "12345".
        bean = RCRequestMessageBean(
            targetId = targetId, conversationType = conversation.value,
            refreshFlag = if (direction == SIMGetMessageDirection.FRONT) 1 else 0,
            pageSize = count, timeStamp = anchorTimeMilli.toString(), msgUid = messageUid
        )

        // This is the network reply from the chatroom API; nothing is read from a local store
        // here.
        val dbResult = service.queryHistoryMsg(bean)

        // Each mapped emission is copied into result, and the source is observed only while result
        // itself has an active observer.
        result.addSource(dbResult.map {
            if (it.isSuccess) {
                // A success with no body still yields an empty list, so SUCCESS data here is never
                // null.
                STLResource(
                    SIMStatus.SUCCESS,
                    it.bodyMessage ?: emptyList(),
                    message = it.message
                )
            } else {
                // Errors carry an empty list rather than null, so callers can read the data
                // without a null check, unlike queryMsgInfo.
                STLResource(
                    status = SIMStatus.ERROR,
                    data = emptyList(),
                    message = it.message
                )
            }
        }) {
            result.value = it
        }
        return result
    }


    /**
     * [msgId] 消息 msgId
     */
    fun queryMsgInfo(msgId: String): LiveData<STLResource<RCRouterMessage?>> {
        // The conversation type is fixed to CHATROOM, so only chatroom messages are looked up by
        // this id.
        return SIMHttp.instance
            .createApi(RCChatroomApiService::class.java)
            .queryMsgInfo(conversationType = Conversation.ConversationType.CHATROOM.value, msgId = msgId)
            .map {
                // The body passes through unchanged, so data may be null even with SUCCESS status.
                if (it.isSuccess) {
                    STLResource(SIMStatus.SUCCESS,
                        it.bodyMessage,it.message)
                } else  STLResource.error(it.message,null)
            }
    }




}
