/*
 * Holds one strategy's ranking entry. Every field has a default, and number, profitLoss, winRate
 * and path also accept null.
 */
package com.evretra.bls.vip.ai.ranking

data class RankingBean(
    val strategyId: String = "",//策略Id
    val strategyName: String = "",//策略名称
    val headImage: String = "",//策略图片
    val number: Int? = 0,
    val profitLoss: Long? = 0,
    val winRate: String? = "",
    val strategyIntroduce: String = "",//策略简介
    val path: String? = null,//跳转地址
)
