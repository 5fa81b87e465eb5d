package com.evretra.bls.vip.ai.common.bean

/**
 * Every field may be null, and userId and serialNumber default to null when omitted.
 */
data class BestStrategyBean(
    val strategyId: String?,//最佳策略id
    val strategyName: String?,//策略名称
    val headImage: String?,//用户头像
    val strategyIntroduce: String?,//策略简介
    val path: String?,//策略url
    val profitLoss: Int?,//收益
    val userId:Long? = null, // 用户id
    val serialNumber: Int? = null, // 序号
)
