package com.galvenia.stl_chat_plugin.bean.chatroom

/**
 * 聊天室在线状态
 */
class STLChatRoomOnlineStatus(

    val roomId: String,
    @ChatroomOnlineStatus val onlineStatus: Int,
    val msg: String? = null
)
