package com.galvenia.sim.base.bean

/**
 * 免打扰数据结构
 * @param startTime Long 开始时间，距离0点的分钟数
 * @param spanMinutes Int 跨度分钟数
 */
public data class SIMNoDisturbConfig(
    val startTime: Long,
    val spanMinutes: Int,
    val enable: Boolean
)
