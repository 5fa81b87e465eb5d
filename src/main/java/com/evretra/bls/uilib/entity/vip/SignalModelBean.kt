package com.evretra.bls.uilib.entity.vip

/**
 * AI/策略信号: 品种, 方向 (ticketType 0 买 1 卖), 开平仓价与止盈止损, 盈亏点数, 持仓状态 (positionType 1 持仓中, 2 已平仓),
 * 所属策略与发布人. 所有字段都有默认值, JSON 缺字段时保持默认.
 */
class SignalModelBean(
    var signalId: String? = null,
    var signalCode: String? = null,
    var strategyId: String? = null,
    strategyName: String? = null,
    headImage: String? = null,
    var userId: Long? = null,
    var serialNumber: Int? = null,
    var symbol: String? = null,
    /** 1 持仓中, 2 已平仓; 列表里的占位项用负值 */
    var positionType: Int = 0,
    /** 0 买, 1 卖 */
    var ticketType: Int? = null,
    var ticketTypeStr: String = "",
    var digits: Int? = null,
    var openPrice: Double? = null,
    var closePrice: Double? = null,
    var takeProfit: Double? = null,
    var stopLoss: Double? = null,
    /** 盈亏点数 */
    var profitLoss: Double? = null,
    /** 最近一次价格变化 */
    var diff: Double? = null,
    publishTime: Long? = null,
    /** 是否已关注 */
    var attention: Boolean? = null
) {
    @set:JvmName("updateStrategyName")
    var strategyName: String? = strategyName

    @set:JvmName("updateHeadImage")
    var headImage: String? = headImage

    /** 发布时间, 毫秒 */
    @set:JvmName("updatePublishTime")
    var publishTime: Long? = publishTime

    fun setStrategyName(strategyName: String?) {
        this.strategyName = strategyName
    }

    fun setHeadImage(headImage: String?) {
        this.headImage = headImage
    }

    fun setPublishTime(publishTime: Long?) {
        this.publishTime = publishTime
    }
}
