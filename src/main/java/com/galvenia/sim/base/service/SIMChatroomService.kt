package com.galvenia.sim.base.service

import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.callback.SIMCallBack
import com.galvenia.sim.base.constant.SIMGetMessageDirection

/**
 * 聊天室接口
 */
interface SIMChatroomService {
    /**
     * 加入聊天室
     */
    fun joinChatroom(chatroomId: String,defMessageCount:Int,resultCallback: SIMCallBack<Unit>? = null)

    /**
     * 退出聊天室
     */
    fun leaveChatroom(chatRoomId:String,resultCallback: SIMCallBack<Unit>? = null)

    /**
     * 获取聊天室历史记录
     */
    fun fetchChatroomHistoryMessages(chatroomId: String,messageUid: String,anchorTimeMilli:Long,count:Int,
                                     direction:SIMGetMessageDirection,resultCallback: SIMCallBack<List<SIMMessage>>? = null)
}
