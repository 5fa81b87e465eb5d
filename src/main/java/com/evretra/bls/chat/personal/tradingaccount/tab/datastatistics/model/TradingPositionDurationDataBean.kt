package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model

/**
 * 单量持仓时间表
 * @property accountId Long?    用户小号id
 * @property avgLossPositionDuration Double?    亏损平均持仓时长
 * @property avgPositionDuration Double?    平均持仓时长
 * @property avgProfitPositionDuration Double?  盈利平均持仓时长
 * @property createTime String?
 * @property currency String?   货币
 * @property maxLoss Double?    最大亏损
 * @property maxLots Double?    最大手数
 * @property maxPositionDuration Long?  最大持仓时长
 * @property maxProfit Double?  最大盈利
 * @property minLots Double?    最小手数
 * @property minPositionDuration Long?  最小持仓时长
 * @property orderCnt Int?  单量
 * @property period Int?    周期
 * @property updateTime String?
 */
data class TradingPositionDurationDataBean(
    val accountId: Long?,
    val avgLossPositionDuration: Double?,
    val avgPositionDuration: Double?,
    val avgProfitPositionDuration: Double?,

    val createTime: String?,
    val currency: String?,

    val maxLoss: Double?,
    val maxLots: Double?,

    val maxPositionDuration: Long?,
    val maxProfit: Double?,
    val minLots: Double?,
    val minPositionDuration: Long?,
    val orderCnt: Int?,


    val period: Int?,
    val updateTime: String?
)
