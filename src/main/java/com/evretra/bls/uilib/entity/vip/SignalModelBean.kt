package com.evretra.bls.uilib.entity.vip

import androidx.annotation.DrawableRes
import com.evretra.bls.uilib.R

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
    /** 0 买, 1 卖; 缺省 -1 (未知, 取中性文字与颜色) */
    var ticketType: Int = -1,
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

    /** 平仓时间, 毫秒 */
    var closeTime: Long? = null

    /** 行情 id; 非牛人信号按它订阅和匹配行情 */
    var stockId: String? = null

    /** 牛人信号的交易账户 */
    var accountId: String? = null

    /** 是否牛人信号; null 视为否 */
    var niu: Boolean? = null

    var flagUrl: String? = null

    /** 经纪商图标地址 */
    var brokerIconUrl: String? = null

    /** 1 实盘, 其他为非实盘 */
    var accountType: Int? = null

    /** 1 表示需要 VIP */
    var subPermissionUpdateSource: Int? = null

    /** 本地订阅状态 (MessageDisposeHelper 从 SubscribeStatusDao 刷新; Java: setSubscribe/isSubscribe) */
    var isSubscribe: Boolean = false

    val isNiuSignal: Boolean
        get() = true == niu

    /** 编号文字; 没有编号时为空 */
    val serialNumberText: String
        get() = serialNumber?.toString() ?: ""

    @get:DrawableRes
    val accountTypeIcon: Int
        get() = if (accountType == 1) R.drawable.ic_firm_offer else R.drawable.ic_non_firm_offer

    fun needVip(): Boolean {
        // Null or any value other than 1 means no VIP is needed.
        return subPermissionUpdateSource == 1
    }

    fun sameSignal(accountId: Long?, symbol: String?): Boolean {
        // Same form as AiSignalDetailBean.sameSignal: a null id is compared as the text "null".
        return this.accountId == accountId.toString() && this.symbol == symbol
    }
}
