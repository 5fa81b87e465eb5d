package com.galvenia.sim.base.service

/**
 * 聊天室销毁类型
 */
enum class SIMChatRoomDestroyType(val number: Int) {
    /**
     * 未知
     */
    Unknown(-1),

    /**
     * 主动销毁
     */
    Manual(0),

    /**
     * 定时销毁
     */
    Auto(3);
}
