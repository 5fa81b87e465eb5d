/*
 * Holds one subscribed strategy's latest signal, with defaults for every field, and derives
 * direction text, buy/sell checks and a withdrawn flag from the raw ticketType and status codes.
 */
package com.evretra.bls.vip.ai.common.bean

import com.evretra.bls.uilib.module.ai.AiSignalHelper

data class SubscribedBean(
    val strategyId: String = "",//策略ID
    val strategyName: String = "",//策略名称
    val headImage: String = "",//策略头像
    val signalCount: Int? = 0,//交易信号数
    val profitLoss: Int = 0,//盈亏
    val ticketType: Int = -1,//交易方向
    val symbol: String = "",//交易数据
    val winRate: String? = "",//收益率
    val publishTime: Long = 0,//发布时间
    var subscribe: Boolean = false,//订阅状态
    val status: Int? = 0,
    val path: String? = null,
    val niu: Boolean? = false,
    val userId: Long? = null,
    val accountId: String? = null,
    val serialNumber: Int? = null,
    val accountNum: Long? = null
) {
    val ticketTypeStr get() = AiSignalHelper.getTradingDirection(ticketType).uppercase()
    /**
     * ticketType 0 means buy and 1 means sell, so the default -1 makes both checks false.
     */
    fun isBuy() = ticketType == 0
    fun isSell() = ticketType == 1
    /**
     * A null status is treated as not withdrawn, since null == 2 is false.
     */
    val withdrawn get() = status == 2//是否已回撤
}
