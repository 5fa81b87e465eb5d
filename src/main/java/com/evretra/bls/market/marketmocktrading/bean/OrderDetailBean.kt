/*
 * A read-only order record with nullable price, fee, profit and timing fields, plus a helper that
 * picks out stock symbols.
 */
package com.evretra.bls.market.marketmocktrading.bean

class OrderDetailBean {

    val accountId: Long? = null
    val comment: String? = null
    val commissions: Double? = null
    val createTime: Long? = null
    val expiration: Long? = null
    val expirationType: Int? = null
    val margin: Double? = null
    val marketType: Int? = null
    val orderId: String? = null
    val orderStatus: Int? = null
    val orderType: Int? = null
    val overTrade: Int? = null
    val pendingPrice: Double? = null
    val profit: Double? = null
    val profitAsProfitCurrency: Double? = null
    val realClosePrice: Double? = null
    val realOpenPrice: Double? = null
    val slippage: Long? = null
    val stopLoss: Double? = null
    val swap: Double? = null
    val symbolId: String? = null
    val symbolType: Int? = null
    val takeProfit: Double? = null
    val ticket: Double? = null
    val ticketAmount: Double? = null

    /**
     * Returns true only when symbolType is 5. A null symbolType gives false, because null never
     * equals 5.
     */
    fun isStock(): Boolean {
        return symbolType == 5
    }


}
