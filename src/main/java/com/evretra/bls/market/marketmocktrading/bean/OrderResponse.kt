/*
 * Parcelable order record returned by the order calls and passed to the result page. Every field
 * has a default, so partial JSON still builds an object. toOrderInfo copies it into an OrderInfo,
 * turning money-like Double fields into BigDecimal and copying the close fields only for closed
 * orders.
 */
package com.evretra.bls.market.marketmocktrading.bean

import android.os.Parcelable
import com.evretra.bls.uilib.push.trade.OrderInfo
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * 下单/改单接口返回的订单（tradeOrder 的 body，H5 图表 addOrderItem 也给这个结构），
 * 作为 action_data 传给下单结果页。
 */
@Parcelize
data class OrderResponse(
    val accountId: Long = 0,
    val orderId: String? = null,
    val orderType: Int? = null,
    val orderStatus: Int? = null,
    val symbolId: String? = null,
    val symbolType: Int? = null,
    val marketType: Int? = null,
    val createTime: Long? = null,
    val openTime: Long? = null,
    val closeTime: Long? = null,
    val realOpenPrice: Double? = null,
    val realClosePrice: Double? = null,
    val pendingPrice: Double? = null,
    val ticket: Double? = null,
    val ticketAmount: Double? = null,
    val takeProfit: Double? = null,
    val stopLoss: Double? = null,
    val expirationType: Int? = null,
    val expiration: Long? = null,
    val commissions: Double? = null,
    val swap: Double? = null,
    val profit: Double? = null,
    val margin: Double? = null,
    val slippage: Long? = null,
    val comment: String? = null,
    val digits: Int? = null
) : Parcelable {

    /**
     * 转成推送用的订单信息（OrderEventCT4），accountId 为空时用订单自己的账户；
     * isClose 为 true 时带上平仓价和平仓时间。
     */
    fun toOrderInfo(ct4AccountId: Long?, isClose: Boolean): OrderInfo {
        // A fresh OrderInfo is filled field by field, so anything not copied below keeps
        // OrderInfo's own default.
        val info = OrderInfo()
        // For example, a null ct4AccountId makes the order's own accountId (0 by default) the one
        // used.
        info.accountId = ct4AccountId ?: accountId
        info.orderId = orderId
        info.orderType = orderType
        info.orderStatus = orderStatus
        info.symbolId = symbolId
        info.symbolType = symbolType
        info.marketType = marketType
        info.openTime = openTime
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes
        // exactly 0.1; a null price stays null.
        info.realOpenPrice = realOpenPrice?.let { BigDecimal.valueOf(it) }
        info.pendingPrice = pendingPrice?.let { BigDecimal.valueOf(it) }
        // ticket is copied as a plain Double, unlike the other amounts.
        info.ticket = ticket
        info.ticketAmount = ticketAmount?.let { BigDecimal.valueOf(it) }
        info.takeProfit = takeProfit?.let { BigDecimal.valueOf(it) }
        info.stopLoss = stopLoss?.let { BigDecimal.valueOf(it) }
        info.expirationType = expirationType
        info.expiration = expiration
        info.commissions = commissions?.let { BigDecimal.valueOf(it) }
        info.swap = swap?.let { BigDecimal.valueOf(it) }
        info.profit = profit?.let { BigDecimal.valueOf(it) }
        info.margin = margin?.let { BigDecimal.valueOf(it) }
        info.slippage = slippage
        info.comment = comment
        info.digits = digits
        // Close price and close time are copied only when isClose is true; createTime is never
        // copied.
        if (isClose) {
            info.realClosePrice = realClosePrice?.let { BigDecimal.valueOf(it) }
            info.closeTime = closeTime
        }
        return info
    }
}
