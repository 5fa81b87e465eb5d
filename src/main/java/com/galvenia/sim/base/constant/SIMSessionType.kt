package com.galvenia.sim.base.constant

/**
 * 会话类型枚举
 */
enum class SIMSessionType {
    /** 无 */
    None,

    /** 聊天室 */
    ChatRoom,

    /** 单聊 */
    P2P,

    /** 普通群 */
    Team,

    /** 系统消息 */
    System,

    /** 超级群*/
    SuperTeam
}
