package com.galvenia.sim.base.constant

/**
 * 群类型枚举。
 */
enum class SIMTeamType {
    /**
     * 高级群。
     */
    Advanced,

    /**
     * 普通群。
     */
    Normal
}
