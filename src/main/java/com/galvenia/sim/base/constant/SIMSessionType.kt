package com.galvenia.sim.base.constant

/**
 * 会话类型枚举
 */
enum class SIMSessionType(val value: Int) {
    /** 无 */
    None(0),

    /** 聊天室 */
    ChatRoom(4),

    /** 单聊 */
    P2P(1),

    /** 普通群 */
    Team(2),

    /** 系统消息 */
    System(5),

    /** 超级群*/
    SuperTeam(3);

    companion object {
        /** 由数值转换, 未知值为 None */
        fun toSessionType(value: Int?): SIMSessionType = values().firstOrNull { it.value == value } ?: None
    }
}
