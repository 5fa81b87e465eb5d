/*
 * Holds one trade order or position record: prices, costs, timing, signal and account details,
 * with most price and cost fields declared var so they can change after construction. isStock()
 * reads symbolType, and lotByType uses that result to report either the held amount or the lot
 * count.
 */
package com.evretra.bls.uilib.module.niu.entity

data class Ticket(
    val accountId: Long,
    var closePrice: Double,
    val closeTime: String,
    var comment: String,
    var commission: Double,
    val digits: Int,
    val expiration: String,
    var lots: Double,
    val magicNumber: Int,
    val openPrice: Double,
    val openTime: String,
    var profit: Double,
    var stopLoss: Double,
    var swap: Double,
    val symbol: String,
    var takeProfit: Double,
    var texes: Double,
    val ticket: Long,
    val ticketType: Int,
    val volume: Long = 0,
    var marketId: Int = 0,
    var stockId: String = "",
    var signalAccountNum: Long? = null,
    var signalUserId: Long = 0,
    var signalUsername: String = "",
    var ticketAmount: Double?,
    var symbolType: Int?,
    var currentPrice: Double?,
    var isExpand: Boolean = false,
    // Fields of the account order list and the order pushes; all optional.
    val symbolId: String? = null,
    val signalId: Long? = null,
    val symbolCurrency: String? = null,
    val orderStatus: Int? = null,
    val attachType: Int? = null,
    val marketType: Int? = null,
    val attachInfo: String? = null,
    val signalNum: Long? = null,
    val userId: Long? = null,
    val userName: String? = null,
    var profitDigits: Double? = null,
    val orderStatusGT4: Int? = null,
    val direction: Int? = null,
) {
    //当前持仓是否是股票（股票按金额持仓 合约按手）
    fun isStock(): Boolean {
        // Only a symbolType of exactly 5 counts as stock, so null or any other value returns
        // false.
        return symbolType != null && symbolType == 5
    }

    val lotByType: Double
        get() {
        // A stock with ticketAmount 1500.0 and lots 0.1 gives 1500.0. A stock whose ticketAmount
        // is null, or any non-stock record, falls back to lots.
        return if (isStock() && ticketAmount != null) {
            ticketAmount!!
        } else {
            lots
        }
    }
}
