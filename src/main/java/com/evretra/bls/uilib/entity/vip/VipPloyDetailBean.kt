/*
 * Models a VIP strategy detail response as a tree of data classes, each implementing Serializable.
 * The root holds identity and subscription fields plus sections for overview scores, risk
 * assessment, win rate with its K-line data, and yield; several sections reuse BasicRatio to pair
 * a strategy value with a base value for one period. Apart from StrategyYieldModel, whose start,
 * end and stop-loss flag must be given, every property has a default, so constructing with no
 * arguments yields empty lists, zeros and blank strings. A few properties are var, so callers can
 * replace overview, analyst info, strategy name and subscription state.
 */
package com.evretra.bls.uilib.entity.vip

import com.evretra.bls.uilib.entity.SignalBean
import java.io.Serializable

/**
 * Vip 策略详情 接口详情返回
 */
data class VipPloyDetailBean(
    val amount: Int = 0, //0
    var analystInfo: AnalystInfo = AnalystInfo(), //分析师信息类
    val factorList: List<String?> = listOf(), //["MACD","RSI","KDJ","BOLL"] 策略因子列表
    val id: String = "", //1718367534585896961
    var overview: Overview = Overview(), //总览信息
    val period: String = "", //DAY_1 相应时间周期
    val riskAssessment: RiskAssessment = RiskAssessment(), //风险评估类
    val stockId: String = "", //AAPL 交易标的物，股票或者期货
    val stockName: String = "", //苹果
    var strategyName: String = "", //苹果 MACD 交易策略
    val subscribe: Boolean = false, //true 是否订阅此策略
    var subscribeId: Int = 0, //0
    val tradeAssets: String = "", //STOCK 交易资产
    val winRate: WinRate = WinRate(), //胜率
    val yield: Yield = Yield(), //收益率

    var subscribeStatus: Int = 0, //订阅状态 状态 1：已经订阅，2：审核中 ，3:不是商户，4:可以订阅，5:取消订阅
    val subscribeCount: Int = 0,
    val expireTime: Long? = null,


    val returnList: List<RateOfReturn> =listOf(),
    ) : Serializable {

    /**
     * 风险评估类
     * **/
    data class RiskAssessment(
        val maximumInfo: MaximumInfo = MaximumInfo(), //最大信息类
        val riskAdjusted: RiskAdjusted = RiskAdjusted(), //风险调整收益类
        val riskVar: RiskVar = RiskVar(), //风险VaR类
        val volatilityError: VolatilityError = VolatilityError(), //波动率误差类
    ) : Serializable

    /**
     * 收益率
     */
    data class Yield(
        val cycleYield: CycleYield = CycleYield(), //周期收益类
        val totalYield: TotalYield = TotalYield(), //总收益
    ) : Serializable

    /**
     * 胜率
     */
    data class WinRate(
        val averageLoss: Double = 0.0, //平均亏损
        val averageProfit: Double = 0.0, //平均盈利
        val klineStrategyModel: KlineStrategyModel = KlineStrategyModel(), //K线策略模型
        val lossNumber: Int = 0, //亏损次数
        val lossRate: Double = 0.0, //亏损率
        val maxLoss: Double = 0.0, //最大亏损金额
        val maxProfit: Double = 0.0, //最大盈利金额
        val profitNumber: Int = 0, //盈利次数
        val profitRate: Double = 0.0, //盈利率
        val totalNumber: Int = 0, //总完整交易次数
    ) : Serializable

    /**
     * 总览信息
     */
    data class Overview(
        val advice: String = "", //建议
        val annual: Double? = null, //年化收益率
        val drawdown: Double? = null, //最大回撤
        val guide: String = "", //操作指南
        val levelType: Int = 0, //级别 1-N级
        val model: String = "", //模型描述
        var overviewModel: OverviewModel = OverviewModel(), //总览模型
        val publishTime: Long = 0, //发布时间
        val timeZone: String = "", //时区
        val riskAssessment: Double? = null, //风险
        var riskLevel: String = "",
        val score: Double = 0.0, //策略评分
        val stability: Double? = null, //稳定性
        val style: String = "", //风格
        val winRate: Double? = null, //胜率
        val yield: Double? = null, //收益

        var signal: SignalBean? = null,
    ) : Serializable

    /**
     * Holds one advice entry with its publish time and time zone, the same three fields that
     * Overview carries. Unlike Overview, every field here is var. Advice is also nullable while
     * defaulting to an empty string, so readers must handle both null and blank advice. A
     * publishTime of 0 comes from the default and must not be shown as a real timestamp.
     */
    data class RecentModel(
        var advice: String? = "",
        var publishTime: Long = 0,
        var timeZone: String = ""
    ) : Serializable

    /**
     * Carries the same six score names as Overview, but as non-null Doubles that default to 0.0,
     * whereas Overview keeps its own copies nullable. A score that is missing here therefore reads
     * as 0.0 and cannot be told apart from a real zero score. Overview.overviewModel is var, so
     * the whole model can be swapped without copying the enclosing Overview. For example, a model
     * built with only score = 80.0 still reports 0.0 for drawdown, stability and the other four
     * values.
     */
    data class OverviewModel(
        val drawdown: Double = 0.0,
        val riskAssessment: Double = 0.0,
        val score: Double = 0.0,
        val stability: Double = 0.0,
        val winRate: Double = 0.0,
        val yield: Double = 0.0
    ) : Serializable

    /**
     * 最大信息类
     */
    data class MaximumInfo(
        val percentage: BasicRatio = BasicRatio(), //最大亏损程度
        val periodLength: BasicRatio = BasicRatio(), //最大亏损持续周期
        val periods: BasicRatio = BasicRatio(), //用户选择周期内落在最大亏损中的周期数
        val recoveryPeriods: BasicRatio = BasicRatio(), //亏损恢复周期数
    ) : Serializable

    /**
     * 风险调整收益类
     */
    data class RiskAdjusted(
        val claimRatio: List<BasicRatio> = listOf(), //索提诺比率
        val informationRatio: List<BasicRatio> = listOf(), //信息比率
        val jasonAlpha: List<BasicRatio> = listOf(), //詹森阿尔法
        val sharpeRatio: List<BasicRatio> = listOf(), //夏普比率
        val treynorRatio: List<BasicRatio> = listOf(), //特雷诺比率
    ) : Serializable

    /**
     * 风险VaR类
     */
    data class RiskVar(
        val confidence95: List<BasicRatio> = listOf(), //95% 置信概率
        val confidence97: List<BasicRatio> = listOf(), //97% 置信概率
        val confidence99: List<BasicRatio> = listOf(), //99% 置信概率
    ) : Serializable

    /**
     * 波动率误差类
     */
    data class VolatilityError(
        val beta: Double = 0.0,
        val betaLevel: String = "",
        val biasValues: List<BasicRatio> = listOf(),
        val coefficient: Double = 0.0, //变异系数
        val deviationValues: List<BasicRatio> = listOf(),
        val rSquared: Double = 0.0, //跟踪准确
        val squaredLevel: String = "",
        val trackingError: Double = 0.0, //跟踪误差
        val trackingErrorLevel: String = "",
    ) : Serializable

    /**
     * 周期收益类
     */
    data class CycleYield(
        val profit: List<BasicRatio> = listOf(), //盈利
        val totalEarnings: List<BasicRatio> = listOf(), //总收益
    ) : Serializable

    /**
     * 总收益
     */
    data class TotalYield(
        val extra: BasicRatio = BasicRatio(),
        val maxYield: BasicRatio = BasicRatio(), //年化收益
        val periods: BasicRatio = BasicRatio(), //周期
    ) : Serializable

    /**
     * 基本比率类
     */
    data class BasicRatio(
        var baseValue: Double? = null,
        val period: Int = 0,
        var strategyValue: Double? = null,
    ) : Serializable

    /**
     * K线策略模型
     */
    data class KlineStrategyModel(
        val c: List<Double> = listOf(), // 收盘价集合
        val gmt: String = "", //20240103
        val h: List<Double> = listOf(), //最高价
        val l: List<Double> = listOf(), //最低价
        val o: List<Double> = listOf(), //开盘价
        val sb: List<Any> = listOf(), //购买信号
        val se: List<Any> = listOf(), //销售信号
        val sl: List<Any> = listOf(), //止损信号
        val stockId: String = "", //WBA 股票
        val sy: List<Any> = listOf(), //收益信号
        val t: List<String> = listOf(), //时间数组['2012-01-01',...],
        val ts: List<Long> = listOf(), //时间戳
        val te: List<String> = listOf(), //["2019-05-19"]
        val yieldModels: List<StrategyYieldModel> = listOf(), //策略收益模型列表
    ) : Serializable

    /**
     * 策略收益模型
     */
    data class StrategyYieldModel(
        val end: Long, //结束时间（时间戳）
        val sl: Boolean, //止损标识(true表示止损)
        val start: Long, //开始时间(时间戳)
    ) : Serializable
    /**
     * Element type of the root returnList, which defaults to an empty list. Its baseValue and
     * strategyValue are non-null and default to 0.0. BasicRatio uses the same two names but makes
     * them nullable, so code that converts between the two must choose a value for null. Because
     * this is a data class, two entries with equal period, rank, sum and values compare equal and
     * hash alike.
     */
    data class RateOfReturn(
        val baseValue: Double = 0.0,
        val period: Int = 0,
        val rank: Int = 0,
        val strategyValue: Double = 0.0,
        val sum: Int = 0,
    ) : Serializable
}
