package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import com.evretra.bls.uilib.entity.SignalBean
import com.evretra.bls.uilib.entity.vip.AnalystInfo
import java.io.Serializable

/**
 * Desc: 交易账号
 */
data class TradingAccountBean(
    val advice: String = "",  // 综合评语
    val analystInfo: AnalystInfo = AnalystInfo(),
    val comprehensiveScore: Double = 0.0,  // 综合评分
    val guide: String = "",  // 专家解读
    val id: String = "",  // accountId
    val levelType: Int = 0,  // 账号等级
    val maxEquityDrawdownRate: Float = 0.0f,  // 最大回撤
    val overallScore: Double = 0.0,  // 整体评分
    val publishTime: Long = 0,  // 发布时间
    var timeZone: String = "",
    val riskLevel: String = "",  // 风险级别
    val roi: Float = 0.0F,  // 盈亏率
    val strategyName: String = "",  // 策略名（标签）
    val subscribe: Boolean = false,  // 是否订阅
    val symbol: Array<String> = emptyArray(),  // 交易品种
    val totalScore: Double = 0.0,  // 总得分
    val tradingOrderScore: Double = 0.0,  // 交易订单分数
    val tradingPositionScore: Double = 0.0,  // 交易持仓分数
    val tradingStyleScore: Double = 0.0,  // 交易风格分数
    val twr: Float = 0.0f,  // 时间加权收益率
    val varietyDataScore: Double = 0.0,  // 品种情况分数
    val winRate: Double = 0.0,  // 胜率
    val signal: SignalBean? = null,  // 最新交易信号
    val subscribeCount: Int = 0,  // 订阅数
    val subscribeStatus: Int = 0,  // 订阅状态
    val expireTime: Long? = null
) : Serializable {

    /**
     * Subscribed means subscribeStatus is 2 or higher. The subscribe flag is not read here, so the
     * two can disagree.
     */
    fun hasSubscribe():Boolean{
        return subscribeStatus >= 2
    }


    override fun equals(other: Any?): Boolean {


        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TradingAccountBean

        // contentEquals compares elements in order. Plain == on arrays compares references only.
        if (!symbol.contentEquals(other.symbol)) return false

        return true
    }

    /**
     * Built from symbol's contents alone, so beans that equals accepts hash alike.
     */
    override fun hashCode(): Int {
        return symbol.contentHashCode()
    }

    /**
     * Written out because symbol is an array: contentToString lists its elements instead of an
     * array reference.
     */
    override fun toString(): String {
        return "TradingAccountBean(advice=$advice, analystInfo=$analystInfo, " +
                "comprehensiveScore=$comprehensiveScore, guide=$guide, id=$id, levelType=$levelType, " +
                "maxEquityDrawdownRate=$maxEquityDrawdownRate, overallScore=$overallScore, " +
                "publishTime=$publishTime, timeZone=$timeZone, riskLevel=$riskLevel, roi=$roi, " +
                "strategyName=$strategyName, subscribe=$subscribe, symbol=${symbol.contentToString()}, " +
                "totalScore=$totalScore, tradingOrderScore=$tradingOrderScore, " +
                "tradingPositionScore=$tradingPositionScore, tradingStyleScore=$tradingStyleScore, " +
                "twr=$twr, varietyDataScore=$varietyDataScore, winRate=$winRate, signal=$signal, " +
                "subscribeCount=$subscribeCount, subscribeStatus=$subscribeStatus, expireTime=$expireTime)"
    }
}
