/*
 * Strategy detail data that StrategyDetailModel parses from the response body and the presenter
 * hands to the view.
 */
package com.evretra.bls.vip.ai.strategy

/**
 * Every field except path has a default, so direct construction must pass path; subscribe is the
 * only var, so it can change after loading.
 */
data class StrategyDetailBean(
    // 用户头像
    val headImage: String = "",
    // 策略ID
    val strategyId: String = "",
    // 策略名称
    val strategyName: String = "",
    // 策略描述
    val strategyIntroduce: String = "",
    // 平均持仓时间
    val avgPositionTime: Long? = 0,
    // 平均盈亏比
    val profitLossRatio: String? = "",
    // 信号数
    val signalCount: String? = "0",
    // 是否订阅
    var subscribe: Boolean? = false,
    // 订阅数
    val subscribeCount: Int? = 0,
    // 总累计收益
    val totalProfitLoss: Int? = 0,
    // 总排名
    val totalRanking: Int? = 0,
    // 总胜率
    val winRate: String? = "",

    val coverImage: String? = null,
    val createTime: Long? = null,

    val path:String?,
    val performanceList: List<PerformanceBean> = emptyList(),

    val niu: Boolean? =false,
    val accountId: String?=null,
    val serialNumber:Int?=null,
    val accountNum:Long?=null
)
