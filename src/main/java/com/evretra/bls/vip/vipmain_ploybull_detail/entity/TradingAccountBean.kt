/*
 * Holds one trading account's published profile: its scores, returns, drawdown, risk level, traded
 * symbols, analyst info, latest signal and subscription state. Every field has a default, so a
 * bean can be built with only some of its values. Only timeZone can be reassigned after
 * construction. equals, hashCode and toString are written by hand because symbol is an Array. For
 * arrays, the generated members compare by reference and print an identity string. These overrides
 * use the array's contents instead. The bean is Serializable, so every property type it holds must
 * also be serializable for serialization to succeed.
 */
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
     * Reads only subscribeStatus and ignores the subscribe Boolean, so the two can disagree. A
     * status of 0 or 1 gives false, and 2 or anything higher gives true.
     */
    fun hasSubscribe():Boolean{
        return subscribeStatus >= 2
    }


    /**
     * Compares every property in declaration order and returns at the first difference. Each
     * property that takes part here is also folded into hashCode below.
     */
    override fun equals(other: Any?): Boolean {


        if (this === other) return true
        // The check on the exact runtime class makes a null argument, or any subclass or other
        // type, unequal. Because of this, the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        // Smart-casts other, so its properties can be read directly.
        other as TradingAccountBean

        if (advice != other.advice) return false
        if (analystInfo != other.analystInfo) return false
        if (comprehensiveScore != other.comprehensiveScore) return false
        if (guide != other.guide) return false
        if (id != other.id) return false
        if (levelType != other.levelType) return false
        if (maxEquityDrawdownRate != other.maxEquityDrawdownRate) return false
        if (overallScore != other.overallScore) return false
        if (publishTime != other.publishTime) return false
        if (timeZone != other.timeZone) return false
        if (riskLevel != other.riskLevel) return false
        if (roi != other.roi) return false
        if (strategyName != other.strategyName) return false
        if (subscribe != other.subscribe) return false
        // Compares the arrays element by element, so two beans holding separate arrays such as
        // ["a", "b"] are equal. With the default !=, they would differ unless both referred to the
        // same array.
        if (!symbol.contentEquals(other.symbol)) return false
        if (totalScore != other.totalScore) return false
        if (tradingOrderScore != other.tradingOrderScore) return false
        if (tradingPositionScore != other.tradingPositionScore) return false
        if (tradingStyleScore != other.tradingStyleScore) return false
        if (twr != other.twr) return false
        if (varietyDataScore != other.varietyDataScore) return false
        if (winRate != other.winRate) return false
        if (signal != other.signal) return false
        if (subscribeCount != other.subscribeCount) return false
        if (subscribeStatus != other.subscribeStatus) return false
        if (expireTime != other.expireTime) return false

        return true
    }

    /**
     * Built from every property, with symbol's contents, so beans that equals accepts hash alike.
     */
    override fun hashCode(): Int {
        // Starts from advice and multiplies the running result by 31 before adding each next
        // property's hash. This makes the order of properties matter. Int fields are added as
        // their own value.
        var result = advice.hashCode()
        result = 31 * result + analystInfo.hashCode()
        result = 31 * result + comprehensiveScore.hashCode()
        result = 31 * result + guide.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + levelType
        result = 31 * result + maxEquityDrawdownRate.hashCode()
        result = 31 * result + overallScore.hashCode()
        result = 31 * result + publishTime.hashCode()
        result = 31 * result + timeZone.hashCode()
        result = 31 * result + riskLevel.hashCode()
        result = 31 * result + roi.hashCode()
        result = 31 * result + strategyName.hashCode()
        result = 31 * result + subscribe.hashCode()
        result = 31 * result + symbol.contentHashCode()
        result = 31 * result + totalScore.hashCode()
        result = 31 * result + tradingOrderScore.hashCode()
        result = 31 * result + tradingPositionScore.hashCode()
        result = 31 * result + tradingStyleScore.hashCode()
        result = 31 * result + twr.hashCode()
        result = 31 * result + varietyDataScore.hashCode()
        result = 31 * result + winRate.hashCode()
        // A null signal, or a null expireTime below, contributes 0.
        result = 31 * result + (signal?.hashCode() ?: 0)
        result = 31 * result + subscribeCount
        result = 31 * result + subscribeStatus
        result = 31 * result + (expireTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Uses contentToString so symbol prints as its elements, for example [a, b], rather than
        // the array's type and identity hash.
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
