package com.galvenia.sim.base.service

/**
 * 聊天室在线状态观察者
 */
interface OnlineStatusChangedObserver {
    /**
     * 加入聊天室
     */
    fun onJoined(chatRoomId: String)

    /**
     * 加入聊天室中
     */
    fun onJoining(chatRoomId: String)

    /**
     * 主动退出聊天室成功
     */
    fun onQuited(chatRoomId: String)

    /**
     * 聊天室被关闭
     */
    fun onDestroyed(chatRoomId: String, destroyType: SIMChatRoomDestroyType)

    /**
     * 聊天室连接被重置
     */
    fun onReset(chatRoomId: String)

    /**
     * 聊天室中发生错误
     */
    fun onError(chatRoomId: String, code: String, errorMsg: String)
}
