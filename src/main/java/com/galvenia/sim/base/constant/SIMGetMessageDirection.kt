package com.galvenia.sim.base.constant

/**
 * 获取消息时的查询方向
 */
enum class SIMGetMessageDirection {
    /** 向后  */
    BEHIND,

    /** 向前 */
    FRONT,
}
