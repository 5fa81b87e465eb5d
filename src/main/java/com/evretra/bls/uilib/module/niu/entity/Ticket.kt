package com.evretra.bls.uilib.module.niu.entity

data class Ticket(
    val accountId: Long,
    var closePrice: Double,
    val closeTime: String,
    val comment: String,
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
    val volume: Long,
    var marketId: Int,
    var stockId: String,
    var signalAccountNum: Long?,
    var signalUserId: Long,
    var signalUsername: String,
    var ticketAmount: Double?,
    var symbolType: Int?,
    var currentPrice: Double?,
    var isExpand: Boolean = false,
) {
    //当前持仓是否是股票（股票按金额持仓 合约按手）
    fun isStock(): Boolean {
        // Only symbolType 5 counts as a stock; null is treated as a lot-based contract.
        return symbolType != null && symbolType == 5
    }

    /**
     * Stocks are sized by amount, everything else by lots.
     */
    fun getLotByType(): Double {
        // A stock without ticketAmount falls back to lots.
        return if (isStock() && ticketAmount != null) {
            ticketAmount!!
        } else {
            lots
        }
    }
}
