/*
 * Holds one trade ticket's fields and turns its amounts and times into display strings. Price-like
 * values use the ticket's own digits as precision, so digits must be set before formatting.
 * Pending-order and cancellation checks read ticketType and comment.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail.entity

import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.vip.R

import java.io.Serializable

data class TicketBean(
    var accountId: Long = 0L,
    var closePrice: Float = 0f,
    var closeTime: String = "",
    var comment: String = "",
    var commission: Float? = 0f,
    var digits: Int = 0,
    val expiration: String = "",
    var lots: Float = 0f,
    val magicNumber: Int = 0,
    var openPrice: Float = 0f,
    var openTime: String = "",
    var profit: Float = 0f,
    var stopLoss: Float = 0f,
    var swap: Float? = 0f,
    var symbol: String = "",
    var takeProfit: Float = 0f,
    var texes: Float? = 0f,
    var ticket: Long = 0,
    var ticketType: Int = 0,
    //是否可展开
    var expandable: Boolean = false,
    //默认写死美金$
    var currency: String = "$"
) : Serializable {

    /**
     * 格式化金额  只保留两位小数
     */
    fun formatAmount(number: Float): String {
        // Zero short-circuits to the literal "0" instead of going through the two-decimal
        // formatter.
        return if (number == 0f) {
            "0"
        } else {
            GlobalUnitFormatUtils.getFormatValue(number.toDouble(), 2)
        }
    }

    /**
     * 根据digit格式化金额
     */
    fun formatAmountFromDigit(number: Float): String {
        return if (number == 0f) {
            // Zero shows the placeholder string resource rather than a number.
            id2String(R.string.market_value_default)
        } else {
            // Precision is this ticket's digits field, so a ticket left at the default 0 passes 0.
            GlobalUnitFormatUtils.getFormatValue(false, number.toDouble(), digits)
        }
    }


    /**
     * 根据digit格式化金额
     */
    fun formatSpAndSlFromDigit(number: Float): String {
        // Unlike formatAmountFromDigit, zero is not special-cased, so an unset stop loss or take
        // profit still goes through the formatter.
        return GlobalUnitFormatUtils.getFormatValue(false, number.toDouble(), digits)
    }

    /**
     * 格式化时间
     * 时间格式统一使用format配置。
     */
    fun formatDate(time: String): String {
        // Input must follow this pattern; the parsed date is then rendered in the app-wide
        // configured format.
        val str2Date = DateUtils.str2Date(time, "yyyy-MM-dd HH:mm:ss")
        return DateUtils.date2StrInternational(str2Date, BlsDateFormat.getFORMAT())
    }

    fun isOrder(): Boolean {
        // Only the four limit and stop types count as orders; any other ticketType returns false.
        return ticketType == BullTicketType.TICKET_BUY_LIMIT || ticketType == BullTicketType.TICKET_SELL_LIMIT || ticketType == BullTicketType.TICKET_BUY_STOP || ticketType == BullTicketType.TICKET_SELL_STOP
    }

    fun isOrderCancelled(): Boolean {
        // Exact, case-sensitive match on the comment text.
        return comment == "cancelled"
    }
}
