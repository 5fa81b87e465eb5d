/*
 * Holds one account's variety distribution result for a period. The presenter turns its lists into
 * pie slices and trade-direction data, and shows the largest loss and profit amounts alongside
 * them.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

data class VarietyDistributionBean(
    /**
     * accountId
     * 账户ID
     */
    val accountId: Long,
    /**
     * 开仓次数分布列表
     */
    val countDistributionList: List<CountDistribution>,
    /**
     * 币种
     */
    val currency: String,
    /**
     * 开仓方向分布列表
     */
    val directionDistributionList: List<DirectionDistribution>,
    /**
     * maxLoss
     * 最大亏损金额
     */
    val maxLoss: Double,
    /**
     * maxProfit
     * 最大盈利金额
     */
    val maxProfit: Double,
    /**
     *period
     * 统计时间段
     */
    val period: Int,
    /**
     * 仓位比例分布列表
     */
    val positionDistributionList: List<PositionDistribution>,
    /**
     * 交易盈亏分布列表
     */
    val profitDistributionList: List<ProfitDistribution>

)
